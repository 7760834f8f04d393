package app.likes

import app.analytics4.LikeAction
import com.calnonia.presentation.special.DraleTorPresenter

/**
 * Applies a like given or removed to the tip in the loaded messages, its count included, and shows
 * the messages again. A tip that is not loaded is left alone.
 */
internal fun DraleTorPresenter.updateLike(action: LikeAction, tipId: String) {
    val index = ralrivioMessages.indexOfFirst { it.tip?.id == tipId }
    if (index < 0) return
    val message = ralrivioMessages[index]
    val tip = message.tip ?: return
    val liked = action == LikeAction.GIVE
    val count = (tip.likesCount() + if (liked) 1 else -1).coerceAtLeast(0)
    ralrivioMessages[index] = message.copy(tip = tip.copy(liked = liked, likesCount = count))
    view?.appendMessages(ralrivioMessages.toList())
}
