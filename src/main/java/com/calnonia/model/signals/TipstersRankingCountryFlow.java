/*
 * Shares the tipsters ranking country filter as a coroutine MutableSharedFlow that is created
 * lazily on first use. getMyFlow returns the flow itself, so collectors and emitters use the same
 * instance, and publish emits into it.
 */
package com.calnonia.model.signals;

import com.calnonia.presentation.tipsters.country_filter.CountryFilter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class TipstersRankingCountryFlow {
    public static final TipstersRankingCountryFlow INSTANCE = new TipstersRankingCountryFlow();
    private static final Lazy<MutableSharedFlow<CountryFilter>> myFlowDelegate = LazyKt.lazy(new Function0<MutableSharedFlow<CountryFilter>>() {
        public final MutableSharedFlow<CountryFilter> invoke() {
            // Replay 1 gives new collectors the last filter. With no extra buffer and DROP_OLDEST,
            // emit never suspends; it replaces the old value instead.
            return SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        }
    });

    private TipstersRankingCountryFlow() {
    }

    public final MutableSharedFlow<CountryFilter> getMyFlow() {
        return myFlowDelegate.getValue();
    }

    public final Object publish(CountryFilter filter, Continuation<? super Unit> continuation) {
        Object emit = getMyFlow().emit(filter, continuation);
        // If emit did suspend, the suspension marker is passed up to the caller; otherwise Unit is
        // returned.
        if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        }
        return Unit.INSTANCE;
    }
}
