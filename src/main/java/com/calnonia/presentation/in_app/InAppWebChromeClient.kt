/*
 * Logs WebView browser-chrome callbacks for in-app content under the IN_APP_WEB tag while keeping
 * WebView's default behaviour. Every override calls the base implementation, and those that return
 * a value pass the base result back unchanged. Most overrides log a fixed label naming the
 * callback, while onJsAlert and the ConsoleMessage overload log the page's own text instead. The
 * class holds no state.
 */
package com.calnonia.presentation.in_app

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebStorage
import android.webkit.WebView
import app.audio2.logVerbose

class InAppWebChromeClient : WebChromeClient() {

    /**
     * Returns the base poster, so video placeholders look as they would without this client.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        logVerbose(TAG, "MyWebChromeClient :: getDefaultVideoPoster")
        return super.getDefaultVideoPoster()
    }

    override fun getVideoLoadingProgressView(): View? {
        logVerbose(TAG, "MyWebChromeClient :: getVideoLoadingProgressView")
        return super.getVideoLoadingProgressView()
    }

    /**
     * The base runs first and the log follows; the callback is left to the base implementation to
     * answer.
     */
    override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
        super.getVisitedHistory(callback)
        logVerbose(TAG, "MyWebChromeClient :: getVisitedHistory")
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        logVerbose(TAG, "MyWebChromeClient :: onCloseWindow")
    }

    /**
     * Deprecated overload that logs only the message text; the line number and source are not
     * logged.
     */
    override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
        super.onConsoleMessage(message, lineNumber, sourceID)
        logVerbose(TAG, "MyWebChromeClient :: onConsoleMessage $message")
    }

    /**
     * Returning the base result leaves window creation to WebView's default, which declines to
     * open a new window.
     */
    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        logVerbose(TAG, "MyWebChromeClient :: onCreateWindow")
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
    }

    /**
     * Quota handling is the base behaviour; the log follows it.
     */
    override fun onExceededDatabaseQuota(
        url: String?,
        databaseIdentifier: String?,
        currentQuota: Long,
        estimatedSize: Long,
        totalUsedQuota: Long,
        quotaUpdater: WebStorage.QuotaUpdater?
    ) {
        super.onExceededDatabaseQuota(
            url,
            databaseIdentifier,
            currentQuota,
            estimatedSize,
            totalUsedQuota,
            quotaUpdater
        )
        logVerbose(TAG, "MyWebChromeClient :: onExceededDatabaseQuota")
    }

    override fun onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt()
        logVerbose(TAG, "MyWebChromeClient :: onGeolocationPermissionsHidePrompt")
    }

    /**
     * The base implementation answers geolocation prompts, and the origin is not logged.
     */
    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback?
    ) {
        super.onGeolocationPermissionsShowPrompt(origin, callback)
        logVerbose(TAG, "MyWebChromeClient :: onGeolocationPermissionsShowPrompt")
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        logVerbose(TAG, "MyWebChromeClient :: onHideCustomView")
    }

    /**
     * Logs the page URL and the alert text as two entries, then returns the base result so
     * WebView's default alert handling stays in place.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        logVerbose(TAG, url.orEmpty())
        logVerbose(TAG, message.orEmpty())
        return super.onJsAlert(view, url, message, result)
    }

    override fun onJsBeforeUnload(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        logVerbose(TAG, "MyWebChromeClient :: onJsBeforeUnload")
        return super.onJsBeforeUnload(view, url, message, result)
    }

    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        logVerbose(TAG, "MyWebChromeClient :: onJsConfirm")
        return super.onJsConfirm(view, url, message, result)
    }

    /**
     * The prompt text and default value are not logged; the base result decides how the prompt is
     * answered.
     */
    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        logVerbose(TAG, "MyWebChromeClient :: onJsPrompt")
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onJsTimeout(): Boolean {
        logVerbose(TAG, "MyWebChromeClient :: onJsTimeout")
        return super.onJsTimeout()
    }

    /**
     * The request is handed to the base implementation and is not granted here.
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        super.onPermissionRequest(request)
        logVerbose(TAG, "MyWebChromeClient :: onPermissionRequest")
    }

    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        super.onPermissionRequestCanceled(request)
        logVerbose(TAG, "MyWebChromeClient :: onPermissionRequestCanceled")
    }

    /**
     * Logs on every progress step without the percentage, so a single page load can produce many
     * entries.
     */
    override fun onProgressChanged(window: WebView?, newProgress: Int) {
        super.onProgressChanged(window, newProgress)
        logVerbose(TAG, "MyWebChromeClient :: onProgressChanged")
    }

    override fun onReceivedIcon(window: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(window, icon)
        logVerbose(TAG, "MyWebChromeClient :: onReceivedIcon")
    }

    override fun onReceivedTitle(window: WebView?, title: String?) {
        super.onReceivedTitle(window, title)
        logVerbose(TAG, "MyWebChromeClient :: onReceivedTitle")
    }

    override fun onReceivedTouchIconUrl(
        view: WebView?,
        url: String?,
        precomposed: Boolean
    ) {
        super.onReceivedTouchIconUrl(view, url, precomposed)
        logVerbose(TAG, "MyWebChromeClient :: onReceivedTouchIconUrl")
    }

    override fun onRequestFocus(webView: WebView?) {
        super.onRequestFocus(webView)
        logVerbose(TAG, "MyWebChromeClient :: onRequestFocus")
    }

    /**
     * Overload with a requested orientation for full-screen custom views; the two-argument
     * overload below logs the same label.
     */
    override fun onShowCustomView(
        view: View?,
        requestedOrientation: Int,
        callback: CustomViewCallback?
    ) {
        super.onShowCustomView(view, requestedOrientation, callback)
        logVerbose(TAG, "MyWebChromeClient :: onShowCustomView")
    }

    /**
     * The base result is returned, so this client opens no file chooser of its own.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        logVerbose(TAG, "MyWebChromeClient :: onShowFileChooser")
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }

    /**
     * Logs the message text, then the line number and source id joined by a space, for example "12
     * page.js". The base return value decides whether WebView also logs the message.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val msg = consoleMessage.message()
        logVerbose(TAG, msg)
        logVerbose(
            TAG,
            consoleMessage.lineNumber().toString() + " " + consoleMessage.sourceId()
        )
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Uses the same log label as the orientation overload, so the two calls cannot be told apart
     * in the log.
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        logVerbose(TAG, "MyWebChromeClient :: onShowCustomView")
    }

    companion object {
        private const val TAG = "IN_APP_WEB"
    }
}
