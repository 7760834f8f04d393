/*
 * Resolves the app's Navigator from Koin when invoked, and serves as the initializer of a lazy
 * property. Each invoke finds the Koin instance through the stored ComponentCallbacks and asks its
 * root scope for a Navigator using the stored qualifier and parameters.
 */
package com.calnonia.presentation.walkthrough;

import android.content.ComponentCallbacks;

import com.calnonia.navigation.Navigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * When the qualifier and parameters are null, as the fragment passes them, the lookup requests the
 * unqualified Navigator definition with no injected parameters.
 */
public final class NavigatorProvider extends Lambda<Navigator> implements Function0<Navigator> {
    final ComponentCallbacks val$callbacks;
    final org.koin.core.qualifier.Qualifier val$qualifier;
    final Function0<org.koin.core.parameter.ParametersHolder> val$parameters;

    @Override
    public final Navigator invoke() {
        ComponentCallbacks componentCallbacks = this.val$callbacks;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Navigator.class), this.val$qualifier, this.val$parameters);
    }

    public NavigatorProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.val$callbacks = callbacks;
        this.val$qualifier = qualifier;
        this.val$parameters = parameters;
    }
}
