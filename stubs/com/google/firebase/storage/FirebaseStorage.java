// Stands for com.google.firebase.storage.FirebaseStorage (Firebase Storage, not served by the
// registries): the entry point to the app's storage bucket. Here the bucket is a folder on this
// machine, named by the system property tabletop.storage.dir (pom.xml sets it to the repo's
// storage/ folder for the tests and the start profile); a reference's path is a file under it.
package com.google.firebase.storage;

public class FirebaseStorage {

    /** The system property naming the folder that holds the bucket's files. */
    public static final String FOLDER_PROPERTY = "tabletop.storage.dir";

    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** The bucket's root, in the folder the property names now (null when it names none). */
    public StorageReference getReference() {
        return new StorageReference(System.getProperty(FOLDER_PROPERTY), "");
    }
}
