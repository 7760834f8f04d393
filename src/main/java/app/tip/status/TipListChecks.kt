package app.tip.status

import com.calnonia.model.tip.Tip

/** The tips list's names for the state checks: the content can be opened (see [isAvailable]). */
fun Tip.isContentVisible(): Boolean = isAvailable()

/** The match has started, so the tip can no longer be bought (see [hasNotStarted]). */
fun Tip.isExpired(): Boolean = hasNotStarted()

/** Property forms of [Tip.isPremium] and [Tip.isPaid]. */
val Tip.isPremium: Boolean get() = isPremium()

val Tip.isPaid: Boolean get() = isPaid()

/** Call forms of [Tip.isOwnedPending] and of "the tip has its result". */
@JvmName("isOwnedPendingOf")
fun isOwnedPending(tip: Tip): Boolean = tip.isOwnedPending()

fun isResolved(tip: Tip): Boolean = tip.validResult()
