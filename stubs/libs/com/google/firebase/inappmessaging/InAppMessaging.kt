// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which isn't
// served here: the `Firebase.inAppMessaging` extension.
package com.google.firebase.inappmessaging

import com.google.firebase.Firebase

val Firebase.inAppMessaging: FirebaseInAppMessaging
    get() = FirebaseInAppMessaging.getInstance()
