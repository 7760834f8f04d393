package media

/**
 * The profile media actions offered by ChangeMediaOptionsSheetFragment. The sheet's argument and
 * its result both carry the ordinal.
 */
enum class MediaOption {
    AVATAR, DELETE_AVATAR, COVER, MOVE_COVER
}
