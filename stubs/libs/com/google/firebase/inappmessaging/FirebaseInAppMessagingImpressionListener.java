// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which isn't
// served here: told when a message has been shown.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingImpressionListener {
    void impressionDetected(InAppMessage inAppMessage);
}
