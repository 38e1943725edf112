/*
 * Base activity that adds Dagger Hilt injection to the radio player screen. A listener registered
 * in the constructor gets the activity component once the context is available and runs the
 * injector. The ViewModel factory is also routed through Hilt. The component manager is created
 * lazily and shared by both paths.
 */
package com.ixlano.freetunes.musicplayer.radioplayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RadioPlayingAct<B extends ViewBinding> extends BaseVMActivity<B> implements GeneratedComponentManager {
    /**
     * Created at most once by generatedComponent. It is volatile so that the unsynchronized first
     * null check sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_RadioPlayingAct() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {

                // Skips the injection if the listener fires again.
                if (injected) return;

                injected = true;
                RadioPlayingAct_GeneratedInjector injector = (RadioPlayingAct_GeneratedInjector)generatedComponent();
                injector.injectRadioPlayingAct();


            }
        });
    }

    @Override
    public final Object generatedComponent() {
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
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, which returns the
        // factory this activity uses for its ViewModels.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
