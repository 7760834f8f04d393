/*
 * Base class that injects the profile fragment through Hilt's fragment component once the fragment
 * is attached. It also makes the fragment's context and layout inflater wrap the fragment, so
 * lookups from them reach that component. Both onAttach overloads build the wrapped context and
 * call inject(). A null guard and the injected flag turn repeat calls into no-ops.
 * onAttach(Activity) also refuses a second attach to a different activity.
 */
package com.calnonia.presentation.chat_room.profile;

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

public abstract class Hilt_ChatRoomProfileRalrivioFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
    /**
     * Created from the first non-null base context and then kept. Later attaches reuse it rather
     * than rebuilding it.
     */
    private ContextWrapper componentContext;

    /**
     * Stays false until initializeComponentContext runs. Before the first attach, getContext()
     * therefore returns null whenever the base context is null.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, from the same base context that the wrapper was built on.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            // Double-checked locking on a volatile field, so concurrent callers end up sharing one
            // manager.
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the component call, so neither overload can inject twice, even if one
            // runs inside the other.
            injected = true;
            ChatRoomProfileFragmentComponent component = ((ChatRoomProfileFragmentComponent) generatedComponent());
            ChatRoomProfileRalrivioFragment unsafeCasted = (ChatRoomProfileRalrivioFragment) UnsafeCasts.unsafeCast(this);
            component.injectFragment(unsafeCasted);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Example: after detaching, the base context is null. With the flag false this returns
        // null; with it true it returns the wrapper cached at the first attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // If the superclass routes onAttach(Context) into onAttach(Activity), as androidx Fragment
        // does, both overrides run for one attach. The second pass then changes nothing.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps both the inflater and this fragment, so views inflated through
        // it see a context tied to the fragment.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails with the given message when a wrapper already exists and belongs to a different
        // activity than the one now attaching. On the first attach the wrapper is null, so the
        // check passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
