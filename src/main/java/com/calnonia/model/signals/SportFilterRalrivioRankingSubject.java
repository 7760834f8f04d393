/*
 * Holds the current sport filter for the ralrivio ranking in one shared BehaviorSubject. publish
 * pushes a new sport and getObservable exposes the stream. A new subscriber first gets the latest
 * sport, if one was published, and then later changes.
 */
package com.calnonia.model.signals;

import com.calnonia.model.sport.Sport;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide sport filter for the ralrivio ranking. It is separate from SportFilterTipsSubject,
 * so publishing here leaves the tips filter unchanged.
 */
public final class SportFilterRalrivioRankingSubject {
    public static final SportFilterRalrivioRankingSubject INSTANCE = new SportFilterRalrivioRankingSubject();
    /**
     * Starts empty, so until the first publish, subscribers receive nothing.
     */
    private static final BehaviorSubject<Sport> startSessionSubject;

    private SportFilterRalrivioRankingSubject() {
    }

    static {
        BehaviorSubject<Sport> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create()");
        startSessionSubject = subject;
    }

    public final Flowable<Sport> getObservable() {
        // Each call makes a new Flowable on the same subject; BUFFER queues values without bound
        // when a subscriber is slow.
        Flowable<Sport> flowable = startSessionSubject.toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "startSessionSubject.toFl\u2026kpressureStrategy.BUFFER)");
        return flowable;
    }

    public final void publish(Sport sport) {
        Intrinsics.checkNotNullParameter(sport, "filter");
        startSessionSubject.onNext(sport);
    }
}
