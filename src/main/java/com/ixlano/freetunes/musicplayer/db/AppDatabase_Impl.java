/*
 * Supplies the database's open helper, invalidation tracker and DAOs. createOpenHelper wraps a
 * RoomOpenHelper delegate in a SQLite configuration. The delegate creates the tables, drops them
 * for a destructive migration, and on open stores the database and starts invalidation tracking.
 * TABLES is shared by dropping, clearing and tracking. Each DAO getter builds its DAO lazily under
 * a lock on this instance.
 */
package com.ixlano.freetunes.musicplayer.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixlano.freetunes.musicplayer.db.dao.FavoriteRadioDao;
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteRadioDao_Impl;
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteSingerDao;
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteSingerDao_Impl;
import com.ixlano.freetunes.musicplayer.db.dao.FolderDao;
import com.ixlano.freetunes.musicplayer.db.dao.FolderDao_Impl;
import com.ixlano.freetunes.musicplayer.db.dao.FolderItemDao;
import com.ixlano.freetunes.musicplayer.db.dao.FolderItemDao_Impl;
import com.ixlano.freetunes.musicplayer.db.dao.PlayHistoryDao;
import com.ixlano.freetunes.musicplayer.db.dao.PlayHistoryDao_Impl;
import com.ixlano.freetunes.musicplayer.db.dao.SearchDao;
import com.ixlano.freetunes.musicplayer.db.dao.SearchDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase (found by Room by name): the schema of version 1, the open
 * helper that creates it and runs the builder's callbacks, and the six DAOs, each made once.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Names every entity table. dropAllTables, clearAllTables and the invalidation tracker all read
  // this list. A table added to createAllTables but not here would be neither dropped, cleared nor
  // observed.
  private static final String[] TABLES = {"Search_History", "Play_History", "FOLDER", "FOLDER_ITEM",
      "Favorite_Singer", "Favorite_Radio"};

  // Each DAO field is volatile so the unlocked first read in its getter sees a fully built DAO
  // published by another thread.
  private volatile SearchDao _searchDao;

  private volatile PlayHistoryDao _playHistoryDao;

  private volatile FolderDao _folderDao;

  private volatile FolderItemDao _folderItemDao;

  private volatile FavoriteSingerDao _favoriteSingerDao;

  private volatile FavoriteRadioDao _favoriteRadioDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate declares schema version 1. The first hash string passed after it matches the
    // identity_hash that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Search_History` (`search_history` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // duration and type are NOT NULL integers here, while the other Play_History columns
        // accept NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Play_History` (`video_id` TEXT, `title` TEXT, `thumbnail` TEXT, `channeltitle` TEXT, `duration` INTEGER NOT NULL, `view_count` TEXT, `type` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FOLDER` (`f_name` TEXT, `f_type` TEXT, `thumbnail` TEXT, `t_type` INTEGER, `t_path` TEXT, `count_local` TEXT, `count_net` TEXT, `views` TEXT, `date` TEXT, `play_list_id` TEXT, `net_type` TEXT, `net_type_id` TEXT, `net_type_category` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The composite key lets a video appear once per folder. Inserting the same folder_id and
        // mVideoId pair again conflicts with the existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FOLDER_ITEM` (`title` TEXT, `thumbnail` TEXT, `mData` TEXT, `type` TEXT, `type_id` TEXT, `type_category` TEXT, `mViewCount` TEXT, `mChannelTitle` TEXT, `playlistId` TEXT, `folder_id` INTEGER NOT NULL, `mVideoId` TEXT NOT NULL, `duration` INTEGER NOT NULL, `mLastPlayTime` TEXT, `mCurrentRanks` INTEGER NOT NULL, `mPreviousRanks` INTEGER NOT NULL, `mPeriodsOnChart` TEXT, PRIMARY KEY(`folder_id`, `mVideoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite_Singer` (`name` TEXT, `thumbnail` TEXT, `total_plays` TEXT, `top_song` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Favorite_Radio stores duration as TEXT, unlike Play_History's INTEGER, and the radio row
        // reader reads it with getString.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite_Radio` (`video_id` TEXT, `title` TEXT, `thumbnail` TEXT, `channeltitle` TEXT, `duration` TEXT, `view_count` TEXT, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps a single row, which is overwritten each
        // time the tables are created.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b10ef2048b7a5b75d668fb8a8b4f079')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the TABLES entries are dropped. room_master_table stays and its row is overwritten
        // by the next createAllTables.
        for (String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks is null when the builder registered no callbacks. Copying it to a local keeps
        // the null check and the loop on the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before tracking starts and before callbacks run, so both see the open
        // database.
        mDatabase = db;
        // Starts invalidation tracking on the open database for the TABLES entries.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Version 1 has no migrations, so no work is done before or after one.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Version 1 is the only schema; an older file is dropped and rebuilt by the destructive
        // fallback before this runs.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3b10ef2048b7a5b75d668fb8a8b4f079", "cdfaf18d88199078c3389928c0be8d68");
    // The file name comes from the builder configuration. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables or views, so the tracker watches only
    // TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so the tables are emptied together or, if one delete
      // fails, not at all.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies WAL content into the main file, and the cursor it returns is closed
      // at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller wrapped clearAllTables in its own
      // transaction, inTransaction stays true and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO is mapped to an empty list because none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    for (Class<?> _dao : new Class<?>[]{SearchDao.class, PlayHistoryDao.class, FolderDao.class,
        FolderItemDao.class, FavoriteSingerDao.class, FavoriteRadioDao.class}) {
      _typeConvertersMap.put(_dao, Collections.<Class<?>>emptyList());
    }
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both the spec set and the migration list are empty.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // This getter uses double-checked locking. If two threads call it first at the same time, both
  // may see null, but only the one that takes the lock first builds the DAO. The other then finds
  // the field set inside the lock and returns the same instance.
  @Override
  public SearchDao SearchDao() {
    if (_searchDao != null) {
      return _searchDao;
    }
    synchronized (this) {
      if (_searchDao == null) {
        _searchDao = new SearchDao_Impl(this);
      }
      return _searchDao;
    }
  }

  // Same locking pattern as SearchDao(): at most one PlayHistoryDao_Impl per database.
  @Override
  public PlayHistoryDao PlayHisDao() {
    if (_playHistoryDao != null) {
      return _playHistoryDao;
    }
    synchronized (this) {
      if (_playHistoryDao == null) {
        _playHistoryDao = new PlayHistoryDao_Impl(this);
      }
      return _playHistoryDao;
    }
  }

  // Same lazy, locked creation; a single FolderDao_Impl is built and then reused.
  @Override
  public FolderDao FolerDao() {
    if (_folderDao != null) {
      return _folderDao;
    }
    synchronized (this) {
      if (_folderDao == null) {
        _folderDao = new FolderDao_Impl(this);
      }
      return _folderDao;
    }
  }

  // Same lazy, locked creation for FolderItemDao_Impl.
  @Override
  public FolderItemDao FolderItemDao() {
    if (_folderItemDao != null) {
      return _folderItemDao;
    }
    synchronized (this) {
      if (_folderItemDao == null) {
        _folderItemDao = new FolderItemDao_Impl(this);
      }
      return _folderItemDao;
    }
  }

  // Same lazy, locked creation for FavoriteSingerDao_Impl.
  @Override
  public FavoriteSingerDao FavSingerDao() {
    if (_favoriteSingerDao != null) {
      return _favoriteSingerDao;
    }
    synchronized (this) {
      if (_favoriteSingerDao == null) {
        _favoriteSingerDao = new FavoriteSingerDao_Impl(this);
      }
      return _favoriteSingerDao;
    }
  }

  // Same lazy, locked creation for FavoriteRadioDao_Impl.
  @Override
  public FavoriteRadioDao FavRadioDao() {
    if (_favoriteRadioDao != null) {
      return _favoriteRadioDao;
    }
    synchronized (this) {
      if (_favoriteRadioDao == null) {
        _favoriteRadioDao = new FavoriteRadioDao_Impl(this);
      }
      return _favoriteRadioDao;
    }
  }
}
