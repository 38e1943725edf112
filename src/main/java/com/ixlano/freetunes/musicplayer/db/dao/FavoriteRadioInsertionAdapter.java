/*
 * Turns a FavoriteRadioBean into an insert-or-replace on Favorite_Radio. It binds the bean's six
 * text fields in column order and its uid last. Each null field is bound as SQL NULL rather than
 * as text.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean;

class FavoriteRadioInsertionAdapter extends EntityInsertionAdapter<FavoriteRadioBean> {
    @Override
    public final String createQuery() {
        // nullif turns a bound uid of 0 into NULL, so a bean whose uid is 0 is written with no uid
        // value, while a uid of 5 is written as 5.
        return "INSERT OR REPLACE INTO `Favorite_Radio` (`video_id`,`title`,`thumbnail`,`channeltitle`,`duration`,`view_count`,`uid`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
    }

    public FavoriteRadioInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FavoriteRadioBean value) {
        // Placeholders are numbered from 1 and must follow the column list in the query;
        // reordering either one without the other would put values in the wrong columns.
        if (value.getVideo_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getVideo_id());
        }
        if (value.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getTitle());
        }
        if (value.getThumbnail() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getThumbnail());
        }
        if (value.getChanneltitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getChanneltitle());
        }
        if (value.getDuration() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getDuration());
        }
        if (value.getView_count() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getView_count());
        }
        // Bound as a long to the seventh placeholder, where the nullif in the query checks it for
        // 0.
        statement.bindLong(7, value.getUid());
    }
}
