/*
 * Connects the add-to-playlist dialog, built on BaseDialog, to Hilt dependency injection. The
 * fragment's context and layout inflater are replaced with Hilt's fragment context wrapper, so
 * getContext callers and inflated views reach the fragment's component. A FragmentComponentManager
 * is created lazily and shared by both onAttach overloads. Each overload casts the component to
 * AddToPlaylistDialog_GeneratedInjector and calls injectAddToPlaylistDialog, guarded by the
 * injected flag.
 */
package com.ixlano.freetunes.musicplayer.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.dialog.base.BaseDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_AddToPlaylistDialog<VB extends ViewBinding> extends BaseDialog<VB> implements GeneratedComponentManager {
  /**
   * Wrapper built from the host context; once set, getContext returns it for the rest of the
   * instance's life.
   */
  public ContextWrapper componentContext;

  /**
   * volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Takes the subclass's binding inflater and hands it to BaseDialog.
   */
  public Hilt_AddToPlaylistDialog(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Context getContext() {
    // Before attach both are null, so callers get null just as with a plain fragment.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // androidx's Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity,
    // so this flag keeps injection to one call per instance.
    if (!injected) {
      injected = true;
      ((AddToPlaylistDialog_GeneratedInjector) generatedComponent()).injectAddToPlaylistDialog();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the wrapped context and can reach the same component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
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
    // Fails when the stored wrapper belongs to another activity, as when one instance is attached
    // again after its activity is recreated.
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
      ((AddToPlaylistDialog_GeneratedInjector) generatedComponent()).injectAddToPlaylistDialog();
    }
  }
}
