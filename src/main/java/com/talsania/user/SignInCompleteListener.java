/*
 * Completion callback for a Firebase sign-in task tied to MainActivity; onComplete only queries
 * the task's success flag and changes no activity state.
 */
package com.talsania.user;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

class SignInCompleteListener implements OnCompleteListener<AuthResult> {
    final MainActivity activity;

    SignInCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        task.isSuccessful();
    }
}
