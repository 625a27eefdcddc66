// Stand-in for Firebase Authentication, which can't be had here: no server checks the credentials;
// signing in with email and password succeeds at once and from then on there is a current user.
// A new Application (a new process, or a new Robolectric test) starts signed out.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private static Object instanceApp;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        Object app = currentApplication();
        if (instance == null || app != instanceApp) {
            instance = new FirebaseAuth();
            instanceApp = app;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        currentUser = new FirebaseUser();
        return Tasks.<AuthResult>forResult(new AuthResult() {
        });
    }
}
