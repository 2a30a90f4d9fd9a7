/* Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.HttpsCallableReference. */
package com.google.firebase.functions;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import static com.google.firebase.MainLooperTasks.onMainLooper;
import java.util.function.Function;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** Runs the function's handler on the main Looper; an exception it throws fails the Task with INTERNAL. */
    public Task<HttpsCallableResult> call(Object data) {
        return onMainLooper(() -> {
            Function<Object, Object> handler = FirebaseFunctions.handlers.get(name);
            if (handler == null) {
                throw new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND);
            }
            try {
                return new HttpsCallableResult(handler.apply(data));
            } catch (RuntimeException e) {
                throw new FirebaseFunctionsException(String.valueOf(e.getMessage()), FirebaseFunctionsException.Code.INTERNAL);
            }
        });
    }

}
