/*
 * Holds a bookie with its logo links as two flat nullable strings rather than a nested object.
 */
package com.calnonia.data.bookie.room.model

data class BookieEntity(
    val id: String,

    val code: String,

    val name: String,

    val url: String,

    val logo: String?,

    val smallLogo: String?,

    val active: Boolean?,
)
