/*
 * Hilt_ProTopChartsPlaylistAct casts its component to this type to run injection.
 */
package com.ixlano.freetunes.musicplayer.pro;

public interface ProTopChartsPlaylistAct_GeneratedInjector {
  void injectProTopChartsPlaylistAct();
}
