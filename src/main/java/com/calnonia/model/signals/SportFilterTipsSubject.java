/*
 * Holds the current sport filter for tips in one shared BehaviorSubject. publish sets it and
 * getObservable streams it, giving each new subscriber the latest sport, if any, before later
 * changes.
 */
package com.calnonia.model.signals;

import com.calnonia.model.sport.Sport;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class SportFilterTipsSubject {
    public static final SportFilterTipsSubject INSTANCE = new SportFilterTipsSubject();
    /**
     * Empty until the first publish, so early subscribers wait for a value.
     */
    private static final BehaviorSubject<Sport> startSessionSubject;

    private SportFilterTipsSubject() {
    }

    static {
        BehaviorSubject<Sport> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create()");
        startSessionSubject = subject;
    }

    public final Flowable<Sport> getObservable() {
        Flowable<Sport> flowable = startSessionSubject.toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "startSessionSubject.toFl\u2026kpressureStrategy.BUFFER)");
        return flowable;
    }

    public final void publish(Sport sport) {
        Intrinsics.checkNotNullParameter(sport, "filter");
        // Null sports are rejected above, so subscribers never see null.
        startSessionSubject.onNext(sport);
    }
}
