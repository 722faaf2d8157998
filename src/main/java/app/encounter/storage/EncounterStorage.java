/*
 * Keeps an in-memory list for each EncounterManager subclass, backed by JSON files in that class's
 * folder under a base directory. setDirectory must be called before registerUserInputCallback.
 * Registering records the folder name, installs the list and loads the folder's non-empty files,
 * oldest first; files that fail to parse are reported and deleted. save stamps the modification
 * date, replaces or prepends the entry by file name, then writes the file, and delete2 removes
 * both the file and the entry. listSorted and findByPk read the entries newest first.
 */
package app.encounter.storage;

import android.util.Log;

import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.utils.JsonFileHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.nio.file.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

class EncounterStorage {
    /**
     * Both maps are keyed by the manager's exact runtime class, so a subclass that was not
     * registered itself has no entry.
     */
    private final Map<Class<? extends EncounterManager>, List<EncounterManager>> lists = new HashMap<>();

    private Map<Class<? extends EncounterManager>, String> folderNames = new HashMap<>();
    private File directory;
    private JsonFileHelper serializer;

    public EncounterStorage() {
        serializer = new JsonFileHelper();
    }

    private String formatModifiedInfo(EncounterManager encounterManager) {
        return String.format("(%s)", formatDate(encounterManager.getDateModified()));
    }

    /**
     * Returns null for unregistered classes; mkdirs creates the type's folder on demand so a first
     * save has somewhere to write.
     */
    private File fileFor(EncounterManager encounterManager) {
        String folderName = folderNames.get(encounterManager.getClass());
        if (folderName != null) {
            File folder = new File(this.directory, folderName);
            folder.mkdirs();
            return new File(folder, encounterManager.getFileName());
        } else {
            return null;
        }
    }

    private String formatDate(Date date) {
        return android.text.format.DateFormat.format("dd-MM-yyyy kk:mm", date).toString();
    }

    /**
     * Zero-length files and directories are skipped rather than parsed.
     */
    private static boolean isNonEmptyFile(File f) {
        return f.isFile() && f.length() != 0;
    }

    private void loadFile(Class clazz, File f) {
        Log.d(ThisApplication.appName, f.getName());
        EncounterManager encounterManager = null;
        try {
            // Any exception from parsing, including a failed cast, leaves encounterManager null.
            encounterManager = (EncounterManager) serializer.readJson(f, clazz);
        } catch (Exception e) {
            logDeserializationError(f, e);
        }

        // Unreadable files are removed
        if (encounterManager != null) {
            encounterManager.getEncounter().setAdditionalInfo(formatModifiedInfo(encounterManager));
            // The list for clazz must already be installed, which registerUserInputCallback does
            // before loading.
            lists.get(clazz).add(encounterManager);
        } else {
            f.delete();
        }
    }

    private void loadDirectory(Class<? extends EncounterManager> clazz) {
        File directory = new File(this.directory, folderNames.get(clazz));
        // listFiles returns null for a missing or unreadable folder, in which case nothing loads.
        File files[] = directory.listFiles();
        Log.d(ThisApplication.appName, "Files in directory " + directory.getAbsolutePath());
        // Files are appended in order of lastModified, oldest first, so the stored list follows
        // file age.
        if (files != null)
            Stream.of(files)
                    .filter(EncounterStorage::isNonEmptyFile)
                    .sortBy(File::lastModified)
                    .forEach(f -> loadFile(clazz, f));
    }

    /**
     * Entries are matched by file name: a match is replaced in place, and a new entry goes to the
     * front. For an unregistered class, requireNonNull throws the NullPointerException that save
     * catches.
     */
    private void updateInList(EncounterManager encounterManager) throws NullPointerException {
        EncounterManager toReplace = null;
        List<EncounterManager> list = lists.get(encounterManager.getClass());

        Objects.requireNonNull(list);

        // The loop does not stop at the first match, so with duplicate file names the last one is
        // replaced.
        for (EncounterManager helper : list) {
            if (helper.getFileName().equals(encounterManager.getFileName())) {
                toReplace = helper;
            }
        }

        if (toReplace != null) {
            int index = list.indexOf(toReplace);
            list.remove(toReplace);
            list.add(index, encounterManager);
        } else {
            list.add(0, encounterManager);
        }
    }

    private void logDeserializationError(File f, Exception e) {
        // Used in the report when the file's bytes can't be read.
        String fileContents = "Unable to read the file";
        try {
            fileContents = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }

        // The original exception is kept as the cause, and the file contents go into the message.
        UiUtils.reportError(new Exception("Deserialization of the file failed:\n" + fileContents, e));
    }

    public <T extends EncounterManager> void registerUserInputCallback(List<T> list, Class<T> clazz, String folderName) {
        folderNames.put(clazz, folderName);
        // Registering a class again replaces its list and reloads the folder into the new list.
        lists.put(clazz, (List<EncounterManager>) list);
        loadDirectory(clazz);
    }

    public void delete2(EncounterManager manager) {
        List<EncounterManager> list = lists.get(manager.getClass());
        if (list == null) {
            Log.d(ThisApplication.appName, String.format("There's no list for class %s, did you forget to registerUserInputCallback this class?",
                    manager.getClass().toString()));
            // Unregistered classes fail here, before any file is touched.
            throw new NullPointerException();
        }
        // A class with a list also has a folder name, so fileFor returns a file here.
        fileFor(manager).delete();
        Iterator<EncounterManager> i = list.iterator();
        while (i.hasNext()) {
            EncounterManager m = i.next();
            // Only the first entry with a matching file name is removed.
            if (m.getFileName().equals(manager.getFileName())) {
                i.remove();
                break;
            }
        }
    }

    public EncounterManager findByPk(Class<? extends EncounterManager> clazz, int pk) {
        // Searches newest first, so when pks are duplicated the most recently modified match is
        // returned.
        for (EncounterManager manager : listSorted(clazz)) {
            if (manager.getEncounter().getPk() == pk) {
                return manager;
            }
        }
        return null;
    }

    // Most recently modified first
    public List<? extends EncounterManager> listSorted(Class<? extends EncounterManager> cls) {
        Log.d(ThisApplication.appName, lists.get(cls).toString());
        // Builds a separately sorted list and leaves the stored list in its own order; equal
        // timestamps compare as 0.
        return Stream.of(lists.get(cls))
                .sorted(new Comparator<EncounterManager>() {
                    public int compare(EncounterManager f1, EncounterManager f2) {
                        // Compares millisecond times with the larger first, so 2000 sorts before
                        // 1000.
                        if (f1.getDateModified().getTime() > f2.getDateModified().getTime()) {
                            return -1;
                        } else if (f1.getDateModified().getTime() < f2.getDateModified().getTime()) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                })
                .toList();
    }

    public synchronized void save(EncounterManager encounterManager) {
        try {
            // The date is set before formatting so the displayed info matches the saved timestamp.
            encounterManager.setDateModified(new Date());
            encounterManager.getEncounter().setAdditionalInfo(formatModifiedInfo(encounterManager));
            // Updating the list first means an unregistered class throws before anything is
            // written.
            updateInList(encounterManager);
            serializer.writeJson(encounterManager, fileFor(encounterManager));
        } catch (NullPointerException e) {
            Log.d(ThisApplication.appName, String.format("There was some null along the way, did you forget to registerUserInputCallback this class?",
                    encounterManager.getClass().toString()));
        }
    }

    /**
     * Must be set before any type is registered, since loading and fileFor resolve folders against
     * it.
     */
    public void setDirectory(File directory) {
        this.directory = directory;
    }
}
