/*
 * Maps each space empty-state type to the UI value of the same name. The when needs a branch for
 * every enum constant.
 */
package app.tip.status

import com.calnonia.core.model.SpaceEmptyStateUiType
import com.calnonia.model.spaces.SpaceEmptyStateType

fun SpaceEmptyStateType.toUiType() = when (this) {
    SpaceEmptyStateType.ALL -> SpaceEmptyStateUiType.ALL
    SpaceEmptyStateType.PREMIUM -> SpaceEmptyStateUiType.PREMIUM
    SpaceEmptyStateType.SPECIAL -> SpaceEmptyStateUiType.SPECIAL
    SpaceEmptyStateType.FREE -> SpaceEmptyStateUiType.FREE
}
