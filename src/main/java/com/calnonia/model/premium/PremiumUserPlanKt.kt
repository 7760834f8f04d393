/*
 * Derives a user's premium state from a PremiumUserPlan's expiresAt and pausedAt, and computes the
 * new expiry after more days are bought. A null plan counts as neither expired nor ongoing. The
 * extension functions below forward to these top-level functions, and JvmName keeps their JVM
 * signatures from clashing.
 */
package com.calnonia.model.premium

import app.audio3.daysBetween
import app.audio3.now
import app.tip.status.isInFuture
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

/**
 * The check is strictly after, so at the exact expiry instant the plan is not yet expired.
 */
fun isExpired(plan: PremiumUserPlan?, now: Date = Date()): Boolean {
    val to = plan?.expiresAt ?: return false
    return now.compareTo(to) > 0
}

fun daysExpired(plan: PremiumUserPlan?, now: Date = Date()): Int {
    if (plan == null) return 0
    val date = plan.expiresAt ?: return 0

    // abs makes a future expiry count the same as a past one, and a missing plan or expiry gives
    // 0.
    return abs(date.time.daysBetween(now.time).toInt())
}

fun premiumOngoing(plan: PremiumUserPlan?): Boolean {
    if (plan == null) return false

    return when{
        // A plan paused before its expiry stays ongoing whatever the current time is.
        plan?.expiresAt != null && plan?.pausedAt != null -> (plan.expiresAt.time - plan.pausedAt.time) > 0
        plan?.expiresAt != null -> plan.expiresAt.isInFuture()
        else -> false
    }
}

fun validDaysExpired(plan: PremiumUserPlan?): Boolean {
    val days = daysExpired(plan)
    // Passes only 1 through 60, so 0 fails.
    return days in 1 until 61
}


fun getFinalExpirationDaysForPurchase(plan: PremiumUserPlan?, days: Int, now: Date = Date()): Calendar {
    var newDate: Calendar

    when{
        plan != null -> {
            val date = plan.expiresAt
            val pausedAt = plan.pausedAt
            val expirationDate = when {
                // Adds the time spent paused: paused on day 0, expiring on day 10 and now at day 3
                // gives day 13.
                pausedAt != null && date != null -> date.time + (now.time - pausedAt.time)
                pausedAt == null && date != null -> date.time
                else -> Calendar.getInstance().time.time
            }
            newDate = Calendar.getInstance()
            newDate.timeInMillis = expirationDate
        }
        else -> {
            newDate = now()
        }
    }

    // With days set to 30, the base of day 13 becomes day 43, rolling into the next year when
    // needed.
    newDate.add(Calendar.DAY_OF_YEAR, days)

    return newDate
}

/** premiumOngoing called on the plan; a null plan is not ongoing. */
@JvmName("premiumOngoingOf")
fun PremiumUserPlan?.premiumOngoing(): Boolean = premiumOngoing(this)

/** isExpired called on the plan; a null plan is not expired. */
@JvmName("isExpiredOf")
fun PremiumUserPlan?.isExpired(): Boolean = isExpired(this)

/** validDaysExpired called on the plan. */
@JvmName("validDaysExpiredOf")
fun PremiumUserPlan?.validDaysExpired(): Boolean = validDaysExpired(this)

/** [getFinalExpirationDaysForPurchase] called on the plan, as the purchase screens do. */
@JvmName("finalExpirationDaysForPurchase")
fun PremiumUserPlan?.getFinalExpirationDaysForPurchase(days: Int, now: Date = Date()): Calendar =
    getFinalExpirationDaysForPurchase(this, days, now)
