/*
 * Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.FirebaseFunctions. It answers
 * as a server on which none of the app's functions is deployed: every call fails with NOT_FOUND (their
 * names are hidden). Only a test can deploy one: `handlers` is package-private, and the code that fills
 * it lies among the tests (src/test/java/com/google/firebase/functions).
 */
package com.google.firebase.functions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class FirebaseFunctions {

    // The deployed functions, by name: each takes the call's data and returns its result. Empty outside tests.
    static final Map<String, Function<Object, Object>> handlers = new ConcurrentHashMap<>();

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
