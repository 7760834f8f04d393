// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which isn't
// served here: told when the user taps an action of a shown message.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingClickListener {
    void messageClicked(InAppMessage inAppMessage, Action action);
}
