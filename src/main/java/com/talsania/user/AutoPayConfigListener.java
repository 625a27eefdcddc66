/*
 * Copies fields from the children of the auto-pay config reference into MontasirAutoPayActivity.
 * Each child's key is compared with two decoded names. A match on the first fills up to three
 * addresses and shows the first one in addressText. A match on the second sets linkUrl and, when
 * the prefix matches, renders it as a clickable span. Added and changed children run the same
 * steps, so a database edit updates the screen live. Removal, moves and cancellation don't change
 * the activity, so the last values stay shown.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

import unnamed.StringDecoder;

class AutoPayConfigListener implements ChildEventListener {
    final MontasirAutoPayActivity activity;

    AutoPayConfigListener(MontasirAutoPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        // The indicator is a subclass so that Firebase can read the HashMap<String, Object> type
        // argument at run time and map the child into it.
        GenericTypeIndicator<HashMap<String, Object>> t = new ChildAddedTypeIndicator(this);
        
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        if (key.equals(StringDecoder.decode(""))) {
            if(value.containsKey(StringDecoder.decode(""))) {
                // toString shows stored values as Java text, so a whole number stored in the
                // database appears as 5, not 5.0.
                activity.addressText.setText(value.get(StringDecoder.decode("")).toString());
                // The same value is also kept in firstAddress; the second and third addresses are
                // only stored here, not displayed.
                activity.firstAddress = value.get(StringDecoder.decode("")).toString();
            }

            if(value.containsKey(StringDecoder.decode(""))) {
                activity.secondAddress = value.get(StringDecoder.decode("")).toString();
            }

            if(value.containsKey(StringDecoder.decode(""))) {
                activity.thirdAddress = value.get(StringDecoder.decode("")).toString();
            }
        }

        if (key.equals(StringDecoder.decode(""))) {
            if(value.containsKey(StringDecoder.decode(""))) {
                activity.linkUrl = value.get(StringDecoder.decode("")).toString();
            }

            // This check runs even when the child had no link field, and then tests the previous
            // linkUrl, which starts out empty rather than null.
            if (activity.linkUrl.startsWith(StringDecoder.decode(""))) {
                // setLinkText joins the two texts and makes only the second one clickable,
                // pointing at linkUrl.
                activity.setLinkText(activity.linkView, StringDecoder.decode(""), StringDecoder.decode(""), activity.linkUrl, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        // Same steps as onChildAdded, so a changed child replaces the fields it carries and keeps
        // the ones it lacks.
        GenericTypeIndicator<HashMap<String, Object>> t = new ChildChangedTypeIndicator(this);
        
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);

        if (key.equals(StringDecoder.decode(""))) {
            if(value.containsKey(StringDecoder.decode(""))) {
                activity.addressText.setText(value.get(StringDecoder.decode("")).toString());
                activity.firstAddress = value.get(StringDecoder.decode("")).toString();
            }

            if(value.containsKey(StringDecoder.decode(""))) {
                activity.secondAddress = value.get(StringDecoder.decode("")).toString();
            }

            if(value.containsKey(StringDecoder.decode(""))) {
                activity.thirdAddress = value.get(StringDecoder.decode("")).toString();
            }
        }

        if (key.equals(StringDecoder.decode(""))) {
            if(value.containsKey(StringDecoder.decode(""))) {
                activity.linkUrl = value.get(StringDecoder.decode("")).toString();
            }

            if (activity.linkUrl.startsWith(StringDecoder.decode(""))) {
                activity.setLinkText(activity.linkView, StringDecoder.decode(""), StringDecoder.decode(""), activity.linkUrl, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        // The removed child's data is read but not applied, so the activity keeps its last values.
        GenericTypeIndicator<HashMap<String, Object>> t = new ChildRemovedTypeIndicator(this);
        String key = snapshot.getKey();
        HashMap<String, Object> value = snapshot.getValue(t);
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The code and message are read only; nothing is shown to the user.
        error.getCode();
        error.getMessage();
    }
}
