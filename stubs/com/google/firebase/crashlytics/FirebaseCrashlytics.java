// Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which is served but can't run here:
// once the app turns collection on, it fetches its settings from and sends its reports to fixed remote servers.
// This one keeps what the app hands it (collection flag, custom keys, log lines, user id, recorded exceptions) in
// memory; recorded exceptions stay unsent until sendUnsentReports() drops them, as no server can take them.
// Members: the ones the app calls.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private boolean collectionEnabled;
    private String userId = "";
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> unsentReports = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    /** Like the real one, needs the default FirebaseApp (throws IllegalStateException when it is not initialised). */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public synchronized void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        unsentReports.add(throwable);
    }

    public synchronized void sendUnsentReports() {
        unsentReports.clear();
    }
}
