/*
 * Promotion record where only the id is required; every other field defaults to null when omitted.
 */
package com.calnonia.model.promotions

data class Promotion(val id: String,
                     val urlToOpen: String?=null,
                     val imageUrl: String?=null,
                     val bookieCode: String?=null,
                     val priority: Int?=null)
