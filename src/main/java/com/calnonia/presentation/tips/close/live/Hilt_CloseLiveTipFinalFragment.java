package com.calnonia.presentation.tips.close.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import components.CloseLiveTipFinalComponent;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for CloseLiveTipFinalFragment. It injects through CloseLiveTipFinalComponent and returns a
 * cached context wrapper.
 */
public abstract class Hilt_CloseLiveTipFinalFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {
    private volatile f_2 componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean hasHiltContext;
    private boolean injected = false;

    private void initContextWrapper() {
        // Set once from the first attached context. Later calls keep the same wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = f_2.b(super.getContext(), this);
            this.hasHiltContext = ph.a_2.a(super.getContext());
        }
    }

    /**
     * Double-checked lock on a volatile field, so at most one component manager is created per
     * instance.
     */
    public final f_2 componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    protected void inject() {
        // Flagged before the call, so both attach overloads inject only once, even if injection
        // throws.
        if (!this.injected) {
            this.injected = true;
            ((CloseLiveTipFinalComponent) generatedComponent()).inject((CloseLiveTipFinalFragment) d_2.a(this));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is re-attached to a different activity while the old wrapper is
        // still cached.
        c_2.c(this.contextWrapper == null || f_2.d(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After the first attach has set hasHiltContext, the cached wrapper keeps being returned
        // even when the parent has no context.
        if (super.getContext() != null || this.hasHiltContext) {
            initContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(f_2.c(inflater, this));
    }
}
