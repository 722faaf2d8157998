// Stands for com.google.firebase.storage.StorageReference (Firebase Storage, not served by the
// registries): a path in the app's storage bucket. This build reaches no storage server, so every
// download fails as it does when the server cannot be reached.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        task.fail(new StorageException(StorageException.ERROR_RETRY_LIMIT_EXCEEDED,
                "The storage server cannot be reached from this build: " + getPath()));
        return task;
    }
}
