// Stands for com.google.firebase.storage.StorageReference (Firebase Storage, not served by the
// registries): a path in the app's storage bucket, which is the folder FirebaseStorage names. A
// download copies the file at that path into the local file, after the caller has added its
// listeners (the copy runs from the main looper, as the real download reports there); without the
// folder or the file it fails as a missing object does.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String folder;
    private final String path;

    StorageReference(String folder, String path) {
        this.folder = folder;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(folder, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        MAIN.post(() -> download(task, destinationFile));
        return task;
    }

    private void download(FileDownloadTask task, File destinationFile) {
        if (folder == null || folder.isEmpty()) {
            task.fail(new StorageException(
                    "No storage folder is set (system property " + FirebaseStorage.FOLDER_PROPERTY + "): " + getPath(), null));
            return;
        }
        File source = new File(folder, path);
        if (!source.isFile()) {
            task.fail(new StorageException(
                    "Object does not exist at location " + getPath() + " (" + source + ")", null));
            return;
        }
        try {
            Files.copy(source.toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            task.fail(new StorageException("Cannot copy " + source + " to " + destinationFile, e));
            return;
        }
        task.succeed(task.new TaskSnapshot());
    }
}
