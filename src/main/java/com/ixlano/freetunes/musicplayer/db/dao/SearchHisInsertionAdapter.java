package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.SearchHisBean;

class SearchHisInsertionAdapter extends EntityInsertionAdapter<SearchHisBean> {
  SearchHisInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  protected String createQuery() {
    // nullif turns uid 0 into NULL so SQLite can assign one, and any other uid is stored as given.
    // OR REPLACE replaces a row with the same uid.
    return "INSERT OR REPLACE INTO `Search_History` (`search_history`,`uid`) VALUES (?,nullif(?, 0))";
  }

  @Override
  protected void bind(SupportSQLiteStatement stmt, SearchHisBean value) {
    if (value.getSearch_history() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getSearch_history());
    }
    stmt.bindLong(2, value.getUid());
  }
}
