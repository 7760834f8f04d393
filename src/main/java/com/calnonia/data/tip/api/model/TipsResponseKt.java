/*
 * Maps tip list counters from the API to the domain TipsListCounters, turning each missing count
 * into zero.
 */
package com.calnonia.data.tip.api.model;

import com.calnonia.model.tip.TipsListCounters;

import kotlin.jvm.internal.Intrinsics;

public final class TipsResponseKt {
    public static final TipsListCounters mapToModel(TipsListCountersApiModel tipsListCountersApiModel) {
        Intrinsics.checkNotNullParameter(tipsListCountersApiModel, "$this$mapToModel");
        Integer free = tipsListCountersApiModel.getFree();
        // For example, free null and freeWithArg 3 give counters (0, 3).
        int intValue = free != null ? free.intValue() : 0;
        Integer freeWithArg = tipsListCountersApiModel.getFreeWithArg();
        return new TipsListCounters(intValue, freeWithArg != null ? freeWithArg.intValue() : 0);
    }
}
