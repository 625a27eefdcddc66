/*
 * Handles the outcome of a Google Play services Task with no result value: on success it stores a
 * string in the activity's preferences and shows a toast, otherwise it shows another toast.
 */
package com.talsania.user;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import unnamed.StringDecoder;

class TaskCompleteListener implements OnCompleteListener<Void> {
    final MainActivity activity;

    TaskCompleteListener(MainActivity act) {
        activity = act;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (task.isSuccessful()) {
            // commit writes synchronously, so the value is saved before the success toast appears.
            activity.prefs.edit().putString(StringDecoder.decode(""), StringDecoder.decode("")).commit();

            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
        } else
            ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));
    }
}
