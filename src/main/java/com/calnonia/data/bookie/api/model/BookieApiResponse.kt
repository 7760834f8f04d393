/*
 * Wraps the list of bookies read from the JSON key bookies.
 */
package com.calnonia.data.bookie.api.model

data class BookieApiResponse(
    val bookies: List<BookieApiModel>,
)
