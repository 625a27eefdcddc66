/*
 * Application subclass that installs itself as the process-wide handler for uncaught exceptions.
 * On a crash it opens DebugActivity with the stack trace and then kills its own process.
 */
package com.talsania.user;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import unnamed.StringDecoder;

// The app's Application (named in the manifest): an uncaught exception opens the crash screen
public class UserApplication extends Application implements Thread.UncaughtExceptionHandler {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set as the default handler, so it receives exceptions from any thread that has no
        // handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // NEW_TASK is required when starting an activity from an Application context, and
        // CLEAR_TASK removes the activities already in that task.
        Intent intent = new Intent(getApplicationContext(), DebugActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The whole stack trace is passed as text under a decoded extra key.
        intent.putExtra(StringDecoder.decode(""), Log.getStackTraceString(error));
        startActivity(intent);
        // The process is killed right after the start request, so no code from the failed state
        // keeps running.
        Process.killProcess(Process.myPid());
    }
}
