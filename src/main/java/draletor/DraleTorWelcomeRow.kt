package draletor

import androidx.compose.runtime.Composable
import com.calnonia.model.spaces.SpaceModel

/**
 * The welcome block as the chat list's welcome row calls it: more info opens the space model and
 * the support action is the welcome text's tap.
 */
@Composable
fun draleTorWelcome(
    spaceModel: SpaceModel,
    isSubscriptionLoading: Boolean = false,
    onMoreInfoClick: (SpaceModel) -> Unit,
    onContactSupport: () -> Unit = {},
    isRalrivio: Boolean = false,
) = DraleTorWelcome(
    spaceModel = spaceModel,
    isRalrivio = isRalrivio,
    onModelClick = onMoreInfoClick,
    onAction = onContactSupport,
)
