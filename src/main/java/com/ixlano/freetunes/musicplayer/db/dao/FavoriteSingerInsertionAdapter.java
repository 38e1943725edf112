/*
 * Turns a FavoriteSingerBean into an insert-or-replace on Favorite_Singer. It binds name,
 * thumbnail, total plays and top song in column order, then the uid. Each null field is bound as
 * SQL NULL rather than as text.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean;

class FavoriteSingerInsertionAdapter extends EntityInsertionAdapter<FavoriteSingerBean> {
    @Override
    public final String createQuery() {
        // nullif turns a bound uid of 0 into NULL, so a bean with uid 0 is written with no uid
        // value, while uid 12 is written as 12.
        return "INSERT OR REPLACE INTO `Favorite_Singer` (`name`,`thumbnail`,`total_plays`,`top_song`,`uid`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    public FavoriteSingerInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteSingerBean value) {
        // Placeholder numbers start at 1 and must match the column order in the query above.
        if (value.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getName());
        }
        if (value.getThumbnail() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getThumbnail());
        }
        if (value.getTotal_plays() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getTotal_plays());
        }
        if (value.getTop_song() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getTop_song());
        }
        // Bound as a long to the fifth placeholder, where nullif checks it for 0.
        statement.bindLong(5, value.getUid());
    }
}
