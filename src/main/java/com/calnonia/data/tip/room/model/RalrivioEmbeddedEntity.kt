/*
 * Embedded id, name and avatar URL; each defaults to an empty string.
 */
package com.calnonia.data.tip.room.model

data class RalrivioEmbeddedEntity(
    val id: String = "",
    val name: String = "",
    val avatarUrl: String = ""
)
