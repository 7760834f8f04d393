package com.calnonia.view.tip.welsavio

import android.content.Context
import android.util.AttributeSet
import feature.flag.FeatureFlagSystem

/**
 * The tip-of-the-day view of welsa_vio_fragment. WelsaVioViewBase injects it when it is built;
 * featureFlagSystem is the one member set from outside (WelsaVioMembersInjector).
 */
class WelsaVioView(context: Context, attrs: AttributeSet) : WelsaVioViewBase(context, attrs) {
  lateinit var featureFlagSystem: FeatureFlagSystem
}
