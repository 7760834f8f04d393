/*
 * Lists the five feed categories; declaration order fixes each ordinal.
 */
package feed.category

enum class FeedCategory {
    MESSAGE,
    LIVE,
    PREMIUM,
    FREE,
    STREAK;
}
