package extensions

import app.extensions.buildTipUri
import app.extensions.channelStatus
import app.extensions.errorMessage
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.Tip
import com.calnonia.model.user.User
import com.calnonia.presentation.chat.status.ChannelStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The bookie link of a tip with the tip's details added, as the tip cards open it. */
fun buildBookieUrl(url: String, tip: Tip): String = url.buildTipUri(tip)

/** Runs the upstream of the flow on the IO dispatcher. */
fun <T> Flow<T>.flowOnBackground(): Flow<T> = flowOn(Dispatchers.IO)

/** A space that has a premium channel section. */
fun SpaceModel.isPremiumSpace(): Boolean = getSectionByType(SpaceSectionType.PREMIUM_CHANNEL) != null

/** A space whose premium the ralrivio has paused. */
fun SpaceModel.isPremiumDisabled(): Boolean = channelStatus == ChannelStatus.PREMIUM_PAUSED

/** A logged user who is a ralrivio; null is not. */
fun User?.isValidTipster(): Boolean = this?.ralrivio == true

/** The message to show for an error. */
fun Throwable.toErrorMessage(): String = errorMessage
