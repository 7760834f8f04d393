/*
 * Country data for a channel, where every field is a non-null string.
 */
package com.calnonia.data.channel.room.model

data class ChannelCountry(
    val id: String,
    val code: String,
    val name: String
)
