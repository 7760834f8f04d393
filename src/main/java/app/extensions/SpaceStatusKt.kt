/*
 * Decodes a space's channel status from its numeric status code and offers two checks on it; each
 * read decodes the code again.
 */
package app.extensions

import com.calnonia.presentation.chat.status.ChannelStatus as SpaceChannelStatus
import com.calnonia.model.spaces.SpaceModel

val SpaceModel.isDefined: Boolean get() = channelStatus != SpaceChannelStatus.UNDEFINED

val SpaceModel.isEmpty: Boolean get() = channelStatus == SpaceChannelStatus.EMPTY

val SpaceModel.channelStatus: SpaceChannelStatus get() = SpaceChannelStatus.fromCode(statusCodeInChannel)
