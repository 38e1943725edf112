/*
 * Deletes the Favorite_Singer rows whose name equals the single bound argument;
 * FavoriteSingerDao_Impl acquires it, binds the name, runs it and releases it.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteFavoriteSingerByNameStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from Favorite_Singer where name = ?";
    }

    public DeleteFavoriteSingerByNameStatement(RoomDatabase database) {
        super(database);
    }
}
