package com.calnonia.presentation.settings.promote

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnonia.R

/**
 * What the promote screen shares. The ordinal travels in the fragment arguments, so CHANNEL, the
 * first constant, is also the fallback when the argument is missing.
 */
enum class PromotionType(@DrawableRes val iconRes: Int, @StringRes val textRes: Int) {
    CHANNEL(R.drawable.ic_channel, R.string.promote_link_channel_title),
    PREMIUM_WEB(R.drawable.ic_premium, R.string.promote_link_premium_web_title),
}
