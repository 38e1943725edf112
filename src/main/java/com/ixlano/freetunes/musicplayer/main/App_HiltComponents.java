/*
 * Declares the app's Hilt component hierarchy as abstract nested classes, one per scope:
 * singleton, activity-retained, activity, fragment and view model. Each implements the matching
 * Hilt component interface and GeneratedComponent. The builder entry points chain them: the
 * singleton component reaches the activity-retained builder, that one reaches the activity
 * builder, and the activity component reaches the fragment builder. The injector interfaces listed
 * on ActivityC and FragmentC are the ones Hilt's entry-point base classes use to inject each
 * activity or fragment. The ViewModel factory entry points let `by viewModels()` and
 * ViewModelProvider get Hilt's factory.
 */
package com.ixlano.freetunes.musicplayer.main;

import com.ixlano.freetunes.musicplayer.act.ArtistDetailAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.dialog.AddToPlaylistDialog_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.dialog.BottomVideoMoreDialog_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.discover.DiscoverFrag_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.FavCommonFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.FavoriteActivity_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.FolderPlaylistActivity_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.ManagePlaylistActivity_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.MeFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.MusicHistoryFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.PlayHistoryActivity_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.home.me.ui.RadioHistoryFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.pro.HomeProAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.pro.ProGenresPlaylistAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.pro.ProPlaylistAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.pro.ProTopChartsPlaylistAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.pro.ProVideoListAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.radioplayer.RadioPlayingAct_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.search.ui.SearchBaseActivity_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.search.ui.SearchDefaultFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.search.ui.VideoListSearchFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.search.ui.VideoSearchFragment_GeneratedInjector;
import com.ixlano.freetunes.musicplayer.ytplayer.ui.YTPlayerAct_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component types that DaggerApp_HiltComponents_SingletonC implements; each one lists the entry
 * points and injectors its implementation overrides.
 */
public final class App_HiltComponents {
  /**
   * The holder only groups the nested types, so its constructor is private and it cannot be
   * instantiated from outside.
   */
  private App_HiltComponents() {
  }

  /**
   * The root component. App_GeneratedInjector injects the application class, and the builder entry
   * point is how an activity's retained component is created from this one.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lives as long as an activity's retained state across configuration changes. It hands out the
   * activity component builder and exposes the retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  public abstract static class ActivityC implements ActivityComponent,
      GeneratedComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      DefaultViewModelFactories.ActivityEntryPoint,
      MainActivity_GeneratedInjector,
      ArtistDetailAct_GeneratedInjector,
      HomeProAct_GeneratedInjector,
      YTPlayerAct_GeneratedInjector,
      RadioPlayingAct_GeneratedInjector,
      ProGenresPlaylistAct_GeneratedInjector,
      ProPlaylistAct_GeneratedInjector,
      FavoriteActivity_GeneratedInjector,
      SearchBaseActivity_GeneratedInjector,
      ProTopChartsPlaylistAct_GeneratedInjector,
      TopVideoListAct_GeneratedInjector,
      PlayHistoryActivity_GeneratedInjector,
      ProVideoListAct_GeneratedInjector,
      FolderPlaylistActivity_GeneratedInjector,
      ManagePlaylistActivity_GeneratedInjector {
  }

  /**
   * The same rule holds for fragments and dialog fragments. MusicHistoryFragment and
   * RadioHistoryFragment appear here, and FragmentEntryPoint gives their `by viewModels()` calls
   * Hilt's default factory.
   */
  public abstract static class FragmentC implements FragmentComponent,
      GeneratedComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      DiscoverFrag_GeneratedInjector,
      SearchDefaultFragment_GeneratedInjector,
      VideoSearchFragment_GeneratedInjector,
      VideoListSearchFragment_GeneratedInjector,
      MusicHistoryFragment_GeneratedInjector,
      FavCommonFragment_GeneratedInjector,
      BottomVideoMoreDialog_GeneratedInjector,
      MeFragment_GeneratedInjector,
      RadioHistoryFragment_GeneratedInjector,
      AddToPlaylistDialog_GeneratedInjector {
  }

  /**
   * Created per ViewModel by HiltViewModelFactory. Its entry point supplies the map of Hilt view
   * model factories.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  }
}
