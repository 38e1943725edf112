/*
 * Adds Hilt injection to a BaseVMActivity subclass: the constructor registers a listener that
 * injects through PlayHistoryActivity_GeneratedInjector once a context exists, using a component
 * from a lazily built ActivityComponentManager, and the default view-model factory is handed to
 * Hilt's activity factory.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_PlayHistoryActivity<B extends ViewBinding> extends BaseVMActivity<B> implements GeneratedComponentManager {
  /**
   * Created at most once in generatedComponent; volatile so the unlocked null check sees a manager
   * set by another thread.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the inject call and never reset, so later context-available callbacks leave the
   * activity alone.
   */
  public boolean injected = false;

  public Hilt_PlayHistoryActivity() {
    // Injects once, as soon as the activity has a context
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          ((PlayHistoryActivity_GeneratedInjector) generatedComponent()).injectPlayHistoryActivity();
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the inner null check keeps concurrent first calls from creating a
    // second ActivityComponentManager.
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
    // The inherited default factory is kept as the delegate inside Hilt's activity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
