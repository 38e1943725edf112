/*
 * Abstract base for the video-list search fragment that gives BaseVMFragment Hilt injection and
 * Hilt-backed view models. A FragmentComponentManager is created lazily and guarded by a lock. Its
 * component is cast to the fragment's injector, which receives this instance on the first attach.
 * The fragment's context, and the context behind its layout inflater, are wrapped by
 * FragmentComponentManager, so lookups from this fragment resolve against its component. A state
 * check rejects reattaching the fragment to a different activity.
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

public abstract class Hilt_VideoListSearchFragment<VB extends ViewBinding> extends BaseVMFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Lazily set wrapper around the host context, shared by getContext and both onAttach
     * overloads.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Takes the subclass's binding inflater and hands it to BaseVMFragment.
     */
    public Hilt_VideoListSearchFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock for speed and again inside it, so concurrent callers
        // cannot create two managers.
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
        // Hilt's fragment factory takes the superclass factory as its fallback for view models it
        // does not handle.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached and before any wrapper exists; after that the cached
        // wrapper is returned.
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
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        // The cast to VideoListSearchFragment requires this instance to be that subclass; any
        // other subclass would throw ClassCastException here.
        if (!injected) {
            injected = true;
            ((VideoListSearchFragment_GeneratedInjector) generatedComponent())
                .injectVideoListSearchFragment((VideoListSearchFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets inflated views see this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Allows the first attach, and reattachment to the same activity, but fails when the
        // existing wrapper belongs to another activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        // Guarded by the flag so injection happens once per instance, whichever overload runs
        // first.
        if (!injected) {
            injected = true;
            ((VideoListSearchFragment_GeneratedInjector) generatedComponent())
                .injectVideoListSearchFragment((VideoListSearchFragment) this);
        }
    }
}
