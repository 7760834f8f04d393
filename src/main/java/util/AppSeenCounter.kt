package util

import android.content.Context

/**
 * Counts the days on which the app was opened. Each day seen is kept as one entry in private
 * preferences; track adds today, trim drops the days older than the last thirty.
 */
object AppSeenCounter {
    private const val PREFERENCES_NAME = "app_seen_counter"
    private const val KEY_DAYS = "app_seen_counter.days"
    private const val KEPT_DAYS = 30L
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    private fun today(): Long = System.currentTimeMillis() / DAY_MILLIS

    private fun days(context: Context): Set<String> =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getStringSet(KEY_DAYS, emptySet()).orEmpty()

    private fun save(context: Context, days: Set<String>) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .edit().putStringSet(KEY_DAYS, days).apply()
    }

    /** Records today; a second visit on the same day adds nothing. */
    fun track(context: Context) {
        save(context, days(context) + today().toString())
    }

    /** Keeps only the days within the last thirty, today included. */
    fun trim(context: Context) {
        val oldestKept = today() - KEPT_DAYS + 1
        save(context, days(context).filter { (it.toLongOrNull() ?: 0L) >= oldestKept }.toSet())
    }
}
