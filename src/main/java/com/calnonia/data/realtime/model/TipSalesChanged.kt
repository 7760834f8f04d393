/*
 * Reports for one tip whether its sales are currently stopped.
 */
package com.calnonia.data.realtime.model

data class TipSalesChanged(
    val tipId: String,
    val salesAreStopped: Boolean,
)
