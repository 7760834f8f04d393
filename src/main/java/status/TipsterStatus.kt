package status

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnonia.R

/**
 * The status shown in the banner above a channel: the tipster's pauses and the user's premium
 * state. primaryTextRes holds secondaryTextRes, which is shown in bold; the paused texts take
 * the pause date and the expiring one the days left. actionText labels the banner's button.
 */
enum class TipsterStatus(
    @DrawableRes val backgroundRes: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val primaryTextRes: Int,
    @StringRes val secondaryTextRes: Int,
    @StringRes val actionText: Int,
) {
    RALRIVIO_PAUSED(
        R.drawable.background_tip_detail_status_red,
        R.drawable.ic_paused_status_icon,
        R.string.channel_status_ralrivio_paused_title,
        R.string.channel_status_ralrivio_paused_text,
        R.string.channel_status_ralrivio_paused_bold,
        R.string.channel_status_action_more_info,
    ),
    PREMIUM_PAUSED(
        R.drawable.background_tip_detail_status_red,
        R.drawable.ic_paused_status_icon,
        R.string.channel_status_premium_paused_title,
        R.string.channel_status_premium_paused_text,
        R.string.channel_status_premium_paused_bold,
        R.string.channel_status_action_more_info,
    ),
    PREMIUM_EXPIRED(
        R.drawable.background_tip_detail_status_yellow,
        R.drawable.ic_will_expire_status_icon,
        R.string.channel_status_premium_expired_title,
        R.string.channel_status_premium_expired_text,
        R.string.channel_status_premium_expired_bold,
        R.string.channel_status_action_renew,
    ),
    PREMIUM_WILL_EXPIRE_SOON(
        R.drawable.background_tip_detail_status_yellow,
        R.drawable.ic_will_expire_status_icon,
        R.string.channel_status_premium_expiring_title,
        R.string.channel_status_premium_expiring_text,
        R.string.channel_status_premium_expiring_bold,
        R.string.channel_status_action_renew,
    ),
    PREMIUM_IN_PROMOTION(
        R.drawable.background_tip_detail_status_green,
        R.drawable.ic_promotion_status_icon,
        R.string.channel_status_premium_promotion_title,
        R.string.channel_status_premium_promotion_text,
        R.string.channel_status_premium_promotion_bold,
        R.string.channel_status_action_get_premium,
    ),
}
