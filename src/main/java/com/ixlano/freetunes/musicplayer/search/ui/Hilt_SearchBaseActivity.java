/*
 * Connects the search activity to Hilt dependency injection, on top of BaseVMActivity. The
 * constructor registers a context-available listener. That listener runs the injector at most once
 * per instance, using the component that generatedComponent() returns. The
 * ActivityComponentManager behind it is built lazily under a lock. View models from the default
 * factory go through Hilt's activity factory, with the superclass factory as the fallback.
 */
package com.ixlano.freetunes.musicplayer.search.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SearchBaseActivity<B extends ViewBinding> extends BaseVMActivity<B>
        implements GeneratedComponentManager {
    public final Object componentManagerLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public Hilt_SearchBaseActivity() {
        super();
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                Hilt_SearchBaseActivity<B> activity = Hilt_SearchBaseActivity.this;
                // Setting the flag before calling the injector keeps injection to a single run,
                // even if this listener is invoked again.
                if (!activity.injected) {
                    activity.injected = true;
                    ((SearchBaseActivity_GeneratedInjector) activity.generatedComponent()).injectSearchBaseActivity();
                }
            }
            });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
