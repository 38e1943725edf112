/*
 * Connects the discover fragment, built on BaseVMFragment, to Hilt dependency injection. The
 * fragment's context, layout inflater and default ViewModel factory are all routed through Hilt's
 * fragment helpers. One FragmentComponentManager is built lazily. On the first attach, its
 * component is cast to DiscoverFrag_GeneratedInjector and injectDiscoverFrag is called. Either
 * onAttach overload may do this; the injected flag ensures it happens only once.
 */
package com.ixlano.freetunes.musicplayer.home.discover;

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

public abstract class Hilt_DiscoverFrag<VB extends ViewBinding> extends BaseVMFragment<VB> implements GeneratedComponentManager {
  /**
   * Hilt context wrapper around the host context, created lazily and kept for the instance's
   * lifetime.
   */
  public ContextWrapper componentContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads so injection runs once, whichever is called first.
   */
  public boolean injected = false;

  /**
   * Takes the subclass's binding inflater and hands it to BaseVMFragment.
   */
  public Hilt_DiscoverFrag(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  @Override
  public final Context getContext() {
    // Returning null before attach matches plain fragment behaviour instead of building a wrapper
    // around nothing.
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
    // ViewModels requested by this fragment are built through Hilt's factory, which wraps the
    // default one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      ((DiscoverFrag_GeneratedInjector) generatedComponent()).injectDiscoverFrag();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets inflated views resolve Hilt dependencies from this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking with the volatile field keeps the manager a single instance across
      // threads.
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
    // Throws if this instance was already attached to another activity, for example when it
    // outlives an activity recreation.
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
      ((DiscoverFrag_GeneratedInjector) generatedComponent()).injectDiscoverFrag();
    }
  }
}
