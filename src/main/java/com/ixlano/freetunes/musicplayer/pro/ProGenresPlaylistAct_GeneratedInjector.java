/*
 * Hilt_ProGenresPlaylistAct casts its component to this type to run injection.
 */
package com.ixlano.freetunes.musicplayer.pro;

public interface ProGenresPlaylistAct_GeneratedInjector {
  void injectProGenresPlaylistAct();
}
