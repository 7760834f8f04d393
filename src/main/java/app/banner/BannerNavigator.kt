/*
 * Opens a content card by choosing one navigation path from the passed deeplink and the card's own
 * url and flags. An app deep link is routed in-app. Other targets are opened externally, in-app or
 * as a web or plain link. Outside links get user, origin and banner tracking parameters appended
 * first.
 */
package app.banner

import android.app.Activity
import app.common.resultkit.fold
import app.tip.status.appendTrackingParams
import app.tip.status.isAppDeepLink
import app.tip.status.isPlainText
import app.tip.status.isWebUrl
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.user.LoggedUser
import com.calnonia.navigation.DeeplinkRouter

/**
 * The deeplink argument takes precedence over card.url, and card.url is consulted only when the
 * deeplink is null or empty; for example, deeplink "" falls through to the url branches.
 */
public fun DeeplinkRouter.openCard(
  activity: Activity,
  card: ContentCardModel,
  deeplink: String?,
): Unit {
  val url = card.url
  val autologin = card.autologin
  val features = card.openInternallyWithFeatures
  val external = card.externalUrl
  if (deeplink != null && isAppDeepLink(deeplink)) {
    // App deep links are routed directly, without tracking parameters.
    openRoute(deeplink)
  } else if (deeplink != null && deeplink.length != 0) {
    // When no user is logged in, user_id is sent as an empty string.
    val trackingParams = mutableMapOf(
      "user_id" to (LoggedUser.loggedUser?.id ?: ""),
      "origin" to card.bannerTypeForRedirect,
      "banner_id" to card.id,
    )
    navigator.openExternalUrl(context, appendTrackingParams(deeplink, trackingParams))
  } else if (url != null && url.length != 0) {
    if (isAppDeepLink(url)) {
      openRoute(url)
    } else if (autologin) {
      // Resolve the autologin URL first, then open it inside the app
      autologinUseCase.execute(params = url) { resultValue ->
        fold(
          resultValue,
          { },
          { resolvedUrl ->
            val trackingParams = mutableMapOf(
              "user_id" to (LoggedUser.loggedUser?.id ?: ""),
              "origin" to card.bannerTypeForRedirect,
              "banner_id" to card.id,
            )
            // Only the success side of the fold opens anything; a failed autologin result leaves
            // the card unopened.
            navigator.openInApp(activity, appendTrackingParams(resolvedUrl, trackingParams))
          }
        )
      }
    } else if (features) {
      // The flags are tested in the order autologin, features, external, so a card with both
      // autologin and external set takes the autologin path.
      val trackingParams = mutableMapOf(
        "user_id" to (LoggedUser.loggedUser?.id ?: ""),
        "origin" to card.bannerTypeForRedirect,
        "banner_id" to card.id,
      )
      navigator.openInApp(activity, appendTrackingParams(url, trackingParams))
    } else if (external) {
      val trackingParams = mutableMapOf(
        "user_id" to (LoggedUser.loggedUser?.id ?: ""),
        "origin" to card.bannerTypeForRedirect,
        "banner_id" to card.id,
      )
      navigator.openExternalUrl(context, appendTrackingParams(url, trackingParams))
    } else if (isWebUrl(url)) {
      // Web and plain-text urls open without tracking parameters; a url matching none of the
      // checks opens nothing.
      navigator.openWebUrl(activity, url)
    } else if (isPlainText(url)) {
      navigator.openLink(context, url)
    }
  }
}

/**
 * Same as [DeeplinkRouter.openCard], for callers that pass the router as the first argument.
 */
@JvmName("openCardOf")
public fun openCard(
  router: DeeplinkRouter,
  activity: Activity,
  card: ContentCardModel,
  deeplink: String?,
): Unit = router.openCard(activity, card, deeplink)
