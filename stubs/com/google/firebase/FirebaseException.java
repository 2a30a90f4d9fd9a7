/* Stand-in for Firebase's com.google.firebase.FirebaseException: the base of the Firebase exceptions. */
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }
}
