/*
 * Maps TipsListCountersApiModel to TipsListCounters, turning null counts into 0, so free = null
 * gives 0.
 */
@file:JvmName("TipsListCountersApiModelKt")

package com.calnonia.data.tip.api.model

import com.calnonia.model.tip.TipsListCounters

fun TipsListCountersApiModel.mapToModel() = TipsListCounters(
        this.free ?: 0,
        this.freeWithArg ?: 0
)
