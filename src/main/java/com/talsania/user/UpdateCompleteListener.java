/*
 * Completion callback for a result-less task tied to MainActivity; onComplete checks the success
 * flag and changes no state.
 */
package com.talsania.user;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class UpdateCompleteListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    UpdateCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}
