package app.tip.status

import com.calnonia.model.tip.Tip

/** The tip state checks in call form, for callers that pass the tip as an argument. */
object TipStateChecks {
    fun isAvailable(tip: Tip): Boolean = tip.isAvailable()
    fun isFinished(tip: Tip): Boolean = tip.isFinished()
    fun isLocked(tip: Tip): Boolean = tip.isLocked()
    fun isUnlocked(tip: Tip): Boolean = tip.isUnlocked()
    fun isOwnedPending(tip: Tip): Boolean = tip.isOwnedPending()
    fun isBuyable(tip: Tip): Boolean = tip.isBuyable()
    fun isSalesPaused(tip: Tip): Boolean = tip.isSalesPaused()
    fun hasNotStarted(tip: Tip): Boolean = tip.hasNotStarted()
    fun getDisplayOdds(tip: Tip): String = tip.getDisplayOdds()

    /** The value a tips list sorts by odds with: the tip's decimal rate, 0 when it has none. */
    fun sortKey(tip: Tip): Float = tip.rate ?: 0f
}
