// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which isn't
// served here: a message shown to the user, with the custom key-value data of its campaign.
package com.google.firebase.inappmessaging.model;

import androidx.annotation.Nullable;

import java.util.Map;

public abstract class InAppMessage {

    @Nullable
    private final Map<String, String> data;

    protected InAppMessage(@Nullable Map<String, String> data) {
        this.data = data;
    }

    @Nullable
    public Map<String, String> getData() {
        return data;
    }
}
