package app.banner

import android.app.Activity
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.navigation.DeeplinkRouter

/**
 * The holder the screens call openCard through; it does what [DeeplinkRouter.openCard] does.
 */
object BannerNavigator {
    fun openCard(router: DeeplinkRouter, activity: Activity, card: ContentCardModel, deeplink: String?) =
        router.openCard(activity, card, deeplink)
}
