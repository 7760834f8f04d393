/*
 * Broadcasts session strings through one shared BehaviorSubject. publish pushes a session and
 * getObservable streams them, and each new subscriber first receives the most recent session, if
 * any.
 */
package com.calnonia.model.signals;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

public final class StartSessionSubject {
    public static final StartSessionSubject INSTANCE = new StartSessionSubject();
    private static final BehaviorSubject<String> startSessionSubject;

    private StartSessionSubject() {
    }

    static {
        BehaviorSubject<String> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "BehaviorSubject.create()");
        startSessionSubject = subject;
    }

    public final Flowable<String> getObservable() {
        // BUFFER keeps every value for a slow subscriber rather than dropping any.
        Flowable<String> flowable = startSessionSubject.toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "startSessionSubject.toFl\u2026kpressureStrategy.BUFFER)");
        return flowable;
    }

    public final void publish(String str) {
        // A null session fails here and never reaches subscribers.
        Intrinsics.checkNotNullParameter(str, "session");
        startSessionSubject.onNext(str);
    }
}
