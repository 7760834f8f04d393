// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which isn't
// served here: a tappable action of a message and the URL it opens.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

public class Action {

    @Nullable
    private final String actionUrl;

    public Action(@Nullable String actionUrl) {
        this.actionUrl = actionUrl;
    }

    @Nullable
    public String getActionUrl() {
        return actionUrl;
    }
}
