/*
 * Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth: email and password
 * accounts held in memory. Signing up adds an account and signs it in; signing in needs the same
 * password; a wrong password, an unknown email or a taken email fails the Task. Results arrive on
 * the main Looper.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.google.firebase.MainLooperTasks.onMainLooper;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    /**
     * Unlike the library, this needs no initialized FirebaseApp.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        // The library fails these cases with subclasses of FirebaseAuthException, for example
        // FirebaseAuthWeakPasswordException, FirebaseAuthUserCollisionException,
        // FirebaseAuthInvalidUserException and FirebaseAuthInvalidCredentialsException. This stub
        // throws the base class alone, so a catch for a subclass never matches here.
        return onMainLooper(() -> {
            synchronized (this) {
                String key = email.trim().toLowerCase(Locale.ROOT);
                if (!key.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
                }
                if (password.length() < 6) {
                    throw new FirebaseAuthException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.");
                }
                if (users.containsKey(key)) {
                    throw new FirebaseAuthException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
                }
                FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), email.trim());
                users.put(key, user);
                passwords.put(key, password);
                return signedIn(user);
            }
        });
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email, password);
        return onMainLooper(() -> {
            synchronized (this) {
                String key = email.trim().toLowerCase(Locale.ROOT);
                if (!users.containsKey(key)) {
                    throw new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
                }
                if (!passwords.get(key).equals(password)) {
                    throw new FirebaseAuthException("ERROR_WRONG_PASSWORD", "The password is invalid.");
                }
                return signedIn(users.get(key));
            }
        });
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    private AuthResult signedIn(FirebaseUser user) {
        currentUser = user;
        return () -> user;
    }

    private static void checkNotEmpty(String email, String password) {
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

}
