/*
 * Lets the component inject a WebViewActivity's fields for Hilt_WebViewActivity.
 */
package com.calnonia.presentation.web;

public interface WebViewActivity_GeneratedInjector {
    void injectWebViewActivity(WebViewActivity webViewActivity);
}
