/*
 * Maps one premium subscription from JSON, keeping its timestamps as raw strings with no parsing.
 * Its "active" property is read from the "inscriptions_are_open" key, not from a key named
 * "active".
 */
package com.calnonia.data.ralrivio.api.model

import com.google.gson.annotations.SerializedName

data class RalrivioPremiumSubscriptionApiModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("ralrivio_id")
    val ralrivioId: String,
    @SerializedName("price")
    val price: Int,
    @SerializedName("inscriptions_are_open")
    val active: Boolean,
    @SerializedName("purchased")
    val purchased: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("started_at")
    val startedAt: String,
    @SerializedName("finished_at")
    val finishedAt: String,
)
