// Stand-in for Firebase Realtime Database, which can't be had here: one in-memory tree per running app
// (nested HashMaps holding Strings, Longs, Doubles and Booleans, converted the way Firebase stores
// values; a node left without children vanishes). Writes replace the maps along their path instead of
// changing them, so a snapshot keeps the state it was taken from. Like the real client, events reach
// listeners later on the main thread, never inside the call that registered the listener or wrote.
// A new Application (a new process, or a new Robolectric test) starts with an empty tree and no listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static Object instanceApp;

    private Object root;
    private final List<Object[]> childListeners = new ArrayList<>(); // {List<String> path, ChildEventListener}
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        Object app = currentApplication();
        if (instance == null || app != instanceApp) {
            instance = new FirebaseDatabase();
            instanceApp = app;
        }
        return instance;
    }

    private static Object currentApplication() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.<String, Object>emptyMap();
    }

    private static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = children(node).get(key);
        }
        return node;
    }

    private static Object put(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        HashMap<String, Object> map = new HashMap<>(children(node));
        Object child = put(map.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            map.remove(path.get(depth));
        } else {
            map.put(path.get(depth), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object convert(Object value) {
        if (value instanceof List) {
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i < ((List<?>) value).size(); i++) {
                map.put(String.valueOf(i), ((List<?>) value).get(i));
            }
            value = map;
        }
        if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = convert(e.getValue());
                if (child != null) {
                    map.put(String.valueOf(e.getKey()), child);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // Any other object is stored as it is and later handed back unchanged by snapshots,
        // whereas Firebase turns a plain Java object into a map of its public fields and getters
        // before storing it.
        return value;
    }

    // Applies all writes at once, then raises the child events they cause at every listened location.
    synchronized void write(Map<List<String>, Object> writes) {
        Object before = root;
        for (Map.Entry<List<String>, Object> w : writes.entrySet()) {
            root = put(root, w.getKey(), 0, convert(w.getValue()));
        }
        for (Object[] registration : childListeners) {
            @SuppressWarnings("unchecked")
            List<String> path = (List<String>) registration[0];
            raise((ChildEventListener) registration[1], get(before, path), get(root, path));
        }
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        childListeners.add(new Object[] {path, listener});
        raise(listener, null, get(root, path));
    }

    synchronized void removeChildListener(List<String> path, ChildEventListener listener) {
        for (int i = childListeners.size() - 1; i >= 0; i--) {
            if (childListeners.get(i)[1] == listener && childListeners.get(i)[0].equals(path)) {
                childListeners.remove(i);
            }
        }
    }

    synchronized void readOnce(List<String> path, final String key, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(key, get(root, path));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    private void raise(final ChildEventListener listener, Object before, Object after) {
        final Map<String, Object> was = children(before);
        for (final String key : was.keySet()) {
            if (!children(after).containsKey(key)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChildRemoved(new DataSnapshot(key, was.get(key)));
                    }
                });
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : new TreeMap<>(children(after)).entrySet()) {
            final String previousKey = previous;
            final DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            final Object old = was.get(e.getKey());
            if (old == null || !old.equals(e.getValue())) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (old == null) {
                            listener.onChildAdded(snapshot, previousKey);
                        } else {
                            listener.onChildChanged(snapshot, previousKey);
                        }
                    }
                });
            }
            previous = e.getKey();
        }
    }
}
