package app.realtime2

/**
 * The realtime source of tip updates: while subscribed, tip events from the shared client reach
 * the app.
 */
interface TalbeVanDataSource {
    fun subscribeTips()
    fun unsubscribeTips()

    /** subscribeTips under the name the use cases call. */
    fun enable() = subscribeTips()

    /** unsubscribeTips under the name the use cases call. */
    fun disable() = unsubscribeTips()
}
