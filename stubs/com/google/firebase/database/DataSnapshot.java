// Stand-in for Firebase Realtime Database, which can't be had here: an immutable view of one node of
// the in-memory tree, taken when the event was raised. Values come back as Firebase gives them: a
// HashMap<String, Object> for a node with children, else a String, Long, Double or Boolean.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(GenericTypeIndicator<T> type) {
        return (T) copy(value);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : new TreeMap<>(FirebaseDatabase.children(value)).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    // The tree's nodes are shared and never changed in place; callers get their own maps.
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.children(node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }
}
