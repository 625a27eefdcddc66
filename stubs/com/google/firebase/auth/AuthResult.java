// Stand-in for Firebase Authentication, which can't be had here: the result of a sign-in. The app only
// looks at whether the task succeeded, so it carries nothing.
package com.google.firebase.auth;

public interface AuthResult {
}
