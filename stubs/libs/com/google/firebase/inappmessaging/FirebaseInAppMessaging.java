// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which isn't
// served here. It keeps the click and impression listeners the app adds and removes, but it fetches no
// campaigns and shows no message, so the listeners are never called.
package com.google.firebase.inappmessaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {

    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public void removeImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.remove(listener);
    }
}
