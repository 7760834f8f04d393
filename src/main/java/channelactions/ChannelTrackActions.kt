package channelactions

import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter

/**
 * The audio player reports the message its track comes from: when that message is loaded in this
 * channel, the list scrolls to it and highlights it. Tracks of other channels are left alone.
 */
fun BrariVexPublicChannelPresenter.handleTrackInfo(messageId: String?, trackName: String?) {
    if (messageId.isNullOrEmpty()) return
    val index = messages.toList().indexOfFirst { it.id == messageId }
    if (index != -1) {
        view?.scrollToPosition(index, true, highlight = true)
    }
}
