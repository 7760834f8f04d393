package resources

import com.calnonia.R

/** The drawable resources the ralrivio avatar composables name. */
object TipsterRepository {
    val avatarPlaceholder = R.drawable.avatar_placeholder
    val challengeAvatarPlaceholder = R.drawable.avatar_placeholder
    val badgeIcon = R.drawable.challenge_badge
}
