/*
 * Gives its fragment subclass a Dagger Hilt fragment component, a context wrapped around the host,
 * and one-time injection through ChatRoomUserNameFragmentInjector. Both onAttach overloads build
 * the wrapper and then call inject(), which a flag limits to one run per instance. getContext
 * returns the stored wrapper. onGetLayoutInflater clones the inflater into a wrapper tied to this
 * fragment. Injection and the view-model factory share one lazily built component manager.
 */
package com.calnonia.presentation.chat_room.username;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChatRoomUserNameFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {

    /**
     * Built from the first attached host context and never replaced, which is why
     * onAttach(Activity) rejects a different host activity.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    // Creates the component context on first use.
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same host context as the wrapper, so the flag reflects the first
            // attachment only.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: no lock once the manager exists, and only one manager even if
        // threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Override to provide a different component manager. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call so a re-entrant inject() does nothing.
            injected = true;
            ((ChatRoomUserNameFragmentInjector) generatedComponent()).injectFragment((ChatRoomUserNameFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null, so this returns null when the flag is
        // false and the old wrapper when it is true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) can itself call the Activity overload, so these steps may run
        // twice; the null check and the injected flag make the repeat a no-op.
        ensureComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment rather than
        // the plain host context.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Example: the first attach sees a null wrapper and passes; reattaching to a different
        // activity fails this state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureComponentContext();
        inject();
    }
}
