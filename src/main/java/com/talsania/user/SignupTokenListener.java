/*
 * Receives the result of a Firebase instance ID request and stores the device token on the signup
 * activity for later use.
 */
package com.talsania.user;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class SignupTokenListener implements OnCompleteListener<InstanceIdResult> {
    final ShakibSignupActivity activity;

    SignupTokenListener(ShakibSignupActivity signupActivity) {
        this.activity = signupActivity;
    }

    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        // On failure deviceToken keeps whatever value it had before, and nothing is reported to
        // the user.
        if (task.isSuccessful()) {
            this.activity.deviceToken = task.getResult().getToken();
        }
    }
}
