/*
 * Hilt base for YTPlayerAct. It builds the activity's component on first use and injects once the
 * activity's context is available, which comes before the subclass's own setup runs. It also
 * routes default ViewModel creation through Hilt's factory, so Hilt view models can be obtained by
 * the usual calls.
 */
package com.ixlano.freetunes.musicplayer.ytplayer.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class that injects YTPlayerAct through Hilt once the activity's context becomes available.
 */
public abstract class Hilt_YTPlayerAct<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  public Hilt_YTPlayerAct() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The flag keeps injection to a single time for this instance.
        if (!injected) {
          injected = true;
          ((YTPlayerAct_GeneratedInjector) generatedComponent()).injectYTPlayerAct();
        }
      }
    });
  }

  public boolean injected = false;

  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: volatile publishes the built manager to other threads, and the lock
    // stops two threads from each building one.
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
    // Wraps the activity's own factory, so Hilt view models come from the component and others
    // fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
