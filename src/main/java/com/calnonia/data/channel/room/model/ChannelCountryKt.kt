/*
 * Defines name constants for a channel's country fields and a mapper to CountryModel. Each full
 * name is channelCountryPrefix plus "_" plus the field name.
 */
@file:JvmName("ChannelCountryKt")

package com.calnonia.data.channel.room.model

import com.calnonia.model.country.CountryModel

const val channelCountryId = "channel_country__id"

const val channelCountryCode = "channel_country__code"

const val channelCountryName = "channel_country__name"

const val channelCountryPrefix = "channel_country_"

/**
 * shortCode is always set to an empty string because ChannelCountry has no such field.
 */
fun ChannelCountry.mapToModel() = CountryModel(
    this.id,
    this.code,
    this.name, shortCode = ""
)
