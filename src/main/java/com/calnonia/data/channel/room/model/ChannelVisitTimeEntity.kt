/*
 * Pairs an id with an optional visit time, which is null by default.
 */
package com.calnonia.data.channel.room.model

data class ChannelVisitTimeEntity(
    val id: String,

    val visitTime: Long? = null,
)
