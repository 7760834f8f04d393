/*
 * Optional media details stored as nullable columns inside a message row.
 */
package com.calnonia.data.message.room.model

data class MessageExtraEntity(
    val height: Int?, val width: Int?,
    val title: String?, val videoSource: String?, val liveRecommendation: Boolean?
)
