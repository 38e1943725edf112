/*
 * Supplies the insert-or-replace SQL for the folder table and binds a FolderBean's fourteen fields
 * to its placeholders. FolderDao_Impl.createFolder calls this adapter's insert, which prepares the
 * SQL from createQuery and then calls bind for the bean before executing.
 */
package com.ixlano.freetunes.musicplayer.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlano.freetunes.musicplayer.bean.folder.FolderBean;

class FolderInsertionAdapter extends EntityInsertionAdapter<FolderBean> {
  public FolderInsertionAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    // nullif turns an id of 0 into NULL, so a bean with id 0 is inserted without an explicit id.
    // A row with an existing id replaces the stored one.
    return "INSERT OR REPLACE INTO `FOLDER` (`f_name`,`f_type`,`thumbnail`,`t_type`,`t_path`,`count_local`,`count_net`,`views`,`date`,`play_list_id`,`net_type`,`net_type_id`,`net_type_category`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, FolderBean value) {
    // Placeholder indices follow the column list in createQuery: 1 is f_name, 10 is play_list_id
    // and 14 is id. Changing one list without the other stores values in the wrong columns. Each
    // nullable getter is checked first because bindString cannot take null.
    if (value.getFolder_name() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getFolder_name());
    }
    if (value.getFolder_type() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getFolder_type());
    }
    if (value.getThumbnail() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getThumbnail());
    }
    if (value.getThumbnail_type() == null) {
      stmt.bindNull(4);
    } else {
      // The Integer is unboxed to a long only after the null check.
      stmt.bindLong(4, value.getThumbnail_type());
    }
    if (value.getThumbnail_path() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getThumbnail_path());
    }
    if (value.getCount_local() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCount_local());
    }
    if (value.getCount_net() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCount_net());
    }
    if (value.getViews() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getViews());
    }
    if (value.getMDate() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getMDate());
    }
    if (value.getPlaylistId() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getPlaylistId());
    }
    if (value.getNet_type() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getNet_type());
    }
    if (value.getNet_type_id() == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, value.getNet_type_id());
    }
    if (value.getNet_type_category() == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, value.getNet_type_category());
    }
    // id has no null branch and is bound as a number on every insert.
    stmt.bindLong(14, value.getId());
  }
}
