/*
 * Shows a web page inside the app under a toolbar with a back arrow and a title. createIntent
 * stores the URL and title as extras, and initViews reads them, installs the in-app WebView and
 * Chrome clients with JavaScript and DOM storage enabled, and loads the URL. onKeyDown makes the
 * back key step back through the page history before it leaves the activity.
 */
package com.calnonia.presentation.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import app.tip.status.getResourceDrawable
import app.ui.binding.ToolbarWebBinding
import com.calnonia.R
import com.calnonia.presentation.in_app.InAppWebChromeClient
import com.calnonia.presentation.in_app.InAppWebViewClient

class WebViewActivity : Hilt_WebViewActivity<ToolbarWebBinding>() {

    override val binding: ToolbarWebBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarWebBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        enableEdgeToEdgeTopInsets()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon = getResourceDrawable(R.drawable.ic_back_arrow, this)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // createIntent defaults the title to an empty string, so the bar shows no title unless one
        // is passed.
        intent.getStringExtra(EXTRA_TITLE).also {
            supportActionBar?.title = it
        }

        binding.webView.apply {
            webViewClient = InAppWebViewClient()
            webChromeClient = InAppWebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            // When the URL extra is absent nothing is loaded and the WebView stays blank.
            intent.getStringExtra(EXTRA_WEB_URL)?.also {
                loadUrl(it)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key and keeps the activity open; only when no history is
        // left does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val EXTRA_WEB_URL = "arg.web_url"
        private const val EXTRA_TITLE = "arg.title"

        fun createIntent(context: Context, url: String, title: String = ""): Intent {
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_WEB_URL, url)
                putExtra(EXTRA_TITLE, title)
            }
        }
    }
}
