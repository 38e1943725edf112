/*
 * Deletes the Favorite_Radio rows whose video_id equals the single bound argument;
 * FavoriteRadioDao_Impl acquires it, binds the id, runs it and releases it.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteFavoriteRadioByIdStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "delete from Favorite_Radio where video_id = ?";
    }

    public DeleteFavoriteRadioByIdStatement(RoomDatabase database) {
        super(database);
    }
}
