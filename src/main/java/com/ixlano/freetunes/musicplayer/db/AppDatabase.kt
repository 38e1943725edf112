/*
 * Creates a single Room database over six entity tables and exposes one DAO getter per table.
 * Callers go through getInstance, which builds the database once under a lock and then keeps
 * returning the cached object. buildDatabase sets up Room with a create-time callback that seeds
 * one folder row, and with destructive fallback when the schema version changes.
 */
package com.ixlano.freetunes.musicplayer.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean
import com.ixlano.freetunes.musicplayer.bean.SearchHisBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean
import com.ixlano.freetunes.musicplayer.bean.folder.FolderItemBean
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteRadioDao
import com.ixlano.freetunes.musicplayer.db.dao.FavoriteSingerDao
import com.ixlano.freetunes.musicplayer.db.dao.FolderDao
import com.ixlano.freetunes.musicplayer.db.dao.FolderItemDao
import com.ixlano.freetunes.musicplayer.db.dao.PlayHistoryDao
import com.ixlano.freetunes.musicplayer.db.dao.SearchDao

@Database(
    entities = [SearchHisBean::class, PlayHisBean::class,  FolderBean::class, FolderItemBean::class,
        FavoriteSingerBean::class, FavoriteRadioBean::class], version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun SearchDao(): SearchDao
    abstract fun PlayHisDao():PlayHistoryDao

    abstract fun FolerDao(): FolderDao
    abstract fun FolderItemDao(): FolderItemDao

    abstract fun FavSingerDao(): FavoriteSingerDao
    abstract fun FavRadioDao(): FavoriteRadioDao
    companion object {
        /**
         * Volatile makes the assignment in getInstance visible to other threads, which read this
         * field without taking the lock.
         */
        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building their own database.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AppDatabase {
            val builder = Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                "betamusic-db"
            ).addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // Runs only when Room first creates the database file, so exactly one seed row
                    // exists on a fresh install; the values are bound through placeholders, and
                    // the date is stored as epoch milliseconds in text form.
                    db.execSQL("INSERT INTO FOLDER (f_name, f_type, date) VALUES (?, ?, ?)",
                        arrayOf("Favorites ♥", "favorite", System.currentTimeMillis().toString()))
                }
            })

            // 关闭严格的 Migration 校验，并允许降级时破坏性 Migration
            builder.fallbackToDestructiveMigration()

            // With version 1 and no migrations added, a schema version change drops and recreates
            // the tables, so any stored rows are lost.
            return builder.build()
        }
    }
}
