/* Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.HttpsCallableReference. */
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

import java.util.function.Function;

import static com.google.firebase.MainLooperTasks.onMainLooper;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /** Runs the function on the main Looper: NOT_FOUND when none is deployed under the name, INTERNAL when it throws. */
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
