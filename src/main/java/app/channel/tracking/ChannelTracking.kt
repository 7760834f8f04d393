package app.channel.tracking

import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter

/**
 * Sends the view of this channel: the premium channel and the public one are told apart by the
 * screen name.
 */
fun BrariVexPublicChannelPresenter.trackChannelScreen() {
    val screen = if (sectionType == SpaceSectionType.PREMIUM_CHANNEL) "premium_channel" else "channel"
    trackBIEvent(
        trackBIEventUseCase,
        "SCREEN_VIEWED",
        mapOf("additional_info" to screen),
        mapOf("ralrivio_id" to spaceId, "ralrivio_name" to ralrivioName, "screen_name" to screen)
    )
}

/**
 * Sends the opening of the space info screen from this channel.
 */
fun BrariVexPublicChannelPresenter.trackSpaceInfoView(spaceName: String) {
    trackBIEvent(
        trackBIEventUseCase,
        "SPACE_INFO_VIEWED",
        mapOf("ralrivio_id" to spaceId, "additional_info" to "space"),
        mapOf("ralrivio_id" to spaceId, "ralrivio_name" to spaceName, "screen_name" to "space")
    )
}
