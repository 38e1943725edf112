/*
 * Base for a view-binding activity that injects itself the first time its context becomes
 * available. It goes through an ActivityComponentManager built on first use. The injected flag and
 * the manager link the constructor's listener to generatedComponent(). ViewModels come from Hilt's
 * activity factory, with the superclass factory as fallback.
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
public abstract class Hilt_HomeProAct<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  public Hilt_HomeProAct() {
    super();
    // This hook is added in the constructor so that injection can run as soon as the activity has
    // a context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The guard keeps repeated callbacks from injecting twice.
        if (!injected) {
          injected = true;
          ((HomeProAct_GeneratedInjector) generatedComponent()).injectHomeProAct();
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
        // The second null check under the lock means two racing threads still build only one
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Volatile so that the check outside the lock reads a completely constructed manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
