/*
 * Relays calls from a web page's JavaScript to Kotlin. Each @JavascriptInterface method logs the
 * call and forwards it to a handler set through the matching setter.
 */
package com.calnonia.presentation.in_app

import android.webkit.JavascriptInterface
import app.audio2.logVerbose

class InAppJsBridge {
    /**
     * Each handler is nullable; while one is unset, the matching JavaScript call is only logged.
     */
    private var onDismissHandler: (() -> Unit)? = null
    private var onClickedHandler: ((String?) -> Unit)? = null
    private var onClickedWithoutDismissHandler: ((String?) -> Unit)? = null

    fun setOnDismissListener(handler: (() -> Unit)?){
        onDismissHandler = handler
    }

    fun setOnClickedListener(handler: ((String?) -> Unit)?){
        onClickedHandler = handler
    }

    fun setOnClickedWithoutDismissListener(handler: ((String?) -> Unit)?) {
        onClickedWithoutDismissHandler = handler
    }

    /**
     * WebView runs these methods on its own background thread rather than the main thread, so
     * handlers must switch threads before touching UI.
     */
    @JavascriptInterface
    fun onDismiss() {
        logVerbose(TAG, "onDismiss")
        onDismissHandler?.invoke()
    }

    @JavascriptInterface
    fun onClicked(message: String?) {
        logVerbose(TAG, "onClicked: $message")
        onClickedHandler?.invoke(message)
    }

    @JavascriptInterface
    fun onClickedWithoutDismiss(message: String?) {
        logVerbose(TAG, "onClickedWithoutDismiss: $message")
        onClickedWithoutDismissHandler?.invoke(message)
    }

    companion object {
        private const val TAG = "IN_APP"
    }
}
