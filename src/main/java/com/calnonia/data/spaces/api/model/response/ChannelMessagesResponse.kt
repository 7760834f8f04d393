/*
 * Response carrying a page of channel messages together with the tips, polls and matches delivered
 * alongside them.
 */
package com.calnonia.data.spaces.api.model.response

import com.calnonia.data.poll.api.model.PollApiModel
import com.calnonia.data.spaces.api.model.ChannelMessageApiModel
import com.calnonia.data.tip.api.model.MatchApiModel
import com.calnonia.data.tip.api.model.TipApiModel

/**
 * Only messages is non-null; callers must null-check tips, polls and matches.
 */
class ChannelMessagesResponse(
    val messages: List<ChannelMessageApiModel>,
    val tips: List<TipApiModel>?,
    val polls: List<PollApiModel>?,
    val matches: List<MatchApiModel>?
)
