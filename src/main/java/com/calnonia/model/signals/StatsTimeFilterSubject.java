/*
 * Broadcasts changes to the stats time filter through one shared PublishSubject. Unlike the
 * BehaviorSubject signals, nothing is replayed: a subscriber sees only filters published after it
 * subscribes, so any filter published earlier is missed.
 */
package com.calnonia.model.signals;

import app.stats.FilterStatsTime;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class StatsTimeFilterSubject {
    public static final StatsTimeFilterSubject INSTANCE = new StatsTimeFilterSubject();
    /**
     * Created once in the static block and shared by every caller of INSTANCE.
     */
    private static final PublishSubject<FilterStatsTime> startSessionSubject;

    private StatsTimeFilterSubject() {
    }

    static {
        PublishSubject<FilterStatsTime> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create()");
        startSessionSubject = subject;
    }

    public final Flowable<FilterStatsTime> getObservable() {
        // BUFFER queues values without bound for slow subscribers.
        Flowable<FilterStatsTime> flowable = startSessionSubject.toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "startSessionSubject.toFl\u2026kpressureStrategy.BUFFER)");
        return flowable;
    }

    public final void publish(FilterStatsTime timeFilterOption) {
        Intrinsics.checkNotNullParameter(timeFilterOption, "filter");
        // With no subscribers, the value is simply lost.
        startSessionSubject.onNext(timeFilterOption);
    }
}
