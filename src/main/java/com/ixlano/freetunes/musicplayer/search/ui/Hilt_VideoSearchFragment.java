/*
 * Abstract base for the video search fragment that adds Hilt injection and view-model support to
 * BaseVMFragment. On attach, it builds a context wrapper from the host context if none exists. It
 * then passes this instance, cast to VideoSearchFragment, to the injector taken from the lazily
 * created component. getContext and onGetLayoutInflater both expose
 * FragmentComponentManager-wrapped contexts, so the rest of the fragment resolves against its
 * component. Reattachment to a different activity is refused by a state check.
 */
package com.ixlano.freetunes.musicplayer.search.ui;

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

public abstract class Hilt_VideoSearchFragment<VB extends ViewBinding> extends BaseVMFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Null until the first attach or context request; after that it is the same wrapper for this
     * fragment instance.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Takes the subclass's binding inflater and hands it to BaseVMFragment.
     */
    public Hilt_VideoSearchFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager is set, and the locked re-check
        // prevents duplicate managers.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // If neither the host context nor a wrapper exists yet, the fragment is detached, so null
        // is returned.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        return componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper only if getContext has not already done so.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        if (!injected) {
            injected = true;
            ((VideoSearchFragment_GeneratedInjector) generatedComponent())
                .injectVideoSearchFragment((VideoSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater uses a wrapped context, so inflated views can look up the fragment
        // component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper built on one activity must not be reused with another, so a mismatched
        // activity fails the state check.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        if (!injected) {
            injected = true;
            ((VideoSearchFragment_GeneratedInjector) generatedComponent())
                .injectVideoSearchFragment((VideoSearchFragment) this);
        }
    }
}
