package app.banner

import android.app.Activity
import android.content.Context
import com.calnonia.navigation.AppNavigator

/*
 * The navigator targets a banner url opens, under the names the card router calls them by.
 */

/** A card url marked to open internally goes to the in-app web view. */
fun AppNavigator.openInApp(context: Context, url: String) = openWebView(context, url)

/** A plain web url opens in a custom tab. */
fun AppNavigator.openWebUrl(activity: Activity, url: String) = openCustomTab(activity, url)

/** [AppNavigator.openLink] from a context: a url without a scheme gets http:// before it opens. */
fun AppNavigator.openLink(context: Context, url: String) {
    val safeUrl = if (url.startsWith("http://") || url.startsWith("https://")) url else "http://$url"
    openWebView(context, safeUrl)
}
