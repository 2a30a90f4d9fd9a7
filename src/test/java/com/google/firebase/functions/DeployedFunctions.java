package com.google.firebase.functions;

import java.util.function.Function;

/** Tests only: deploys a function on the stand-in server, which has none. */
public final class DeployedFunctions {

    private DeployedFunctions() {
    }

    public static void deploy(String name, Function<Object, Object> function) {
        FirebaseFunctions.handlers.put(name, function);
    }

    public static void clear() {
        FirebaseFunctions.handlers.clear();
    }
}
