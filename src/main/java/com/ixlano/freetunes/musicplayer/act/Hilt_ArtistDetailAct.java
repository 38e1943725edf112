/*
 * Injects ArtistDetailAct from its Hilt activity component as soon as a context is available, and
 * routes default ViewModel creation through Hilt's activity factory. The component manager is
 * created lazily the first time generatedComponent is used.
 */
package com.ixlano.freetunes.musicplayer.act;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of ArtistDetailAct that injects it from the activity component and hands its ViewModels the
 * graph's factory.
 */
public abstract class Hilt_ArtistDetailAct<B extends ViewBinding> extends BaseVMActivity<B>
    implements GeneratedComponentManager {

  /**
   * volatile together with the lock gives double-checked creation: there is one manager even if
   * two threads ask at once, and no locking is needed once it is set.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_ArtistDetailAct() {
    super();
    // The first context-available callback comes before onCreate, so injection runs once, first.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // The flag makes injection happen once, even if the context callback fires again later.
        if (!injected) {
          injected = true;
          ((ArtistDetailAct_GeneratedInjector) generatedComponent()).injectArtistDetailAct();
        }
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
    // Wraps the default factory so that viewModels() can create Hilt-injected ViewModels for this
    // activity.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
