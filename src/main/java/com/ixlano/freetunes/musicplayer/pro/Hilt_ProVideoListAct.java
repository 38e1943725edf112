/*
 * Base for a view-binding activity that injects itself once, on its first context-available
 * callback. It draws on an ActivityComponentManager that is created lazily under a lock. The
 * constructor's listener and generatedComponent() share the injected flag and the manager field.
 * ViewModels come from Hilt's activity factory, with the superclass factory as fallback.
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
public abstract class Hilt_ProVideoListAct<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  public Hilt_ProVideoListAct() {
    super();
    // Injection is hooked to context availability because the component cannot be built before the
    // activity has a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Only the first callback injects; the flag makes later ones no-ops.
        if (!injected) {
          injected = true;
          ((ProVideoListAct_GeneratedInjector) generatedComponent()).injectProVideoListAct();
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
        // Re-checked under the lock so that simultaneous first callers do not each build a
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Volatile so that the lock-free read sees the manager only after it is fully built.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
