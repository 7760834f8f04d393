/*
 * Resolves the TipstersPresenter from Koin when invoked, and serves as the initializer of a lazy
 * property. Each invoke finds the Koin instance through the stored ComponentCallbacks and asks the
 * root scope for a presenter using the stored qualifier and parameters.
 */
package com.calnonia.presentation.walkthrough;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PresenterProvider extends Lambda<TipstersPresenter> implements Function0<TipstersPresenter> {
    final ComponentCallbacks val$callbacks;
    final org.koin.core.qualifier.Qualifier val$qualifier;
    final Function0<org.koin.core.parameter.ParametersHolder> val$parameters;

    @Override
    public final TipstersPresenter invoke() {
        ComponentCallbacks componentCallbacks = this.val$callbacks;
        // The lookup runs on every invoke. The fragment wraps this provider in a synchronized
        // lazy, so in practice it runs once per fragment instance.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TipstersPresenter.class), this.val$qualifier, this.val$parameters);
    }

    public PresenterProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.val$callbacks = callbacks;
        this.val$qualifier = qualifier;
        this.val$parameters = parameters;
    }
}
