/*
 * Ties a bookie id to a country code and a priority.
 */
package com.calnonia.model.tip

data class VerifiedBookieModel(val bookieId: String, val countryCode: String, val priority: Int)
