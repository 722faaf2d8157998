/*
 * Process-wide singleton that puts one EncounterStorage behind a fair ReentrantLock, with delete
 * and save also synchronized on the instance. loadAll must run before the other calls. It points
 * storage at the app's files directory and registers each ModuleType that has a manager type,
 * which loads that type's folder. Until then, storage holds no list for any type. delete removes
 * the manager's shortcut before removing the stored copy.
 */
package app.encounter.storage;

import android.content.Context;

import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import app.shortcuts.ShortcutHelper;

public class EncounterRepository {
    private final static EncounterRepository instance = new EncounterRepository();
    private final EncounterStorage storage;
    /**
     * Set once loadAll has registered the types, so later loadAll calls do nothing.
     */
    private volatile boolean loaded;
    private ReentrantLock lock;

    private EncounterRepository() {
        storage = new EncounterStorage();
        loaded = false;
        lock = new ReentrantLock(true);
    }

    public static EncounterRepository getInstance() {
        return instance;
    }

    /**
     * Hands storage a fresh empty list, which storage fills from folderName under the files
     * directory.
     */
    private <T extends EncounterManager> void registerType(Class<T> type, String folderName) {
        storage.registerUserInputCallback(new ArrayList<T>(), type, folderName);
    }

    public synchronized void delete(EncounterManager manager, Context context) {
        try {
            lock.lock();
            ShortcutHelper.removeShortcut(manager, context);
            storage.delete2(manager);
        } finally {
            lock.unlock();
        }
    }

    public EncounterManager findByPk(Class<? extends EncounterManager> type, int pk) {
        try {
            lock.lock();
            return storage.findByPk(type, pk);
        } finally {
            lock.unlock();
        }
    }

    public List<? extends EncounterManager> listSorted(Class<? extends EncounterManager> type) {
        try {
            lock.lock();
            return storage.listSorted(type);
        } finally {
            lock.unlock();
        }
    }

    public void loadAll(Context context) {
        synchronized (this) {
            // Checked under the monitor so two concurrent first calls can't register the types
            // twice.
            if (!loaded) {
                try {
                    lock.lock();
                    storage.setDirectory(context.getFilesDir());
                    for (ModuleType moduleType : ModuleType.values()) {
                        Class type = moduleType.getModuleManagerType();
                        // Module types without a manager class have no files to load and are
                        // skipped.
                        if (type != null) {
                            registerType(type, moduleType.getDirectory());
                        }
                    }

                    loaded = true;

                } finally {
                    lock.unlock();
                }
            }
        }
    }

    public synchronized void save(EncounterManager encounterManager) {
        try {
            lock.lock();
            storage.save(encounterManager);
        } finally {
            lock.unlock();
        }
    }
}
