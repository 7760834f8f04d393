/*
 * Shows one content card as a banner and reports its clicks and impressions through
 * BannerTrackingViewModel. A card flagged as HTML is shown in a JavaScript-enabled WebView whose
 * navigation goes through BannerView.UrlInterceptClient. Any other card is drawn from its image
 * URL with Coil, using an animated decoder. Both paths send a click to tracking, log it on the
 * card and then call onClick, while the impression is sent from an effect keyed on the card.
 */
package app.banner.ui

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.view.banner.BannerTrackingViewModel
import com.calnonia.view.banner.BannerView

@Composable
@SuppressLint("SetJavaScriptEnabled")
fun BannerViewComposable(
    card: ContentCardModel,
    screen: String? = null,
    placement: String? = null,
    section: String? = null,
    onClick: (ContentCardModel, String?) -> Unit,
    viewModel: BannerTrackingViewModel = viewModel()
) {
    val context = LocalContext.current
    // Keyed on card, so a later card passed to the same call replaces these values.
    val isHtml by remember(card) { mutableStateOf(card.isHtml) }
    val htmlContent by remember(card) { mutableStateOf(card.html) }

    // Remembered without a key, so the same client lives across recompositions and card changes;
    // only its listener, which is reset below, carries the current card.
    val urlInterceptClient = remember { BannerView.UrlInterceptClient() }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        if (isHtml) {
            // The factory builds the WebView once for this view, while update runs again on
            // recomposition and passes htmlContent to loadUrl when it is not null.
            AndroidView(
                factory = {
                    WebView(context).apply {
                        webChromeClient = WebChromeClient()
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.javaScriptCanOpenWindowsAutomatically = true
                        webViewClient = urlInterceptClient
                        isVerticalScrollBarEnabled = false
                        // Swallow long presses so no selection or context menu appears
                        setOnLongClickListener { true }
                        isLongClickable = false
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(card.validRatioComposable()),
                update = { webView ->
                    htmlContent?.let {
                        webView.loadUrl(it)
                    }
                }
            )
            // Set during composition, so each recomposition replaces the listener with one that
            // captures the current card, screen, placement and section; HTML clicks pass the
            // clicked URL on to onClick.
            urlInterceptClient.setUrlClickListener { url ->
                viewModel.trackClick(card, screen, placement, url, section)
                card.logClick()
                onClick(card, url)
            }
        } else {
            // On API 28 (P) and above the platform-backed AnimatedImageDecoder is used, and older
            // versions fall back to Coil's GifDecoder.
            val imageLoader = ImageRequest.Builder(LocalContext.current)
                .data(card.imageUrl)
                .decoderFactory(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        AnimatedImageDecoder.Factory()
                    } else {
                        GifDecoder.Factory()
                    }
                )
                .build()

            AsyncImage(
                model = imageLoader,
                contentDescription = null,
                modifier = Modifier
                    .aspectRatio(card.validRatioComposable())
                    .fillMaxWidth()
                    .clickable {
                        // Image clicks report card.url to tracking but pass null as the URL to
                        // onClick.
                        viewModel.trackClick(card, screen, placement, card.url, section)
                        card.logClick()
                        onClick(card, null)
                    }
            )
        }
    }

    // Runs once per distinct card, so recomposing with the same card sends no second impression;
    // section comes before screen here, unlike in trackClick.
    LaunchedEffect(card) {
        viewModel.trackImpression(card, section, screen, placement)
    }
}
