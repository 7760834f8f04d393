package com.calnonia.presentation.in_app

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.audio2.logVerbose

/**
 * The page-side counterpart of InAppWebChromeClient: each override only logs under IN_APP_WEB and
 * delegates to WebViewClient, so pages keep loading inside the WebView with the platform defaults.
 */
class InAppWebViewClient : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        logVerbose(TAG, "MyWebViewClient :: onPageStarted $url")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        logVerbose(TAG, "MyWebViewClient :: onPageFinished $url")
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        logVerbose(TAG, "MyWebViewClient :: onReceivedError ${request?.url} ${error?.description}")
    }

    companion object {
        private const val TAG = "IN_APP_WEB"
    }
}
