/*
 * Coordinates downloading and importing reference data from Firebase Storage. startUpdate fetches
 * darkest_times/versions.json, and loadVersions parses it and tells the listener whether any
 * updater needs data. runAll then downloads each stale updater's file and imports it in the
 * download's success callback. completedCount and failedUpdaters track the outcomes, and
 * notifyResult reports once their total reaches the number of updaters. runAll relies on versions
 * already loaded by startUpdate, and retryFailed reruns only the updaters that failed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater;

import android.content.Context;
import android.util.Log;

import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.gson.Gson;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.utils.NetworkChecker;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateManager {

    /**
     * Root reference; file paths are resolved under it with child().
     */
    private final StorageReference storage;
    private List<SchemaUpdater> updaters;
    private VersionsConfig versions;
    /**
     * Counts updaters that were up to date or imported successfully; retryFailed does not reset
     * it, so earlier successes still count after a retry.
     */
    private int completedCount;

    /**
     * Built once and then reused, so markFailed, markCompleted and notifyResult always see the
     * same updater instances.
     */
    private List<SchemaUpdater> getUpdaters() {
        if (updaters == null) {
            updaters = Arrays.asList(
                    new ClassSchemaUpdater(),
                    new PerkSchemaUpdater()
            );
        }
        return updaters;
    }

    /**
     * Later callbacks that check for null then report nothing; downloads finish asynchronously, so
     * they can arrive after this call.
     */
    public void detachListener() {
        this.listener = null;
    }

    public interface UpdateListener {
        void onNoNetwork();

        void onVersionsError();

        void onUpdateError();

        void onUpdateComplete();

        void onUpdateAvailable();

        /**
         * Receives the getName values of the updaters that failed, e.g. ["Perks"].
         */
        void onUpdatesFailed(List<String> factories);
    }

    private UpdateListener listener;
    /**
     * Holds each failed updater at most once; markCompleted removes an updater that later
     * succeeds.
     */
    private final List<SchemaUpdater> failedUpdaters = new ArrayList<>();


    public UpdateManager(UpdateListener listener) {
        this.storage = FirebaseStorage.getInstance().getReference();
        this.completedCount = 0;
        this.listener = listener;
    }

    private void loadVersions(File versionsFile) {
        try (FileReader reader = new FileReader(versionsFile)) {
            // On a parse failure the assignment never happens and versions keeps its previous
            // value.
            this.versions = new Gson().fromJson(reader, VersionsConfig.class);
        } catch (Exception e) {
            UiUtils.showErrorDialog(e, null);
            if (listener != null) {
                listener.onVersionsError();
            }
            return;
        }
        // Stops at the first updater that needs data, so onUpdateAvailable fires at most once;
        // when nothing is stale no callback fires.
        for (SchemaUpdater updater : getUpdaters()) {
            if (updater.needsUpdate(versions)) {
                if (listener != null) {
                    listener.onUpdateAvailable();
                }
                break;
            }
        }
    }

    private void onVersionsDownloaded(File versionsFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
        loadVersions(versionsFile);
        // Deletes the temp copy once loadVersions has returned.
        versionsFile.delete();
    }

    private void onVersionsDownloadFailed(Exception e) {
        UiUtils.showErrorDialog(new Exception("unable to obtain file: darkest_times/versions.json", e), null);
        if (listener != null) {
            listener.onVersionsError();
        }
    }

    private static boolean matchesSchema(SchemaUpdater updater, SchemaConfig s) {
        return s.getSchemaVersion() == updater.getVersion();
    }

    /**
     * Runs inside the download success callback; any import exception marks the updater failed
     * instead of propagating.
     */
    private void runImport(SchemaUpdater updater, File file, SchemaConfig schemaConfig, FileDownloadTask.TaskSnapshot taskSnapshot) {
        try {
            updater.importFile(file, schemaConfig);
            this.markCompleted(updater);
        } catch (Exception e) {
            Log.e(ThisApplication.appName, "Error updating database: ", e);
            this.markFailed(updater);
        }
    }

    private void onFileDownloadFailed(String filename, SchemaUpdater updater, Exception e) {
        UiUtils.showErrorDialog(new Exception("unable to obtain file: " + filename, e), null);
        this.markFailed(updater);
    }

    private void runUpdaters(List<SchemaUpdater> updaters) {
        try {
            for (SchemaUpdater updater : updaters) {
                if (!updater.needsUpdate(versions)) {
                    // Counting an up-to-date updater as completed lets the total in notifyResult
                    // reach the updater count once the others finish.
                    this.completedCount++;
                    continue;
                }
                // Throws when no schema entry matches, which ends the loop: later updaters are not
                // started and onUpdateError fires, while downloads already started keep running.
                SchemaConfig schemaConfig = Stream.of((List<SchemaConfig>) updater.getSchemas(this.versions))
                        .filter(s -> matchesSchema(updater, s))
                        .findSingle().orElseThrow(Exception::new);
                // Each updater gets its own temp file, captured by the callbacks below; importFile
                // or the failure handler deletes it.
                File tempFile = File.createTempFile("db_temp", null);
                String filename = String.format(
                        updater.getFileNamePattern(),
                        schemaConfig.schemaVersion,
                        schemaConfig.getDbVersion());

                // Asynchronous: the loop starts each download without waiting, and results reach
                // the listeners below in any order.
                storage.child(filename)
                        .getFile(tempFile)
                        .addOnSuccessListener(task -> runImport(updater, tempFile, schemaConfig, task))
                        .addOnFailureListener((error) -> {
                            tempFile.delete();
                            onFileDownloadFailed(filename, updater, error);
                        });
            }
        } catch (Exception e) {
            UiUtils.showErrorDialog(e, null);
            if (listener != null) {
                listener.onUpdateError();
            }
        }
    }

    // Reports the outcome once every updater has either completed or failed
    private void notifyResult() {
        // Reports only when completed plus failed equals the number of updaters: with Classes up
        // to date and the Perks download failed, 1 + 1 = 2, so onUpdatesFailed(["Perks"]) fires.
        // With no listener nothing is reported.
        if (listener != null && getUpdaters().size() == this.completedCount + this.failedUpdaters.size()) {
            if (this.failedUpdaters.size() > 0) {
                listener.onUpdatesFailed(Stream.of(this.failedUpdaters)
                        .map(SchemaUpdater::getName)
                        .toList());
            } else {
                listener.onUpdateComplete();
            }
        }
    }

    public void startUpdate(Context context) {
        if (!NetworkChecker.isConnected(context)) {
            // Unlike the other callbacks this one has no null check, so a listener must be
            // attached when startUpdate is called.
            this.listener.onNoNetwork();
            return;
        }
        try {
            StorageReference ref = storage.child("darkest_times/versions.json");
            // createTempFile can throw IOException, which is caught below and reported as a
            // versions error.
            File tempFile = File.createTempFile("versions_temp", null);
            ref.getFile(tempFile)
                    .addOnSuccessListener(fileDownloadTask -> onVersionsDownloaded(tempFile, fileDownloadTask))
                    .addOnFailureListener(error -> {
                        tempFile.delete();
                        onVersionsDownloadFailed(error);
                    });
        } catch (Exception e) {
            UiUtils.showErrorDialog(e, null);
            if (listener != null) {
                listener.onVersionsError();
            }
        }
    }

    public void markFailed(SchemaUpdater updater) {
        // A repeated failure of the same updater is not added again, so the total in notifyResult
        // is not inflated.
        if (!this.failedUpdaters.contains(updater)) {
            this.failedUpdaters.add(updater);
        }
        notifyResult();
    }

    public void markCompleted(SchemaUpdater updater) {
        this.completedCount++;
        // Removing the updater from the failed list keeps it from being counted as both completed
        // and failed.
        this.failedUpdaters.remove(updater);
        notifyResult();
    }

    public void retryFailed() {
        // Copies the list before clearing it, so updaters that fail again are added back as their
        // retries fail while the copy is being run.
        List<SchemaUpdater> updaters = new ArrayList<>(failedUpdaters);
        failedUpdaters.clear();
        runUpdaters(updaters);
    }

    public void runAll() {
        // Needs versions loaded by startUpdate; with none loaded, needsUpdate fails inside
        // runUpdaters and onUpdateError is reported.
        runUpdaters(getUpdaters());
    }
}
