package com.calnonia.presentation.walkthrough;

import com.calnonia.model.ralrivio.RankedRalrivio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A shared singleton click handler that ignores the ralrivio.
 */
final class NoOpRalrivioClick extends Lambda<Unit> implements Function1<RankedRalrivio, Unit> {
    public static final NoOpRalrivioClick INSTANCE = new NoOpRalrivioClick();

    @Override
    public Unit invoke(RankedRalrivio rankedRalrivio) {
        return onRalrivioClicked(rankedRalrivio);
    }

    NoOpRalrivioClick() {
        super(1);
    }

    public Unit onRalrivioClicked(RankedRalrivio rankedRalrivio) {
        // Even while doing nothing, a null ralrivio is still rejected with an exception.
        Intrinsics.checkNotNullParameter(rankedRalrivio, "it");
        return Unit.INSTANCE;
    }
}
