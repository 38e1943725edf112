/*
 * Declares one no-argument method, injectManagePlaylistActivity.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface ManagePlaylistActivity_GeneratedInjector {
  void injectManagePlaylistActivity();
}
