/*
 * Copies the text addressText shows at click time to the system clipboard, then gives feedback
 * with a 60 ms vibration and a toast.
 */
package com.talsania.user;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import unnamed.StringDecoder;

class CopyAddressListener implements View.OnClickListener {
    final MontasirAutoPayActivity  activity;

    CopyAddressListener(MontasirAutoPayActivity montasirAutoPayActivity){
        activity = montasirAutoPayActivity;
    }

    @Override
    public void onClick(View view) {

        // If the decoded service name refers to a different system service, the cast to
        // ClipboardManager fails at run time.
        ClipboardManager myClipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decode(""));
        // The text is read at click time, so it holds whichever address the last tab listener
        // loaded.
        ClipData myClip = ClipData.newPlainText(StringDecoder.decode(""), activity.addressText.getText().toString());
        myClipboard.setPrimaryClip(myClip);
        activity.vibrator.vibrate(60);
        ToastUtil.show(activity.getApplicationContext(), StringDecoder.decode(""));

    }
}
