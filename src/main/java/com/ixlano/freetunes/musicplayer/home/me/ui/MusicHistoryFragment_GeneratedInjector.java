/*
 * Declares one no-argument method, injectMusicHistoryFragment.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface MusicHistoryFragment_GeneratedInjector {
  void injectMusicHistoryFragment();
}
