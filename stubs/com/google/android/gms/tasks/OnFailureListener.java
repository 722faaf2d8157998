// Stands for com.google.android.gms.tasks.OnFailureListener (Play services tasks, not served by the
// registries): told why a task failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
