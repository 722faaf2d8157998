// Stands for com.google.firebase.storage.FileDownloadTask (Firebase Storage, not served by the
// registries): the download of a stored file into a local file.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    /** The state of the download when it ended (the app reads none of it). */
    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
