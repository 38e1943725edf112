/*
 * Hilt_ProPlaylistAct casts its component to this type to run injection.
 */
package com.ixlano.freetunes.musicplayer.pro;

public interface ProPlaylistAct_GeneratedInjector {
  void injectProPlaylistAct();
}
