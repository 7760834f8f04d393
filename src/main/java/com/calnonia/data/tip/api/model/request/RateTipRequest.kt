/*
 * Rating body: one integer score, serialized under the key score.
 */
package com.calnonia.data.tip.api.model.request

data class RateTipRequest(val score: Int)
