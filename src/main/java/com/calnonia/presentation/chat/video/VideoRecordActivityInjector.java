/*
 * Contract the generated component implements to inject VideoRecordActivity members.
 */
package com.calnonia.presentation.chat.video;

public interface VideoRecordActivityInjector {
    void inject(VideoRecordActivity activity);
}
