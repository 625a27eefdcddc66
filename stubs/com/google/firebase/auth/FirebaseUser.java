// Stand-in for Firebase Authentication, which can't be had here: the signed-in user. The app only
// checks whether there is one, so it carries nothing.
package com.google.firebase.auth;

public class FirebaseUser {
    FirebaseUser() {
    }
}
