package resources

import com.calnonia.R

/** The string resources the spaces composables name. */
object Strings {
    val spaceEmptyStateAction = R.string.space_empty_state_action
    val spaceFiltersFirstLabel = R.string.space_filters_all
    val spaceFiltersSecondLabel = R.string.space_filters_premium
    val spaceFiltersThirdLabel = R.string.space_filters_special
    val spaceFiltersFourthLabel = R.string.space_filters_free
}

/** The drawable resources the spaces composables name. */
object Drawables {
    val spaceFiltersFirstIcon = R.drawable.ic_premium
    val spaceFiltersSecondIcon = R.drawable.challenge_badge
}
