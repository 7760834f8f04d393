/*
 * Pairs a required channel with five nullable related records: status, onboarding, visit time,
 * country and premium plan.
 */
package com.calnonia.data.channel.room.model

data class ChannelRalrivioDataBaseView(
    val channel: ChannelEntity,
    val statusEntity: RalrivioStatusChannel?,
    val onboarding: RalrivioFromOnboarding?,
    val visitTime: ChannelVisitTimeEntityForView?,
    val country: ChannelCountry?,
    val premiumExpiration: ChannelUserPremiumPlan?,
)
