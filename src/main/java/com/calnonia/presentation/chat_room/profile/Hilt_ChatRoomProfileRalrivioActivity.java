package com.calnonia.presentation.chat_room.profile;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import th.g_2;

public abstract class Hilt_ChatRoomProfileRalrivioActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
    private g_2 savedComponentManager;

    private volatile th.a_2 componentManagerInstance;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * This constructor is package-private, so only classes in this package can extend this class.
     */
    Hilt_ChatRoomProfileRalrivioActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection runs from this listener rather than from onCreate. The injected flag keeps it
        // to one pass.
        addOnContextAvailableListener(new g.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void initializeSavedState() {
        // When the application is not a wh.b_2, savedComponentManager stays null and onDestroy
        // skips its cleanup.
        boolean shouldCreate = getApplication() instanceof wh.b_2;
        if (shouldCreate) {
            savedComponentManager = componentManager().b();
            // Creation extras are passed only when b() is true.
            if (savedComponentManager.b()) {
                savedComponentManager.c(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final th.a_2 componentManager() {
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
    }

    protected th.a_2 createComponentManager() {
        return new th.a_2(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ChatRoomProfileActivityComponent component = ((ChatRoomProfileActivityComponent) generatedComponent());
            ChatRoomProfileRalrivioActivity unsafeCasted = (ChatRoomProfileRalrivioActivity) wh.d_2.a(this);
            component.injectActivity(unsafeCasted);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the superclass's setup is complete first.
        initializeSavedState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null whenever initializeSavedState skipped creation.
        if (savedComponentManager != null) {
            savedComponentManager.a();
        }
    }
}
