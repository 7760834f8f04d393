/*
 * Broadcasts updated User objects through one shared PublishSubject. publish sends a user and
 * getObservable streams them. No value is replayed, so only subscribers present at publish time
 * receive it.
 */
package com.calnonia.model.signals;

import com.calnonia.model.user.User;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateUserSubject {
    public static final UpdateUserSubject INSTANCE = new UpdateUserSubject();
    private static final PublishSubject<User> updateUserPublishSubject;

    private UpdateUserSubject() {
    }

    static {
        PublishSubject<User> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create()");
        updateUserPublishSubject = subject;
    }

    public final Flowable<User> getObservable() {
        Flowable<User> flowable = updateUserPublishSubject.toFlowable(BackpressureStrategy.BUFFER);
        // BUFFER keeps every update for a slow subscriber instead of dropping any.
        Intrinsics.checkNotNullExpressionValue(flowable, "updateUserPublishSubject.toFlowable(BUFFER)");
        return flowable;
    }

    public final void publish(User user) {
        // A null user fails here, before it reaches subscribers.
        Intrinsics.checkNotNullParameter(user, "element");
        updateUserPublishSubject.onNext(user);
    }
}
