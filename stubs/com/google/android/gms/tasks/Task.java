// Stands for com.google.android.gms.tasks.Task (Play services tasks, not served by the registries):
// the pending result of an asynchronous operation.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
