/*
 * Hilt installs these providers in the singleton component. The database is built once through
 * AppDatabase.getInstance with the application context, and each DAO is taken from that shared
 * database whenever it is injected.
 */
package com.ixlano.freetunes.musicplayer.db

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Provides the one AppDatabase and its DAOs. */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getInstance(context)

    /**
     * The DAO providers are unscoped, so Hilt calls them on each injection. The AppDatabase_Impl
     * getters return their cached DAO each time.
     */
    @Provides
    fun provideSearchDao(db: AppDatabase) = db.SearchDao()

    @Provides
    fun providePlayHistoryDao(db: AppDatabase) = db.PlayHisDao()

    @Provides
    fun provideFolderDao(db: AppDatabase) = db.FolerDao()

    @Provides
    fun provideFolderItemDao(db: AppDatabase) = db.FolderItemDao()

    @Provides
    fun provideFavoriteSingerDao(db: AppDatabase) = db.FavSingerDao()

    @Provides
    fun provideFavoriteRadioDao(db: AppDatabase) = db.FavRadioDao()
}
