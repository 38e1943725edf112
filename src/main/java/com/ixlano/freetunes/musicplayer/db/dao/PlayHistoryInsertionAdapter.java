/*
 * Writes one PlayHisBean as a Play_History row and replaces any row with the same uid;
 * PlayHistoryDao_Impl.insert runs it inside its transaction.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.PlayHistory.PlayHisBean;

class PlayHistoryInsertionAdapter extends EntityInsertionAdapter<PlayHisBean> {
  PlayHistoryInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  protected String createQuery() {
    // nullif(?, 0) turns uid 0 into NULL so SQLite can assign one, while uid 7 is stored as 7. OR
    // REPLACE replaces a row with the same uid.
    return "INSERT OR REPLACE INTO `Play_History` (`video_id`,`title`,`thumbnail`,`channeltitle`,`duration`,`view_count`,`type`,`uid`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, PlayHisBean value) {
    // Slots 1 to 8 follow the column order in createQuery, and each null string is bound as SQL
    // NULL instead of text.
    if (value.getVideo_id() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getVideo_id());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getTitle());
    }
    if (value.getThumbnail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getThumbnail());
    }
    if (value.getChanneltitle() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getChanneltitle());
    }
    stmt.bindLong(5, value.getDuration());
    if (value.getView_count() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getView_count());
    }
    // type is stored as a number so that getAllPlayHis and the delete-by-type statement can filter
    // on it.
    stmt.bindLong(7, value.getType());
    stmt.bindLong(8, value.getUid());
  }
}
