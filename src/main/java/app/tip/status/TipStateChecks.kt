/*
 * Derives a tip's display state from its flags and ISO timestamps, counting a null timestamp as 0
 * milliseconds; several checks build on one another.
 */
package app.tip.status

import app.audio3.millisFromNowIso
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipFormattedOdd
import com.calnonia.model.tip.TipOddFormatType

fun Tip.isAvailable() : Boolean {
    // This reads as availableTip() || (isTimer() && isTimerLocked()), since && binds tighter than
    // ||.
    return availableTip() || isTimer() && isTimerLocked()
}

fun Tip.isFinished() : Boolean {
    val finishedAtMillis = finishedAt?.millisFromNowIso() ?: 0L
    return validFinishedAt().and(finishedAtMillis <= 0)
}

fun Tip.isLocked() : Boolean {
    return (isPaid() || isPremium()) && !hasNotStarted()
}

fun Tip.isTimerUnlocked() : Boolean {
    return isTimer() && isUnlocked()
}

fun Tip.isUnlocked() : Boolean {
    val unlockedAtMillis = unlockedAt?.millisFromNowIso() ?: 0L
    return unlockedAtMillis > 0L
}

fun Tip.isOwnedPending() : Boolean {
    return owned() && !isFinished() && notValidResult()
}

fun Tip.isFreeAvailable() : Boolean {
    // The ! negates hasNotStarted().and(!isLive()) as a whole, because member calls bind tighter
    // than prefix !.
    return (!opened()).and(!hasNotStarted().and(!isLive())).and(!validResult()).and(isFree()).and(!owned())
}

fun Tip.isBuyable() : Boolean {
    return (!opened()).and(!hasNotStarted().and(!isLive())).and(!validResult()).and(
        isPaid().or(isPremium()).or(isTimer().and(isUnlocked())).or(isPremiumIncluded())
    ) && !owned()
}

fun Tip.isSalesPaused() : Boolean {
    return pausedSales() && (isLocked() || isTimerUnlocked())
}

fun Tip.hasNotStarted() : Boolean {
    val startedAtMillis = startedAt?.millisFromNowIso() ?: 0L
    return startedAt != null && startedAtMillis <= 0L
}

fun Tip.isTimerLocked() : Boolean {
    val unlockedAtMillis =  unlockedAt?.millisFromNowIso() ?: 0L
    // A null unlockedAt counts as locked, so this is always the negation of isUnlocked.
    return unlockedAtMillis <= 0L
}

fun Tip.getDisplayOdds(): String {
    if (rate == 0f) return "-"
    // Valid formatted odds are used when the format is known. Otherwise the rate is shown with two
    // decimals, or an empty string when rate is null.
    return formattedOdds?.takeIf(TipFormattedOdd::isValid)?.let {
        when (formatOddSelected) {
            TipOddFormatType.DECIMAL -> it.decimal
            TipOddFormatType.FRACTIONAL -> it.fractional
            TipOddFormatType.AMERICAN -> it.american
            else -> null
        }
    } ?: rate?.formatRateTwoDecimals().orEmpty()
}
