package avatar

import androidx.compose.runtime.Composable
import app.ralrivio.avatar.RalrivioProfileAvatarEmpty
import app.ralrivio.avatar.RalrivioProfileChallengeAvatar
import app.ralrivio.avatar.RalrivioProfilePremiumAvatar

/*
 * The profile avatars under the names and argument names the tipster profile screen uses.
 */

/** The challenge avatar; showAddImage shows the add badge while there is no logo. */
@Composable
fun TipsterProfileChallengeAvatar(ralrivioLogo: String?, showAddImage: Boolean) =
    RalrivioProfileChallengeAvatar(imageUrl = ralrivioLogo, showBadge = showAddImage)

@Composable
fun TipsterProfilePremiumAvatar(imageUrl: String?) = RalrivioProfilePremiumAvatar(imageUrl = imageUrl)

@Composable
fun TipsterProfileAvatarEmpty() = RalrivioProfileAvatarEmpty()
