/*
 * Wires the app's object graph by hand: one application-wide component owns lazily created, cached
 * singletons (chart and playlist Retrofit services, their data sources and repositories, the app
 * database, and the search history repository), and hands out builders for the activity-retained,
 * activity, fragment and ViewModel components below it. Each child component keeps a reference to
 * its parent and reads the parent's provider fields when it needs a shared object. Object creation
 * runs through `SwitchingProvider` classes that choose what to build from an integer id.
 * ViewModels are looked up by fully qualified class name, so the name set in `ActivityCImpl` and
 * the map in `ViewModelCImpl` must stay in step.
 */
package com.ixlano.freetunes.musicplayer.main

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixlano.freetunes.musicplayer.act.viewmodel.ArtistViewModel
import com.ixlano.freetunes.musicplayer.act.viewmodel.TopPlaylistViewModel
import com.ixlano.freetunes.musicplayer.data.remote.YTChartsRemoteDataSource
import com.ixlano.freetunes.musicplayer.data.remote.YTChartsService
import com.ixlano.freetunes.musicplayer.data.remote.YTPlaylistRemoteDataSource
import com.ixlano.freetunes.musicplayer.data.remote.YTPlaylistService
import com.ixlano.freetunes.musicplayer.data.repository.YTChartsRepo
import com.ixlano.freetunes.musicplayer.data.repository.YTPlaylistRepo
import com.ixlano.freetunes.musicplayer.db.AppDatabase
import com.ixlano.freetunes.musicplayer.db.DatabaseModule
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteRadioDao
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteSingerDao
import com.ixlano.freetunes.musicplayer.db.dao.FolderDao
import com.ixlano.freetunes.musicplayer.db.dao.FolderItemDao
import com.ixlano.freetunes.musicplayer.db.dao.PlayHistoryDao
import com.ixlano.freetunes.musicplayer.db.dao.SearchDao
import com.ixlano.freetunes.musicplayer.di.ApiUrls
import com.ixlano.freetunes.musicplayer.di.PlaylistHeadersInterceptor
import com.ixlano.freetunes.musicplayer.di.PostHeadersInterceptor
import com.ixlano.freetunes.musicplayer.home.discover.DiscoverViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteRadioViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteSingerViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel
import com.ixlano.freetunes.musicplayer.home.me.ViewModel.PlayHistoryViewModel
import com.ixlano.freetunes.musicplayer.home.me.data.FavoriteRadioRepository
import com.ixlano.freetunes.musicplayer.home.me.data.FavoriteSingerRepository
import com.ixlano.freetunes.musicplayer.home.me.data.FolderItemRepository
import com.ixlano.freetunes.musicplayer.home.me.data.FolderRepository
import com.ixlano.freetunes.musicplayer.home.me.data.PlayHistoryRepository
import com.ixlano.freetunes.musicplayer.search.ViewModel.SearchDefalutViewModel
import com.ixlano.freetunes.musicplayer.search.ViewModel.SearchViewModel
import com.ixlano.freetunes.musicplayer.search.adapter.SearchListResultAdapter
import com.ixlano.freetunes.musicplayer.search.adapter.SearchResultAdapter
import com.ixlano.freetunes.musicplayer.search.api.SearchService
import com.ixlano.freetunes.musicplayer.search.api.SearchServiceModule
import com.ixlano.freetunes.musicplayer.search.data.SearchHisRepository
import com.ixlano.freetunes.musicplayer.search.data.SearchRepository
import com.ixlano.freetunes.musicplayer.search.ui.VideoListSearchFragment
import com.ixlano.freetunes.musicplayer.search.ui.VideoSearchFragment

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory

import javax.inject.Provider

import okhttp3.Headers
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Root component, created once with the application context module. Every other component in this
 * file reaches singletons through a reference to this object, so there is one instance of each
 * cached singleton per root component.
 */
class DaggerApp_HiltComponents_SingletonC( val applicationContextModule:ApplicationContextModule,  val databaseModule:DatabaseModule) : App_HiltComponents.SingletonC() {
  /**
   * Self reference passed to the nested providers and builders, so they can read the provider
   * fields below.
   */
  val singletonC: DaggerApp_HiltComponents_SingletonC =  this

  /**
   * The provider fields start as null and are filled in `init`. `SwitchingProvider.get`
   * dereferences them with `!!`, so any `get` that runs before `init` finishes throws a
   * NullPointerException.
   */
  var provideYTChartsServiceProvider:Provider<YTChartsService>? = null

  var provideYTChartsRemoteDataSourceProvider:Provider<YTChartsRemoteDataSource>? = null

  var provideRepositoryProvider:Provider<YTChartsRepo>? = null

  var provideAppDatabaseProvider:Provider<AppDatabase>? = null

  var searchHisRepositoryProvider:Provider<SearchHisRepository>? = null

  var providePlaylistServiceProvider:Provider<YTPlaylistService>? = null

  var provideYTPlaylistRemoteProvider:Provider<YTPlaylistRemoteDataSource>? = null

  var provideYTPlaylistRepoProvider:Provider<YTPlaylistRepo>? = null

  /**
   * The assignment order here does not matter. A `SwitchingProvider` reads the other fields only
   * inside `get`, and nothing calls `get` during construction. Wrapping each provider in
   * `DoubleCheck.provider` makes the first `get` build the object and every later `get` return
   * that same instance.
   */
  init {
    // Example: `provideRepositoryProvider.get()` runs id 0, which calls this provider (id 1 via
    // the data source) and then id 2. The Retrofit service is therefore built on first use and is
    // shared by the data source and the repository.
    this.provideYTChartsServiceProvider =
            DoubleCheck.provider(SwitchingProvider<YTChartsService>(singletonC, 2))
    this.provideYTChartsRemoteDataSourceProvider =
            DoubleCheck.provider(SwitchingProvider<YTChartsRemoteDataSource>(singletonC, 1))
    this.provideRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<YTChartsRepo>(singletonC, 0))
    this.provideAppDatabaseProvider =
            DoubleCheck.provider(SwitchingProvider<AppDatabase>(singletonC, 3))
    this.searchHisRepositoryProvider =
            DoubleCheck.provider(SwitchingProvider<SearchHisRepository>(singletonC, 4))
    this.providePlaylistServiceProvider =
            DoubleCheck.provider(SwitchingProvider<YTPlaylistService>(singletonC, 7))
    this.provideYTPlaylistRemoteProvider =
            DoubleCheck.provider(SwitchingProvider<YTPlaylistRemoteDataSource>(singletonC, 6))
    this.provideYTPlaylistRepoProvider =
            DoubleCheck.provider(SwitchingProvider<YTPlaylistRepo>(singletonC, 5))
  }

  /**
   * Nothing is injected into the application object, so this method does no work.
   */
  override
          fun injectApp():Unit {
  }

  override
          /**
           * Returns a new builder on every call. Each `build()` then yields a separate
           * activity-retained component.
           */
          fun retainedComponentBuilder():ActivityRetainedComponentBuilder {
    return ActivityRetainedCBuilder(singletonC)
  }

  class Builder {
    @JvmField
    var databaseModule:DatabaseModule? = null
  }

  // Creates the singleton binding selected by id.
  class SwitchingProvider<T:Any> : Provider<T> {
    /**
     * Root component whose cached providers the `get` branches read for their dependencies.
     */
    val singletonC:DaggerApp_HiltComponents_SingletonC

    /**
     * Selects which binding `get` builds. The ids map as follows: 0 is the chart repository, 1 the
     * chart data source, 2 the chart service, 3 the database, 4 the search history repository, 5
     * the playlist repository, 6 the playlist data source and 7 the playlist service.
     */
    val id:Int

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            id:Int) {
      this.singletonC = singletonC
      this.id = id

    }

    override
            fun `get`():T {
      // Each branch builds a fresh object. Caching happens only because `init` wraps these
      // providers in `DoubleCheck`. The unchecked `as T` casts hold as long as each id is paired
      // with its matching type argument in `init`.
      return when (id) {
        // Gets the data source through the cached id 1 provider, so the repository and any other
        // user share one data source.
        0 -> YTChartsRepo(singletonC.provideYTChartsRemoteDataSourceProvider!!.get()) as T
        1 ->
        YTChartsRemoteDataSource(singletonC.provideYTChartsServiceProvider!!.get())
                as T
        // Builds the chart service. A fixed set of request headers is collected first, then an
        // OkHttp client, a Gson instance and a Retrofit instance are built around it.
        2 -> {
          // These headers are only collected here. They go to the request pipeline through the
          // interceptor built below.
          val builder:Headers.Builder = Headers.Builder()
          builder.add("Host", "charts.youtube.com")
          builder.add("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:89.0) Gecko/20100101 Firefox/89.0")
          builder.add("Origin", "https://charts.youtube.com")
          builder.add("Content-Type", "application/json")
          builder.add("Cookie", "YSC=YOUR_YSC_COOKIE; VISITOR_INFO1_LIVE=YOUR_VISITOR_INFO; _ga=YOUR_GA_ID; _gid=YOUR_GID")
          // The client's only interceptor is given the header builder from above. Without it,
          // requests to the chart base URL would carry none of those headers.
          val client:OkHttpClient = OkHttpClient.Builder()
                  .addInterceptor(PostHeadersInterceptor(builder))
                  .build()
          val gson:Gson = GsonBuilder().disableHtmlEscaping().create()
          // Retrofit tries converter factories in the order they were added. The scalars factory
          // therefore handles `String` and primitive bodies, and every other type falls through to
          // Gson.
          Retrofit.Builder()
                  .baseUrl(ApiUrls.CHARTS_BASE_URL)
                  .client(client)
                  .addConverterFactory(ScalarsConverterFactory.create())
                  .addConverterFactory(GsonConverterFactory.create(gson))
                  .build()
                  .create(YTChartsService::class.java) as T
        }
        // The database is obtained from the application context, not from an activity context. The
        // `DoubleCheck` wrapper keeps one instance in this component.
        3 -> {
          val applicationContext:Context =
                  ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
          AppDatabase.getInstance(applicationContext) as T
        }
        4 -> {
          // `checkNotNullFromProvides` throws a NullPointerException if the database returns a
          // null DAO, instead of passing null into the repository.
          val dao:SearchDao =
                  Preconditions.checkNotNullFromProvides(singletonC.provideAppDatabaseProvider!!.get().SearchDao())
          SearchHisRepository(dao) as T
        }
        5 -> YTPlaylistRepo(singletonC.provideYTPlaylistRemoteProvider!!.get()) as T
        6 ->
        YTPlaylistRemoteDataSource(singletonC.providePlaylistServiceProvider!!.get())
                as T
        // Builds the playlist service with its own client and only the scalars converter. Service
        // methods can therefore convert only the types that converter handles, such as `String`
        // and primitives.
        7 -> {
          val client:OkHttpClient = OkHttpClient.Builder()
                  .addInterceptor(PlaylistHeadersInterceptor())
                  .build()
          Retrofit.Builder()
                  .baseUrl(ApiUrls.YOUTUBE_BASE_URL)
                  .client(client)
                  .addConverterFactory(ScalarsConverterFactory.create())
                  .build()
                  .create(YTPlaylistService::class.java) as T
        }
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Creates activity-retained components that all share this root component.
   */
  class ActivityRetainedCBuilder : ActivityRetainedComponentBuilder {
    val singletonC:DaggerApp_HiltComponents_SingletonC

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC) {
      this.singletonC = singletonC

    }

    override
            fun build():ActivityRetainedComponent {
      // Each retained component gets a new `SearchServiceModule`. ViewModels built under one
      // retained component share that module instance, and those under another retained component
      // do not.
      return ActivityRetainedCImpl(singletonC, SearchServiceModule())
    }
  }

  /**
   * Builder for an activity component. `activity(...)` must be called before `build()`.
   */
  class ActivityCBuilder : ActivityComponentBuilder {
    val singletonC:DaggerApp_HiltComponents_SingletonC

    val activityRetainedCImpl:ActivityRetainedCImpl

    var activity:Activity? = null

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            activityRetainedCImpl:ActivityRetainedCImpl) {
      this.singletonC = singletonC
      this.activityRetainedCImpl = activityRetainedCImpl

    }

    override
            fun build():ActivityComponent {
      // Throws IllegalStateException if `activity(...)` was never called. The stored activity
      // itself is not forwarded to the built component.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return ActivityCImpl(singletonC, activityRetainedCImpl)
    }

    override
            fun activity(activity:Activity):ActivityComponentBuilder {
      // A null argument throws at this point, before it reaches `build()`. Returning `this` allows
      // chained calls.
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }
  }

  /**
   * Builder for a fragment component. `fragment(...)` must be called before `build()`.
   */
  class FragmentCBuilder : FragmentComponentBuilder {
    val activityCImpl:ActivityCImpl

    var fragment:Fragment? = null

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            activityRetainedCImpl:ActivityRetainedCImpl, activityCImpl:ActivityCImpl) {
      this.activityCImpl = activityCImpl

    }

    override
            fun build():FragmentComponent {
      Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
      // The fragment component keeps only the activity component, and reaches everything else
      // through it.
      return FragmentCImpl(activityCImpl)
    }

    override
            fun fragment(fragment:Fragment):FragmentComponentBuilder {
      this.fragment = Preconditions.checkNotNull(fragment)
      return this
    }
  }

  /**
   * Builder for the per-ViewModel component. A `SavedStateHandle` must be set before `build()`.
   */
  class ViewModelCBuilder : ViewModelComponentBuilder {
    val singletonC:DaggerApp_HiltComponents_SingletonC

    val activityRetainedCImpl:ActivityRetainedCImpl

    var savedStateHandle:SavedStateHandle? = null

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            activityRetainedCImpl:ActivityRetainedCImpl) {
      this.singletonC = singletonC
      this.activityRetainedCImpl = activityRetainedCImpl

    }

    override
            fun build():ViewModelComponent {
      // Throws IllegalStateException if no saved state handle was set. The handle is not passed on
      // to the built component.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      return ViewModelCImpl(singletonC, activityRetainedCImpl)
    }

    override
            fun savedStateHandle(savedStateHandle:SavedStateHandle):ViewModelComponentBuilder {
      this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle)
      return this
    }
  }

  /**
   * Activity-level component. Its listed activities get no injected members, so each of their
   * inject methods is empty, and its job is to hand out fragment builders and the ViewModel
   * factory.
   */
  class ActivityCImpl : App_HiltComponents.ActivityC {
    val singletonC:DaggerApp_HiltComponents_SingletonC

    val activityRetainedCImpl:ActivityRetainedCImpl

    val activityCImpl:ActivityCImpl =  this

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            activityRetainedCImpl:ActivityRetainedCImpl) {
      this.singletonC = singletonC
      this.activityRetainedCImpl = activityRetainedCImpl

    }

    override
            /**
             * No members are injected into this activity.
             */
            fun injectMainActivity():Unit {
    }

    override
            fun injectArtistDetailAct():Unit {
    }

    override
            fun injectHomeProAct():Unit {
    }

    override
            fun injectYTPlayerAct():Unit {
    }

    override
            fun injectRadioPlayingAct():Unit {
    }

    override
            fun injectProGenresPlaylistAct():Unit {
    }

    override
            fun injectProPlaylistAct():Unit {
    }

    override
            fun injectFavoriteActivity():Unit {
    }

    override
            fun injectSearchBaseActivity():Unit {
    }

    override
            fun injectProTopChartsPlaylistAct():Unit {
    }

    override
            fun injectTopVideoListAct():Unit {
    }

    override
            fun injectPlayHistoryActivity():Unit {
    }

    override
            fun injectProVideoListAct():Unit {
    }

    override
            fun injectFolderPlaylistActivity():Unit {
    }

    override
            fun injectManagePlaylistActivity():Unit {
    }

    override
            /**
             * Each call gives a new builder bound to this activity component and its retained
             * parent.
             */
            fun fragmentComponentBuilder():FragmentComponentBuilder {
      return FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl)
    }

    override
            /**
             * Builds the factory input that lets the activity create ViewModels through this
             * component tree. A new `ViewModelCBuilder` is passed on each call, so every ViewModel
             * creation gets its own `ViewModelCImpl`.
             */
            fun getHiltInternalFactoryFactory():DefaultViewModelFactories.InternalFactoryFactory {
      val applicationContext:Application =
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule)
      // These ten class names must match, character for character, the keys of
      // `ViewModelCImpl.getHiltViewModelMap`. Renaming or moving a ViewModel class requires
      // updating both places.
      val keys:ImmutableSet<String> = ImmutableSet.of("com.ixlano.freetunes.musicplayer.act.viewmodel.ArtistViewModel",
              "com.ixlano.freetunes.musicplayer.home.discover.DiscoverViewModel",
              "com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteRadioViewModel",
              "com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteSingerViewModel",
              "com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel",
              "com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel", "com.ixlano.freetunes.musicplayer.home.me.ViewModel.PlayHistoryViewModel",
              "com.ixlano.freetunes.musicplayer.search.ViewModel.SearchDefalutViewModel", "com.ixlano.freetunes.musicplayer.search.ViewModel.SearchViewModel",
              "com.ixlano.freetunes.musicplayer.act.viewmodel.TopPlaylistViewModel")
      // The application comes from the root component's context module, and the builder is tied to
      // this activity's retained component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(applicationContext, keys, ViewModelCBuilder(singletonC, activityRetainedCImpl))
    }
  }

  /**
   * Fragment-level component. Only the two search fragments get members injected. The other inject
   * methods are empty.
   */
  class FragmentCImpl : App_HiltComponents.FragmentC {
    val activityCImpl:ActivityCImpl

    constructor(activityCImpl:ActivityCImpl) {
      this.activityCImpl = activityCImpl

    }

    override
            fun injectDiscoverFrag():Unit {
    }

    override
            fun injectSearchDefaultFragment():Unit {
    }

    override
            /**
             * Assigns a new adapter on every injection, so each fragment instance owns a separate
             * adapter.
             */
            fun injectVideoSearchFragment(videoSearchFragment:VideoSearchFragment):Unit {
      videoSearchFragment.adapter = SearchResultAdapter()
    }

    override
            /**
             * Each call likewise creates a new list adapter, so these adapters are never shared
             * between fragments.
             */
            fun injectVideoListSearchFragment(videoListSearchFragment:VideoListSearchFragment):Unit {
      videoListSearchFragment.adapter = SearchListResultAdapter()
    }

    override
            fun injectMusicHistoryFragment():Unit {
    }

    override
            fun injectFavCommonFragment():Unit {
    }

    override
            fun injectBottomVideoMoreDialog():Unit {
    }

    override
            fun injectMeFragment():Unit {
    }

    override
            fun injectRadioHistoryFragment():Unit {
    }

    override
            fun injectAddToPlaylistDialog():Unit {
    }

    override
            /**
             * Delegates to the activity component, so fragments use the same ViewModel name set
             * and retained component as their host activity.
             */
            fun getHiltInternalFactoryFactory():DefaultViewModelFactories.InternalFactoryFactory {
      return activityCImpl.getHiltInternalFactoryFactory()
    }
  }

  /**
   * Per-ViewModel component. It builds a name-to-provider map that the ViewModel factory reads to
   * create instances.
   */
  class ViewModelCImpl : App_HiltComponents.ViewModelC {
    val singletonC:DaggerApp_HiltComponents_SingletonC

    val activityRetainedCImpl:ActivityRetainedCImpl

    /**
     * These providers are not wrapped in `DoubleCheck`, so each `get` builds a new ViewModel. Only
     * the singletons they draw from, such as repositories and the database, are shared.
     */
    var artistViewModelProvider:Provider<ArtistViewModel>? = null

    var discoverViewModelProvider:Provider<DiscoverViewModel>? = null

    var favoriteRadioViewModelProvider:Provider<FavoriteRadioViewModel>? = null

    var favoriteSingerViewModelProvider:Provider<FavoriteSingerViewModel>? = null

    var folderItemViewModelProvider:Provider<FolderItemViewModel>? = null

    var folderViewModelProvider:Provider<FolderViewModel>? = null

    var playHistoryViewModelProvider:Provider<PlayHistoryViewModel>? = null

    var searchDefalutViewModelProvider:Provider<SearchDefalutViewModel>? = null

    var searchViewModelProvider:Provider<SearchViewModel>? = null

    var topPlaylistViewModelProvider:Provider<TopPlaylistViewModel>? = null

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            activityRetainedCImpl:ActivityRetainedCImpl) {
      this.singletonC = singletonC
      this.activityRetainedCImpl = activityRetainedCImpl

      // The ids passed here must match the branches in `SwitchingProvider.get` below. For example,
      // id 0 must remain the branch that constructs `ArtistViewModel`.
      this.artistViewModelProvider = SwitchingProvider<ArtistViewModel>(singletonC, this, 0)
      this.discoverViewModelProvider = SwitchingProvider<DiscoverViewModel>(singletonC, this, 1)
      this.favoriteRadioViewModelProvider = SwitchingProvider<FavoriteRadioViewModel>(singletonC, this, 2)
      this.favoriteSingerViewModelProvider = SwitchingProvider<FavoriteSingerViewModel>(singletonC, this, 3)
      this.folderItemViewModelProvider = SwitchingProvider<FolderItemViewModel>(singletonC, this, 4)
      this.folderViewModelProvider = SwitchingProvider<FolderViewModel>(singletonC, this, 5)
      this.playHistoryViewModelProvider = SwitchingProvider<PlayHistoryViewModel>(singletonC, this, 6)
      this.searchDefalutViewModelProvider = SwitchingProvider<SearchDefalutViewModel>(singletonC, this, 7)
      this.searchViewModelProvider = SwitchingProvider<SearchViewModel>(singletonC, this, 8)
      this.topPlaylistViewModelProvider = SwitchingProvider<TopPlaylistViewModel>(singletonC, this, 9)
    }

    override
            fun getHiltViewModelMap():Map<String, Provider<ViewModel>> {
      // Holds 10 entries, the same count as the name set in `ActivityCImpl`. `buildOrThrow` throws
      // IllegalArgumentException if two entries share a key. The unchecked casts rely on each
      // provider producing a `ViewModel` subclass.
      return ImmutableMap.builderWithExpectedSize<String, Provider<ViewModel>>(10).put("com.ixlano.freetunes.musicplayer.act.viewmodel.ArtistViewModel",
              artistViewModelProvider as Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.home.discover.DiscoverViewModel",
              discoverViewModelProvider as
                      Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteRadioViewModel",
              favoriteRadioViewModelProvider as
                      Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.home.me.ViewModel.FavoriteSingerViewModel",
              favoriteSingerViewModelProvider as
                      Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderItemViewModel",
              folderItemViewModelProvider as
                      Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.home.me.ViewModel.FolderViewModel",
              folderViewModelProvider as Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.home.me.ViewModel.PlayHistoryViewModel",
              playHistoryViewModelProvider as
                      Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.search.ViewModel.SearchDefalutViewModel",
              searchDefalutViewModelProvider as
                      Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.search.ViewModel.SearchViewModel",
              searchViewModelProvider as Provider<ViewModel>).put("com.ixlano.freetunes.musicplayer.act.viewmodel.TopPlaylistViewModel",
              topPlaylistViewModelProvider as
                      Provider<ViewModel>).buildOrThrow()
    }

    // Creates the view model selected by id.
    class SwitchingProvider<T:Any> : Provider<T> {
      /**
       * Root component used for singleton lookups. It is the same object as
       * `viewModelCImpl.singletonC`, because both come from the constructor call above.
       */
      val singletonC:DaggerApp_HiltComponents_SingletonC

      val viewModelCImpl:ViewModelCImpl

      /**
       * The ids map as follows: 0 Artist, 1 Discover, 2 FavoriteRadio, 3 FavoriteSinger, 4
       * FolderItem, 5 Folder, 6 PlayHistory, 7 SearchDefalut, 8 Search and 9 TopPlaylist.
       */
      val id:Int

      constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
              viewModelCImpl:ViewModelCImpl,
              id:Int) {
        this.singletonC = singletonC
        this.viewModelCImpl = viewModelCImpl
        this.id = id

      }

      override
              fun `get`():T {
        return when (id) {
          // The Artist and Discover ViewModels both receive the one cached chart repository. Data
          // held in that repository is therefore shared between them.
          0 -> ArtistViewModel(singletonC.provideRepositoryProvider!!.get()) as T
          1 -> DiscoverViewModel(singletonC.provideRepositoryProvider!!.get()) as T
          2 -> {
            // Each database-backed branch creates a new repository around a DAO, while the
            // `AppDatabase` it draws from is the single cached instance.
            val singletonC1:DaggerApp_HiltComponents_SingletonC = viewModelCImpl.singletonC
            val dao:FavoriteRadioDao =
                    Preconditions.checkNotNullFromProvides(singletonC1.provideAppDatabaseProvider!!.get().FavRadioDao())
            FavoriteRadioViewModel(FavoriteRadioRepository(dao)) as T
          }
          3 -> {
            val singletonC1:DaggerApp_HiltComponents_SingletonC = viewModelCImpl.singletonC
            val dao:FavoriteSingerDao =
                    Preconditions.checkNotNullFromProvides(singletonC1.provideAppDatabaseProvider!!.get().FavSingerDao())
            FavoriteSingerViewModel(FavoriteSingerRepository(dao)) as T
          }
          4 -> {
            val singletonC1:DaggerApp_HiltComponents_SingletonC = viewModelCImpl.singletonC
            // Both DAOs come from the same cached database. This repository is the only one here
            // that takes two DAOs.
            val dao:FolderItemDao =
                    Preconditions.checkNotNullFromProvides(singletonC1.provideAppDatabaseProvider!!.get().FolderItemDao())
            val dao1:FolderDao =
                    Preconditions.checkNotNullFromProvides(singletonC1.provideAppDatabaseProvider!!.get().FolerDao())
            FolderItemViewModel(FolderItemRepository(dao, dao1)) as T
          }
          5 -> {
            val singletonC1:DaggerApp_HiltComponents_SingletonC = viewModelCImpl.singletonC
            val dao:FolderDao =
                    Preconditions.checkNotNullFromProvides(singletonC1.provideAppDatabaseProvider!!.get().FolerDao())
            FolderViewModel(FolderRepository(dao)) as T
          }
          6 -> {
            val singletonC1:DaggerApp_HiltComponents_SingletonC = viewModelCImpl.singletonC
            val dao:PlayHistoryDao =
                    Preconditions.checkNotNullFromProvides(singletonC1.provideAppDatabaseProvider!!.get().PlayHisDao())
            PlayHistoryViewModel(PlayHistoryRepository(dao)) as T
          }
          // Uses the cached search history repository, so every `SearchDefalutViewModel` shares
          // one repository.
          7 ->
          SearchDefalutViewModel(singletonC.searchHisRepositoryProvider!!.get()) as T
          8 -> {
            // The module belongs to the retained component, so search ViewModels under the same
            // retained component call the same module instance. A new `SearchRepository` is still
            // built on every `get`.
            val module:SearchServiceModule = viewModelCImpl.activityRetainedCImpl.searchServiceModule
            SearchViewModel(SearchRepository(module.provideSearchService(), module.provideNextSearchService())) as T
          }
          9 ->
          TopPlaylistViewModel(singletonC.provideYTPlaylistRepoProvider!!.get()) as T
          else -> throw
                  // Thrown for any id with no branch, which happens only if a constructor call
                  // above passes an unmapped id.
                  AssertionError(id)
        }
      }
    }
  }

  /**
   * Activity-retained component. It holds the `SearchServiceModule` for its ViewModels and the
   * retained lifecycle object, and creates activity builders.
   */
  class ActivityRetainedCImpl : App_HiltComponents.ActivityRetainedC {
    val singletonC:DaggerApp_HiltComponents_SingletonC

    val activityRetainedCImpl:ActivityRetainedCImpl =  this

    val searchServiceModule:SearchServiceModule

    /**
     * Typed as `Any`. `getActivityRetainedLifecycle` casts the value back to
     * `ActivityRetainedLifecycle`.
     */
    var lifecycleProvider:Provider<Any>? = null

    constructor(singletonC:DaggerApp_HiltComponents_SingletonC,
            searchServiceModule:SearchServiceModule) {
      this.singletonC = singletonC
      this.searchServiceModule = searchServiceModule
      // With `DoubleCheck`, one lifecycle object is created on first request and returned for the
      // rest of this component's life.
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>())

    }

    override
            fun activityComponentBuilder():ActivityComponentBuilder {
      return ActivityCBuilder(singletonC, activityRetainedCImpl)
    }

    override
            /**
             * Every call on the same component returns the same cached lifecycle object.
             */
            fun getActivityRetainedLifecycle():ActivityRetainedLifecycle {
      return lifecycleProvider!!.get() as ActivityRetainedLifecycle
    }

    /**
     * Has a single binding, so unlike the other switching providers it takes no id.
     */
    class SwitchingProvider<T:Any> : Provider<T> {
      override
              fun `get`():T {
        // Creates a new lifecycle object on each call. Reuse comes only from the `DoubleCheck`
        // wrapper in the constructor.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T

      }
    }
  }
}
