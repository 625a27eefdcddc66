/*
 * Completion callback for a void Firebase task from MainActivity; it checks the success flag and
 * acts on neither outcome.
 */
package com.talsania.user;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class DeleteCompleteListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    DeleteCompleteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}
