/*
 * Single helper that shows a short-duration toast with the given text in the given context.
 */
package com.talsania.user;

import android.content.Context;
import android.widget.Toast;

class ToastUtil {
    static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
