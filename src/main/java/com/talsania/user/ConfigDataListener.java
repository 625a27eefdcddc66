/*
 * Listens to a Firebase child list and copies up to three entries of one particular child into the
 * home activity's linkUrl, bannerLink and extraConfigValue fields. Added and changed events take
 * the same path: read the child as a string-keyed map, match its key against a decoded name, then
 * copy each entry that is present as a string. The fields therefore hold the values from the
 * latest add or change event that carried them. Removal, moves and cancellation leave the fields
 * untouched.
 */
package com.talsania.user;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

import unnamed.StringDecoder;

class ConfigDataListener implements ChildEventListener {
    final ShakibHomeActivity activity;

    ConfigDataListener(ShakibHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        ConfigAddedTypeIndicator typeIndicator = new ConfigAddedTypeIndicator(this);
        String _childKey = snapshot.getKey();
        HashMap<String, Object> _childValue = snapshot.getValue(typeIndicator);
        // Children with any other key are ignored; only the matching child feeds the activity
        // fields.
        if (_childKey.equals(StringDecoder.decode(""))) {
            // Each field is set only when its entry exists, so a missing entry keeps the previous
            // value rather than clearing it.
            if (_childValue.containsKey(StringDecoder.decode(""))) {
                activity.linkUrl = _childValue.get(StringDecoder.decode("")).toString();
            }
            if (_childValue.containsKey(StringDecoder.decode(""))) {
                activity.bannerLink = _childValue.get(StringDecoder.decode("")).toString();
            }
            if (_childValue.containsKey(StringDecoder.decode(""))) {
                activity.extraConfigValue = _childValue.get(StringDecoder.decode("")).toString();
            }
        }
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        // Same steps as onChildAdded, so an edit to the matching child replaces the stored fields
        // while the listener stays attached.
        ConfigChangedTypeIndicator typeIndicator = new ConfigChangedTypeIndicator(this);
        String _childKey = snapshot.getKey();
        HashMap<String, Object> _childValue = snapshot.getValue(typeIndicator);
        if (_childKey.equals(StringDecoder.decode(""))) {
            if (_childValue.containsKey(StringDecoder.decode(""))) {
                activity.linkUrl = _childValue.get(StringDecoder.decode("")).toString();
            }
            if (_childValue.containsKey(StringDecoder.decode(""))) {
                activity.bannerLink = _childValue.get(StringDecoder.decode("")).toString();
            }
            if (_childValue.containsKey(StringDecoder.decode(""))) {
                activity.extraConfigValue = _childValue.get(StringDecoder.decode("")).toString();
            }
        }
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {

    }

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        // The removed child is read but not used, so values copied earlier stay on the activity
        // after removal.
        ConfigRemovedTypeIndicator typeIndicator = new ConfigRemovedTypeIndicator(this);
        String _childKey = snapshot.getKey();
        HashMap<String, Object> _childValue = snapshot.getValue(typeIndicator);

    }

    @Override
    public void onCancelled(DatabaseError error) {
        // Code and message are only read into locals; no field changes and nothing is shown.
        final int _errorCode = error.getCode();
        final String _errorMessage = error.getMessage();

    }
}
