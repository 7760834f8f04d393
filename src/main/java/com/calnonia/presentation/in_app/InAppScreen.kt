/*
 * Shows an in-app content card full screen, either as a web page inside a WebView or as a possibly
 * animated image, wrapped in a CoreScreen. InAppScreen asks the view model to show the card once
 * and turns its navigation effects into the onGoBack and onGoToUrl callbacks. It passes the view
 * model's html flag and snackbar content down to the stateless composables. InAppScreenContent
 * turns each screen callback into an InAppScreenContract.UiAction sent to handleEvents.
 * InAppContent picks how to render: html == true gives a WebView whose JavaScript bridge reports
 * dismiss and link clicks, while any other value gives an image whose taps count as primary clicks
 * with no link.
 */
package com.calnonia.presentation.in_app

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import com.calnonia.R
import com.calnonia.model.banner.ContentCardModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.modal.CoreScreen
import snackbar.SnackbarAction
import app.theme.DarkColors
import app.theme.ThemeColors

@Composable
fun InAppScreen(
    viewModel: InAppViewModel,
    card: ContentCardModel,
    isBannerMode: Boolean = false,
    onGoBack: () -> Unit,
    onGoToUrl: (ContentCardModel, String, Boolean) -> Unit
) {
    // The constant key runs this effect once while the screen stays in composition, so
    // recomposition never calls show again; launch runs it in a child coroutine of the effect's
    // scope.
    LaunchedEffect(key1 = "load") {
        launch {
            viewModel.show(card, isBannerMode)
        }
    }
    // Collecting in the effect's own scope stops collection when the screen leaves composition; a
    // ToUrl effect forwards the card, url and dismiss flag unchanged to onGoToUrl.
    LaunchedEffect(key1 = "side-effects_key") {
        viewModel.getEffects()
            .onEach {
                when (it) {
                    InAppAction.NavigationAction.ToBack -> onGoBack()
                    is InAppAction.NavigationAction.ToUrl -> onGoToUrl(it.card, it.url, it.dismiss)
                }
            }
            .launchIn(this)
    }
    val html = viewModel.html
    val snackbarAction = viewModel.content
    InAppScreenContent(
        card = card,
        html = html,
        isBannerMode = isBannerMode,
        snackbarAction = snackbarAction,
        onAction = viewModel::handleEvents
    )
}

@Composable
fun InAppScreenContent(
    card: ContentCardModel,
    html: Boolean?,
    isBannerMode: Boolean = false,
    snackbarAction: SnackbarAction? = null,
    onAction: (InAppScreenContract.UiAction) -> Unit = {}
) {
    // Each callback becomes exactly one UiAction; primary clicks map to OnInAppClicked and
    // secondary clicks to OnInAppClickedWithoutDismiss, both carrying the card and the link, which
    // may be null.
    CoreScreen(
        backgroundColor = Color.Red,
        isHomeScreen = true,
        screenAction = snackbarAction,
        onScreenActionDismissed = { onAction(InAppScreenContract.UiAction.OnDismissSnackBar) },
        onBack = { onAction(InAppScreenContract.UiAction.OnBack) },
        content = { padding ->
            InAppContent(
                card = card,
                html = html,
                isBannerMode = isBannerMode,
                padding = padding,
                onDismiss = { onAction(InAppScreenContract.UiAction.OnDismiss) },
                onPrimaryLinkClick = { c, p -> onAction(InAppScreenContract.UiAction.OnInAppClicked(c, p)) },
                onSecondaryLinkClick = { c, p ->
                    onAction(InAppScreenContract.UiAction.OnInAppClickedWithoutDismiss(c, p))
                }
            )
        }
    )
}

@Composable
fun InAppContent(
    card: ContentCardModel,
    html: Boolean?,
    isBannerMode: Boolean = false,
    padding: PaddingValues,
    onDismiss: () -> Unit = {},
    onPrimaryLinkClick: (ContentCardModel, String?) -> Unit = { _, _ -> },
    onSecondaryLinkClick: (ContentCardModel, String?) -> Unit = { _, _ -> }
) {
    val context = LocalContext.current
    // Start and end insets are resolved with a fixed left-to-right direction, so start is always
    // applied as the left padding.
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .background(ThemeColors.screenBackground())
            .padding(
                start = padding.calculateStartPadding(LayoutDirection.Ltr),
                top = padding.calculateTopPadding(),
                end = padding.calculateEndPadding(LayoutDirection.Ltr),
                bottom = padding.calculateBottomPadding()
            )
    ) {
        // The close icon shows for html true and false alike, but not while html is still null or
        // in banner mode; for example html = false with isBannerMode = false shows it above the
        // image.
        if (html != null && !isBannerMode) {
            val interactionSource = remember { MutableInteractionSource() }
            // Modifier order matters: clip comes before clickable so the ripple stays inside the
            // circle, and the inner 8dp padding comes last so the drawable sits inset within the
            // 40dp circle.
            Icon(
                painterResource(R.drawable.close),
                contentDescription = "Localized description",
                modifier =
                Modifier
                    .align(Alignment.End)
                    .padding(top = 8.dp, end = 8.dp)
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = DarkColors.rippleColor()),
                        onClick = onDismiss
                    )
                    .background(DarkColors.closeButtonBackground(), CircleShape)
                    .padding(8.dp),
                tint = Color.Unspecified
            )
        }
        // Only html == true drops the 16dp side and bottom inset, so the WebView runs edge to edge
        // while the image, including the null case, keeps its margin.
        Box(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = if (html == true) 0.dp else 16.dp)
                .padding(bottom = if (html == true) 0.dp else 16.dp),
            contentAlignment = Alignment.Center
        ) {
            if (html == true) {
                // The bridge links page scripts to the composable's lambdas; each reported link is
                // paired with this card before it reaches the click callbacks.
                val webInterface = InAppJsBridge()
                webInterface.setOnDismissListener(onDismiss)
                webInterface.setOnClickedListener {
                    onPrimaryLinkClick.invoke(card, it)
                }
                webInterface.setOnClickedWithoutDismissListener {
                    onSecondaryLinkClick.invoke(card, it)
                }

                // factory builds the WebView once; update then loads card.html as a URL, and a
                // null html leaves the view empty.
                AndroidView(
                    factory = {
                        createWebView(
                            context = context,
                            jsBridge = webInterface,
                            view = it
                        )
                    },
                    modifier = Modifier.fillMaxSize(),
                    update = { webView ->
                        card.html?.let {
                            // loadUrl takes the html string as an address, so it must be a
                            // loadable URL and not raw markup.
                            webView.loadUrl(it)
                        }
                    }
                )
            } else {
                val imageRequest =
                    ImageRequest.Builder(LocalContext.current)
                        .data(card.imageUrl)
                        .apply {
                            // From API 28 (P) Coil's AnimatedImageDecoder, which uses the platform
                            // ImageDecoder, is chosen; older devices use GifDecoder so animated
                            // GIFs still play.
                            decoderFactory(
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    AnimatedImageDecoder.Factory()
                                } else {
                                    GifDecoder.Factory()
                                }
                            )
                        }
                        .build()
                // A tap anywhere on the image sends a primary click with a null link.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().clickable(
                        onClick = { onPrimaryLinkClick.invoke(card, null) }
                    )
                )
            }
        }
    }
}

private fun createWebView(
    context: Context,
    jsBridge: InAppJsBridge,
    view: Context
): WebView {
    // Full-size layout params let the view fill the AndroidView that hosts it.
    val webView = WebView(context).apply {
        layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        // Zero is fully transparent ARGB, so the screen background shows wherever the page is
        // transparent.
        setBackgroundColor(0)
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webViewClient = InAppWebViewClient()
        webChromeClient = InAppWebChromeClient()
        settings.apply {
            // JavaScript must be on for the page to reach the bridge; wide viewport with overview
            // mode scales the page to the view's width.
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Page scripts reach the bridge as the global object Android; it is registered here,
        // before update loads the page, so the first load already exposes it.
        addJavascriptInterface(jsBridge, "Android")
        isVerticalScrollBarEnabled = true
        // Consuming long clicks and marking the view not long-clickable stops the WebView's
        // default long-press behavior.
        setOnLongClickListener { true }
        isLongClickable = false
    }
    return webView
}
