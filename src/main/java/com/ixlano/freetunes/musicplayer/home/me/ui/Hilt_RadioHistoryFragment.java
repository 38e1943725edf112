/*
 * Supplies the Hilt wiring for a view-binding fragment. It lazily builds a
 * FragmentComponentManager and wraps the fragment's context and layout inflater around it. It runs
 * the injector at most once per instance, on the first attach. Both onAttach overloads share the
 * componentContext and injected state, and both reach the component through generatedComponent().
 * ViewModels come from Hilt's fragment factory.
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

/**
 * @param <VB> 使用ViewBinding的布局
 */
public abstract class Hilt_RadioHistoryFragment<VB extends ViewBinding> extends BaseVMFragment<VB>
    implements GeneratedComponentManager {

  /**
   * Takes the subclass's binding inflater and hands it to BaseVMFragment.
   */
  public Hilt_RadioHistoryFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
    super(inflate);
  }

  /**
   * Created on the first attach, or on the first getContext() call that has a host. Once set,
   * getContext() keeps returning it even when super.getContext() is null.
   */
  public ContextWrapper componentContext;

  /**
   * Set before the injector call so the other onAttach overload does not inject a second time.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // lazily created with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // Every caller shares the one manager, which hands out the fragment component.
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host and nothing cached, returns null as a detached fragment would.
    if (super.getContext() == null && componentContext == null) {
      return null;
    }
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    return componentContext;
  }

  /**
   * Volatile so the unlocked null check in generatedComponent() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final void onAttach(Context context) {
    // The super call comes first so that super.getContext() below has the host context.
    super.onAttach(context);
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      ((RadioHistoryFragment_GeneratedInjector) generatedComponent()).injectRadioHistoryFragment();
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attach must belong to this same activity; otherwise the check
    // fails with this message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
    if (!injected) {
      injected = true;
      ((RadioHistoryFragment_GeneratedInjector) generatedComponent()).injectRadioHistoryFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get the fragment-component context instead of the plain
    // host context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory gets the superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
