/*
 * Carries channel messages together with the tips, polls and matches sent alongside them. Those
 * three lists are nullable, so callers must null-check them.
 */
package com.calnonia.data.channel.api.model.responses

import com.calnonia.data.channel.api.model.ChannelMessageApiModel
import com.calnonia.data.poll.api.model.PollApiModel
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.Tip

class ChannelMessagesResponse(
    val messages: List<ChannelMessageApiModel>,
    val tips: List<Tip>?,
    val polls: List<PollApiModel>?,
    val matches: List<Match>?
)
