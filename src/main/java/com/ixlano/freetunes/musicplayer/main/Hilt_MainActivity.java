/*
 * Base for a view-binding activity that injects itself once, when its context first becomes
 * available. It uses a lazily created ActivityComponentManager. The constructor's listener and
 * generatedComponent() share the injected flag and the manager. ViewModels come from Hilt's
 * activity factory, with the superclass factory as fallback.
 */
package com.ixlano.freetunes.musicplayer.main;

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
public abstract class Hilt_MainActivity<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  public Hilt_MainActivity() {
    super();
    // The listener is registered during construction so that it is in place before the context can
    // become available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The flag turns any later callback into a no-op, so injection runs at most once.
        if (!injected) {
          injected = true;
          ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity();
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
        // Re-checks under the lock so that concurrent first callers create only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Volatile makes the write under the lock visible to the unlocked check.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
