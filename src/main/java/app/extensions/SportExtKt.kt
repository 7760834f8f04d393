/*
 * Looks up a sport's icons and localized name by its code with hyphens turned into underscores, so
 * the code ice-hockey looks up ice_hockey and the string key sport_ice_hockey.
 */
package app.extensions

import android.content.Context
import app.audio3.getString
import com.calnonia.model.sport.SportType
import com.calnonia.model.sport.Sport

val Sport.iconBig: Int inline get() = SportType.getFromName(code.replace("-", "_")).resIconBig

val Sport.icon: Int inline get() = SportType.getFromName(code.replace("-", "_")).resIcon

fun Sport.getLocalizedName(ctx: Context): String =
    getString(ctx, "sport_${code.replace("-", "_")}")

/** iconBig in call form. */
fun Sport.getIconBigRes(): Int = iconBig

/** icon in call form. */
fun Sport.getIconRes(): Int = icon
