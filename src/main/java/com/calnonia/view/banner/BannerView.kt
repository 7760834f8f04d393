/*
 * Custom view that shows a content card either as a web page or as an image, sized by the card's
 * ratio, and reports taps and impressions through the injected BannerLogic. Web cards go through
 * UrlInterceptClient, which lets pages under one CDN prefix load in place and hands any other link
 * to the listener that bindCard installs. Image taps and intercepted links both track the click,
 * log it on the card, then call onClick with the link, or null for an image. Setup runs once at
 * construction; each bindCard replaces the listeners and tracks another impression.
 */
package com.calnonia.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.calnonia.model.banner.ContentCardModel
import app.ui.binding.WebPageBinding
import extensions.loadImage
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.audio2.logVerbose

class BannerView(context: Context, attrs: AttributeSet) : BannerViewBase(context, attrs),
    BannerLogic.BannerLogicView {

    /**
     * Must be set before the init block runs, since setupWebView calls logic.attachView and
     * reading an unset lateinit field throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logic: BannerLogic

    /**
     * One client for the view's whole life; each bindCard swaps in a listener bound to the new
     * card.
     */
    private val webViewClient: UrlInterceptClient = UrlInterceptClient()
    private lateinit var binding: WebPageBinding

    init {

        setupWebView()
    }

    private fun onImageClick(
        view: BannerView,
        card: ContentCardModel,
        source: String?,
        tipId: String?,
        placement: String?,
        onClick: (ContentCardModel, linkClicked: String?) -> Unit
    ) {
        view.logic.trackClick(card, source, tipId, card.url, placement)
        card.logClick()
        onClick(card, null)
    }

    private fun onWebLinkClick(
        view: BannerView,
        card: ContentCardModel,
        source: String?,
        tipId: String?,
        placement: String?,
        onClick: (ContentCardModel, linkClicked: String?) -> Unit,
        url: String
    ) {
        view.logic.trackClick(card, source, tipId, url, placement)
        card.logClick()
        onClick(card, url)
    }

    fun setupWebView() {

        // Inflates the layout and attaches it to this view, so binding holds the web and image
        // children.
        binding = WebPageBinding.inflate(LayoutInflater.from(context), this, true)

        binding.webView.run {
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webViewClient = this@BannerView.webViewClient
            isVerticalScrollBarEnabled = false
            // consumeLongClick returns true, so the web view's default long-press handling does
            // not run.
            setOnLongClickListener(::consumeLongClick)
            isLongClickable = false
        }

        logic.attachView(this)
    }

    private fun consumeLongClick(v: View?): Boolean {
        return true
    }

    /** bindCard with the tap handler as navigationEvent, as the chat and spaces banners call it. */
    fun bind(card: ContentCardModel, navigationEvent: (ContentCardModel, String?) -> Unit) =
        bindCard(card, onClick = navigationEvent)

    fun bindCard(
        card: ContentCardModel,
        source: String? = null,
        tipId: String? = null,
        placement: String? = null,
        onClick: (ContentCardModel, linkClicked: String?) -> Unit
    ) {

        // Applied to whichever child is shown; the casts below require that child's layout params
        // to be ConstraintLayout.LayoutParams.
        val ratio = card.validRatio()

        if (card.isHtml()) {
            binding.webView.run {
                makeVisible()
                // The html field is passed to loadUrl, so it is treated as a URL; when it is null
                // nothing loads.
                card.html?.let { loadUrl(it) }
            }
            webViewClient.setUrlClickListener { url: String ->
                onWebLinkClick(
                    this,
                    card,
                    source,
                    tipId,
                    placement,
                    onClick,
                    url
                )
            }
            (binding.webView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
        } else {
            binding.imageView.run {
                makeVisible()

                loadImage(card.imageUrl)

            }
            (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = ratio
            binding.imageView.setDebouncedClickListener {
                onImageClick(
                    this,
                    card,
                    source,
                    tipId,
                    placement,
                    onClick
                )
            }

        }

        // Runs on every bind, so binding the same card again tracks another impression.
        logic.trackImpression(card, placement, source, tipId)

    }

    class UrlInterceptClient : WebViewClient() {

        private var urlClickListener: ((String) -> Unit)? = null

        // CDN pages load inside the web view; any other link is handed to the click listener.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request becomes the string "null", which fails the prefix check and goes to
            // the listener.
            val url = request?.url.toString()
            logVerbose("CONTENT_CARDS", "URL TO LOAD: $url")
            if (url.startsWith("https://cdn.banners.example/")) {
                return super.shouldOverrideUrlLoading(view, request)
            }
            urlClickListener?.let {
                it(url)
            }
            // True keeps the web view from loading the link, even when no listener is set.
            return true
        }

        fun setUrlClickListener(listener: ((String) -> Unit)?) {
            urlClickListener = listener
        }

    }

}
