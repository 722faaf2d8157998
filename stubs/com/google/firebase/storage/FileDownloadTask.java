// Stands for com.google.firebase.storage.FileDownloadTask (Firebase Storage, not served by the
// registries): the download of a stored file into a local file.
package com.google.firebase.storage;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    /** The state of the download when it ended. */
    public class TaskSnapshot {
        private final long bytesDownloaded;

        TaskSnapshot(long bytesDownloaded) {
            this.bytesDownloaded = bytesDownloaded;
        }

        public long getBytesTransferred() {
            return bytesDownloaded;
        }

        public long getTotalByteCount() {
            return bytesDownloaded;
        }
    }
}
