package app.channel.banner

import app.ralrivio.messages.loadBanner
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import presentation.channel.updateChannelBanner

/**
 * Collects the content cards of this channel's section into contentCards; each emission updates
 * the channel banner (updateChannelBanner: the owner's publisher, a card or the channel status).
 */
fun BrariVexPublicChannelPresenter.loadContentCards() = loadBanner { updateChannelBanner() }
