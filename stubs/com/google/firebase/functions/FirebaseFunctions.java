/*
 * Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.FirebaseFunctions. A call
 * goes to the handler registered under the function's name in `handlers` (stand-in only); with no
 * handler the call fails with NOT_FOUND, as a call to a function that isn't deployed does.
 */
package com.google.firebase.functions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class FirebaseFunctions {

    /** Stand-in only: the deployed functions, by name: each takes the call's data and returns its result. */
    public static final Map<String, Function<Object, Object>> handlers = new ConcurrentHashMap<>();

    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
