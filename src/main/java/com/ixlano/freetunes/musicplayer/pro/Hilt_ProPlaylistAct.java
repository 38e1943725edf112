/*
 * Base for a view-binding activity that injects itself once, as soon as its context is available.
 * It relies on an ActivityComponentManager that is created on first request. The constructor's
 * listener and generatedComponent() share the injected flag and the manager. ViewModel creation
 * goes through Hilt's activity factory, with the superclass factory as fallback.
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
public abstract class Hilt_ProPlaylistAct<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  public Hilt_ProPlaylistAct() {
    super();
    // The callback waits for a context because injection needs the activity component, which is
    // tied to that context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Guards against a second injection if the callback fires again.
        if (!injected) {
          injected = true;
          ((ProPlaylistAct_GeneratedInjector) generatedComponent()).injectProPlaylistAct();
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
        // Inner check under the lock so that only one manager is ever created.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Volatile so that the write made under the lock is seen by the unlocked first check.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
