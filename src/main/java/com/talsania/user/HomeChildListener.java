/*
 * Firebase child listener that turns entries of a watched node into blocking dialogs on
 * ShakibHomeActivity. Each added or changed child is read as a String-to-Object map. If the
 * child's key matches a decoded constant, its remote version is compared with
 * activity.versionName, and the result picks one of three dialogs: an update prompt with a
 * download button, a warning whose button ends the app task, or a message with a dismiss button.
 * onChildAdded and onChildChanged run the same decision tree and differ only in the helper classes
 * they attach; removed and moved children show no dialog.
 */
package com.talsania.user;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

/**
 * Each click listener it creates keeps this object as parent and reaches the activity through
 * parent.activity.
 */
class HomeChildListener implements ChildEventListener {
    /**
     * Supplies versionName, the layout inflater, styleView and the Context for every dialog built
     * here.
     */
    final ShakibHomeActivity activity;

    HomeChildListener(ShakibHomeActivity activity) {
        this.activity = activity; }
    
    @Override
    public void onCancelled(DatabaseError databaseError) {
        String errorCode = String.valueOf(databaseError.getCode()); String errorMessage = databaseError.getMessage(); }
    
    /**
     * Firebase calls this once for each child already present when the listener is attached, and
     * again for each child added later, so a matching child can raise its dialog at startup.
     */
    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        // A fresh type token on each call lets getValue return a typed HashMap for the child's
        // fields.
        AddedMapType addedMapType = new AddedMapType(this); String currentKey = dataSnapshot.getKey();
        HashMap<String, Object> childData = dataSnapshot.getValue(addedMapType);
        
        // Anything thrown below is swallowed and no dialog appears: a null map, a missing key
        // (toString on null), or a version string that is not a number.
        try {
            if (currentKey.equals(StringDecoder.decode("")) && childData.containsKey(StringDecoder.decode(""))) {
                // Versions compare as doubles. With versionName 1.2 and remote 1.5, 1.2 < 1.5, so
                // the update prompt opens; a remote value of 1.2 or lower falls through to the
                // other branches. A value such as 1.10 parses as 1.1 and ranks below 1.9.
                final double currentVersion = Double.parseDouble(this.activity.versionName);
                final double availableUpdateVersion = Double.parseDouble(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                
                if (currentVersion < availableUpdateVersion) {
                    final AlertDialog updateDialog = new AlertDialog.Builder(this.activity).create();
                    final View dialogView = this.activity.getLayoutInflater().inflate(R.layout.row_update_update, null);
                    // A transparent window background leaves only the inflated layout's own styled
                    // background visible, without the default dialog frame.
                    updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    updateDialog.setView(dialogView);
                    
                    final LinearLayout backgroundView = dialogView.findViewById(R.id.pop_background);
                    final TextView titleText = dialogView.findViewById(R.id.pop_update_title);
                    final TextView versionText = dialogView.findViewById(R.id.pop_totalversion);
                    final TextView detailsText = dialogView.findViewById(R.id.pop_update_details);
                    final TextView actionButton = dialogView.findViewById(R.id.pop_exit);
                    
                    this.activity.styleView(backgroundView, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
                    // Title and version lines each put a decoded prefix before a map value; the
                    // details line shows its map value as is.
                    titleText.setText(StringDecoder.decode("").concat(String.valueOf(childData.get(StringDecoder.decode("")).toString())));
                    versionText.setText(StringDecoder.decode("").concat(String.valueOf(childData.get(StringDecoder.decode("")).toString())));
                    detailsText.setText(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                    this.activity.styleView(actionButton, StringDecoder.decode(""), StringDecoder.decode(""), 20, 0, StringDecoder.decode(""));
                    // The listener keeps the whole map and looks up its download value only when
                    // clicked.
                    actionButton.setOnClickListener(new DownloadClickListener(this, childData));
                    // Not cancelable, so back presses and outside taps cannot close it, and
                    // neither this listener nor DownloadClickListener dismisses it.
                    updateDialog.setCancelable(false); updateDialog.show();
                    
                } else if (childData.containsKey(StringDecoder.decode(""))) {
                    // Reached only when the remote version is not newer. If a second key's value
                    // equals a decoded constant, the warning wins; otherwise the message branch is
                    // tried.
                    if (String.valueOf(childData.get(StringDecoder.decode("")).toString()).equals(StringDecoder.decode(""))) {
                        // Warning dialog. Its layout gets styleView on the background, the map
                        // text in the details view, and an exit button.
                        final AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
                        final View dialogView = this.activity.getLayoutInflater().inflate(R.layout.row_warning, null);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setView(dialogView);
                        
                        final LinearLayout mainLayout = dialogView.findViewById(R.id.pop_background);
                        final TextView warningTitle = dialogView.findViewById(R.id.pop_update_details);
                        final TextView closeButton = dialogView.findViewById(R.id.pop_white);
                        
                        this.activity.styleView(mainLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
                        warningTitle.setText(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                        // The button is the only way out of this non-cancelable warning, and it
                        // ends the activity task rather than closing the dialog.
                        closeButton.setOnClickListener(new ExitClickListener(this));
                        dialog.setCancelable(false); dialog.show();
                        
                    } else if (!String.valueOf(childData.get(StringDecoder.decode("")).toString()).isEmpty() && childData.containsKey(StringDecoder.decode(""))) {
                        // Message branch. It needs the same value to be non-empty and another key
                        // to be present; an empty value shows nothing at all.
                        final AlertDialog alertDialog = new AlertDialog.Builder(this.activity).create();
                        final View alertView = this.activity.getLayoutInflater().inflate(R.layout.row_featured, null);
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        alertDialog.setView(alertView);
                        
                        final LinearLayout alertBackground = alertView.findViewById(R.id.pop_background);
                        final TextView alertMessage = alertView.findViewById(R.id.pop_message);
                        final Button dismissButton = alertView.findViewById(R.id.pop_dismiss);
                        // The layout background is white with 10 px corners from
                        // FeaturedBackground; here only the button goes through styleView.
                        final FeaturedBackground background = new FeaturedBackground(this);
                        alertBackground.setBackground(background.withCornerAndColor(10, Color.WHITE));
                        alertMessage.setText(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                        this.activity.styleView(dismissButton, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
                        
                        // Because setCancelable(false) follows, the dismiss button is the only way
                        // to close this dialog.
                        dismissButton.setOnClickListener(new DismissButtonListener(this, alertDialog));
                        alertDialog.setCancelable(false); alertDialog.show();
                    }
                }
            }
        } catch (Exception ex) {}
    }

    /**
     * Called for each edit to an existing child, so a change to the version or flags re-runs the
     * checks and opens a new dialog. Dialogs from earlier events are left on screen.
     */
    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        // Same parsing, guard and three-way choice as onChildAdded; change both trees together
        // when editing keys, layouts or branch order.
        ChangedMapType changedMapType = new ChangedMapType(this); String currentKey = dataSnapshot.getKey();
        HashMap<String, Object> childData = dataSnapshot.getValue(changedMapType);
        
        try {
            if (currentKey.equals(StringDecoder.decode("")) && childData.containsKey(StringDecoder.decode(""))) {
                final double currentVersion = Double.parseDouble(this.activity.versionName);
                final double updateVersion = Double.parseDouble(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                
                // Update branch, built like the one in onChildAdded.
                if (currentVersion < updateVersion) {
                    final AlertDialog updateDialog = new AlertDialog.Builder(this.activity).create();
                    final View updateView = this.activity.getLayoutInflater().inflate(R.layout.row_update_update, null);
                    updateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    updateDialog.setView(updateView);
                    
                    final LinearLayout backgroundLayout = updateView.findViewById(R.id.pop_background);
                    final TextView titleTextView = updateView.findViewById(R.id.pop_update_title);
                    final TextView versionTextView = updateView.findViewById(R.id.pop_totalversion);
                    final TextView messageTextView = updateView.findViewById(R.id.pop_update_details);
                    final TextView updateButton = updateView.findViewById(R.id.pop_exit);
                    
                    this.activity.styleView(backgroundLayout, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
                    titleTextView.setText(StringDecoder.decode("").concat(String.valueOf(childData.get(StringDecoder.decode("")).toString())));
                    versionTextView.setText(StringDecoder.decode("").concat(String.valueOf(childData.get(StringDecoder.decode("")).toString())));
                    messageTextView.setText(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                    this.activity.styleView(updateButton, StringDecoder.decode(""), StringDecoder.decode(""), 20, 0, StringDecoder.decode(""));
                    // ChangedDownloadClickListener takes the place of DownloadClickListener and
                    // also receives the full child map.
                    updateButton.setOnClickListener(new ChangedDownloadClickListener(this, childData));
                    updateDialog.setCancelable(false); updateDialog.show();
                    
                } else if (childData.containsKey(StringDecoder.decode(""))) {
                    // Warning branch; ExitButtonListener here does the same finishAffinity call as
                    // ExitClickListener in onChildAdded.
                    if (String.valueOf(childData.get(StringDecoder.decode("")).toString()).equals(StringDecoder.decode(""))) {
                        final AlertDialog warningDialog = new AlertDialog.Builder(this.activity).create();
                        final View warningView = this.activity.getLayoutInflater().inflate(R.layout.row_warning, null);
                        warningDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        warningDialog.setView(warningView);
                        
                        final LinearLayout dialogBackground = warningView.findViewById(R.id.pop_background);
                        final TextView warningLabel = warningView.findViewById(R.id.pop_update_details);
                        final TextView okButton = warningView.findViewById(R.id.pop_white);
                        
                        this.activity.styleView(dialogBackground, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
                        warningLabel.setText(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                        okButton.setOnClickListener(new ExitButtonListener(this));
                        warningDialog.setCancelable(false); warningDialog.show();
                        
                    } else if (!String.valueOf(childData.get(StringDecoder.decode("")).toString()).isEmpty() && childData.containsKey(StringDecoder.decode(""))) {
                        final AlertDialog featuredDialog = new AlertDialog.Builder(this.activity).create();
                        final View featuredView = this.activity.getLayoutInflater().inflate(R.layout.row_featured, null);
                        featuredDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        featuredDialog.setView(featuredView);
                        
                        final LinearLayout featuredBackground = featuredView.findViewById(R.id.pop_background);
                        final TextView featuredMessage = featuredView.findViewById(R.id.pop_message);
                        final Button closeButton = featuredView.findViewById(R.id.pop_dismiss);
                        // ActionBackground takes the place of FeaturedBackground, with the same
                        // white fill and 10 px corners.
                        final ActionBackground actionBackground = new ActionBackground(this);
                        featuredBackground.setBackground(actionBackground.withCornerAndColor(10, Color.WHITE));
                        featuredMessage.setText(String.valueOf(childData.get(StringDecoder.decode("")).toString()));
                        this.activity.styleView(closeButton, StringDecoder.decode(""), StringDecoder.decode(""), 10, 0, StringDecoder.decode(""));
                        
                        // ChangedDismissClickListener is handed featuredDialog, just as
                        // DismissButtonListener is in onChildAdded.
                        closeButton.setOnClickListener(new ChangedDismissClickListener(this, featuredDialog));
                        featuredDialog.setCancelable(false); featuredDialog.show();
                    }
                }
            }
        } catch (Exception ex) {}
    }

    /**
     * Removing a child opens no dialog.
     */
    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        RemovedMapType removedMapType = new RemovedMapType(this); String removedKey = dataSnapshot.getKey();
        HashMap<String, Object> removedData = dataSnapshot.getValue(removedMapType);
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {}
}
