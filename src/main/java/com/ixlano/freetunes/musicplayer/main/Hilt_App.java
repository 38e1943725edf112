/*
 * Builds the app-wide singleton component on demand and injects the application before the
 * framework's onCreate runs. The supplier pairs an ApplicationContextModule around this
 * application with a DatabaseModule.
 */
package com.ixlano.freetunes.musicplayer.main;

import android.app.Application;

import com.ixlano.freetunes.musicplayer.db.DatabaseModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_App extends Application implements GeneratedComponentManager {

  /**
   * The manager calls this supplier to build the component. Each call creates a new builder and a
   * new component.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final DaggerApp_HiltComponents_SingletonC get() {
      DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
      ApplicationContextModule module = new ApplicationContextModule(Hilt_App.this);
      // When the builder holds no DatabaseModule, a default one is created.
      if (builder.databaseModule == null) {
        builder.databaseModule = new DatabaseModule();
      }
      return new DaggerApp_HiltComponents_SingletonC(module, builder.databaseModule);
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((App_GeneratedInjector) generatedComponent()).injectApp();

    // This call runs after injection, so injected fields are already set when the base onCreate
    // runs.
    super.onCreate();
  }
}
