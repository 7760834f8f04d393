package publisher

import app.brarivex.chat.bindPublisherListener
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment

/**
 * Connects the channel's publisher to the screen, once the owner's publisher is shown.
 */
fun BrariVexPublicChannelFragment.setupPublisher() = bindPublisherListener(this)
