/* Part of the Firebase stand-ins (no Firebase class): completes their Tasks on the main Looper, where a server's answer would arrive. */
package com.google.firebase;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

public final class MainLooperTasks {

    private MainLooperTasks() {
    }

    /** Runs the work on the main Looper; an exception it throws fails the Task. */
    public static <T> Task<T> onMainLooper(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(work.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
