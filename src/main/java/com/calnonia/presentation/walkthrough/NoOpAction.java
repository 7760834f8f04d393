/*
 * A shared zero-argument callback that does nothing and returns Unit, for callers that require an
 * action where none is wanted.
 */
package com.calnonia.presentation.walkthrough;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Unit invoke() {
        return onEmptyAction();
    }

    NoOpAction() {
        super(0);
    }

    public Unit onEmptyAction() {
        return Unit.INSTANCE;
    }
}
