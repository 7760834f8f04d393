/*
 * Two-way like choice; TrackLikedTipViewUseCase picks its event name from it.
 */
package app.analytics4

enum class LikeAction {
    GIVE,
    REMOVE
}
