/*
 * Adds Hilt injection to a BaseVMFragment subclass. On attach it builds a context wrapper, creates
 * one FragmentComponentManager on demand and injects once through
 * MusicHistoryFragment_GeneratedInjector; the wrapper is then served by getContext and
 * onGetLayoutInflater, and view models come from Hilt's fragment factory.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ixlano.freetunes.musicplayer.base.BaseVMFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_MusicHistoryFragment<VB extends ViewBinding> extends BaseVMFragment<VB> implements GeneratedComponentManager {
  /**
   * Written at most once by generatedComponent; volatile so the unlocked read outside the lock is
   * reliable across threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  /**
   * Takes the subclass's binding inflater and hands it to BaseVMFragment.
   */
  public Hilt_MusicHistoryFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock is entered only while the manager is null, and the check inside keeps two racing
      // threads from each creating one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Null only while there is neither a host context nor a cached wrapper; once built, the
    // wrapper keeps being returned even if the host context becomes null.
    if (super.getContext() == null && componentContext == null) {
      return null;
    } else {
      if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }
      return componentContext;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails when a wrapper from a previous attach refers to a different activity, blocking
    // reattachment of this instance to a new host.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    // Both overloads share this guard, so injection happens once per instance even if one attach
    // runs both.
    if (!injected) {
      injected = true;
      ((MusicHistoryFragment_GeneratedInjector) this.generatedComponent()).injectMusicHistoryFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      ((MusicHistoryFragment_GeneratedInjector) this.generatedComponent()).injectMusicHistoryFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inherited inflater's context so views it inflates resolve through this fragment's
    // component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
