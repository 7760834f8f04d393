package com.calnonia.presentation.spaces.adapter.pager

import android.app.Activity
import app.banner.BannerNavigator
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.navigation.DeeplinkRouter

/** [BannerNavigator.openCard] with the card as model and its deeplink as id, as the banner pages pass them. */
internal fun BannerNavigator.openCard(router: DeeplinkRouter, activity: Activity, model: ContentCardModel, id: String?) =
    openCard(router = router, activity = activity, card = model, deeplink = id)
