/* Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.FirebaseFunctionsException. */
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {

    /** The codes the stand-in gives. */
    public enum Code { NOT_FOUND, INTERNAL }

    private final Code code;

    FirebaseFunctionsException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
