/*
 * Connects the bottom video-more sheet, a BottomSheetDialogFragment, to Hilt dependency injection.
 * getContext and onGetLayoutInflater hand out Hilt's fragment context wrapper instead of the raw
 * host context. generatedComponent lazily builds one FragmentComponentManager. Both onAttach
 * overloads use that component to call injectBottomVideoMoreDialog. The injected flag limits this
 * to the first attach that reaches it.
 */
package com.ixlano.freetunes.musicplayer.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BottomVideoMoreDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Set on first attach or first getContext call after attach, then reused unchanged.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // Null only before any attach; after that the stored wrapper is returned even if the host
    // context is gone.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels get Hilt's fragment factory, which falls back to the default factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // The Context overload may already have run the Activity overload through super, so this check
    // prevents a second injection.
    if (!injected) {
      injected = true;
      ((BottomVideoMoreDialog_GeneratedInjector) generatedComponent()).injectBottomVideoMoreDialog();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Second null check inside the lock stops two racing threads from each creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  @SuppressWarnings("deprecation")
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity than the one the existing wrapper was built on.
    Preconditions.checkState(
        componentContext == null ||
            FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
            + "should not be retained.");
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      ((BottomVideoMoreDialog_GeneratedInjector) generatedComponent()).injectBottomVideoMoreDialog();
    }
  }
}
