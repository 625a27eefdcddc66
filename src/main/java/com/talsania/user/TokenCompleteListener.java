/*
 * Completion listener for a Firebase instance-id task. It is built with either a MainActivity or a
 * ShakibLoginActivity, and whichever constructor runs leaves the other field null.
 */
package com.talsania.user;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

// Serves the splash screen (no known work) and the log-in screen (keeps the push token).
class TokenCompleteListener implements OnCompleteListener {
    final MainActivity activity;
    final ShakibLoginActivity loginActivity;

    TokenCompleteListener(MainActivity activity) {
        this.activity = activity;
        this.loginActivity = null;
    }

    TokenCompleteListener(ShakibLoginActivity loginActivity) {
        this.activity = null;
        this.loginActivity = loginActivity;
    }

    @Override
    public void onComplete(Task task) {
        // Only the log-in form acts. A failed task, or one built for MainActivity, leaves
        // pushToken as it was.
        if (task.isSuccessful() && loginActivity != null) {
            loginActivity.pushToken = ((InstanceIdResult) task.getResult()).getToken();
        }
    }
}
