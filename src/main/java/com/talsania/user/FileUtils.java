/*
 * Returns the absolute path of the device's primary shared external storage directory.
 */
package com.talsania.user;

import android.os.Environment;

class FileUtils {
    static String getExternalStorageDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
