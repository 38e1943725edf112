/*
 * Base for a view-binding activity that injects itself once, the first time its context becomes
 * available. The component comes through an ActivityComponentManager built lazily with
 * double-checked locking. The constructor's listener and generatedComponent() coordinate through
 * the injected flag and the manager. ViewModels come from Hilt's activity factory, which keeps the
 * superclass factory as fallback.
 */
package com.ixlano.freetunes.musicplayer.pro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * @param <B> 使用ViewBinding的布局
 */
public abstract class Hilt_ProTopChartsPlaylistAct<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  public Hilt_ProTopChartsPlaylistAct() {
    super();
    // Registering here means injection runs without subclasses having to call anything themselves.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Set before the injector call so that any later callback skips injection.
        if (!injected) {
          injected = true;
          ((ProTopChartsPlaylistAct_GeneratedInjector) generatedComponent()).injectProTopChartsPlaylistAct();
        }
      }
    });
  }

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // lazily created with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check under the lock so that threads racing on first use share one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Volatile so that the unsynchronized null check reads a fully initialized manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
