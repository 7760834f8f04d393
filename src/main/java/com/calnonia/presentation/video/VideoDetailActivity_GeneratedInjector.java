/*
 * Lets the component inject a VideoDetailActivity's fields for Hilt_VideoDetailActivity.
 */
package com.calnonia.presentation.video;

public interface VideoDetailActivity_GeneratedInjector {
    void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);
}
