/*
 * Abstract fragment base for the default search screen that adds Hilt injection and Hilt
 * view-model creation to BaseVMFragment. Attachment drives the flow. Either onAttach overload
 * creates the component context wrapper if it is absent, then runs the injector once, guarded by
 * the injected flag. getContext and onGetLayoutInflater both hand out contexts wrapped by
 * FragmentComponentManager, so code that resolves or inflates through them sees the fragment
 * component. The component manager is created lazily and shared through generatedComponent.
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

public abstract class Hilt_SearchDefaultFragment<VB extends ViewBinding> extends BaseVMFragment<VB>
        implements GeneratedComponentManager {
    /**
     * Holds the wrapped context; it is created on the first attach or context request and then
     * reused for the rest of the fragment's life.
     */
    public ContextWrapper componentContext;

    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public volatile FragmentComponentManager componentManager;

    /**
     * Takes the subclass's binding inflater and hands it to BaseVMFragment.
     */
    public Hilt_SearchDefaultFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends VB> inflate) {
        super(inflate);
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the re-check under componentManagerLock means only one
        // FragmentComponentManager is ever stored, even under concurrent first calls.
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
        // Before attachment both contexts are null, so null is returned. Once the wrapper exists,
        // it keeps being returned even if the superclass context is null again.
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
        // Only the first attach creates the wrapper, so the instance that getContext returns stays
        // the same.
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        if (!injected) {
            injected = true;
            ((SearchDefaultFragment_GeneratedInjector) generatedComponent())
                .injectSearchDefaultFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt over a wrapped context, so views inflated for this fragment can
        // reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the new activity must be the one it was built on. A
        // fragment reattached to a different activity fails this state check. The first attach,
        // with no wrapper yet, always passes.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
        }
        // The injected flag stops a second injection when both onAttach overloads run for the same
        // attach.
        if (!injected) {
            injected = true;
            ((SearchDefaultFragment_GeneratedInjector) generatedComponent())
                .injectSearchDefaultFragment();
        }
    }
}
