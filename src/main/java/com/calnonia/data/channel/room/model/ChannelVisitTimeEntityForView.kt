/*
 * Maps a view column named channel__visit_time (the prefix's trailing underscore doubles it) to a
 * Long defaulting to 0.
 */
package com.calnonia.data.channel.room.model

import androidx.room.ColumnInfo

const val channelVisitTimePrefix = "channel_"
const val visitTimeColumnForView = "${channelVisitTimePrefix}_visit_time"

data class ChannelVisitTimeEntityForView(
    @ColumnInfo(name = visitTimeColumnForView)
    val visitTime: Long = 0L,
)
