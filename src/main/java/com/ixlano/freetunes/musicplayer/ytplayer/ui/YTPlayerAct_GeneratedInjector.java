package com.ixlano.freetunes.musicplayer.ytplayer.ui;

/**
 * The activity component implements this; Hilt_YTPlayerAct calls it before onCreate.
 */
public interface YTPlayerAct_GeneratedInjector {
  void injectYTPlayerAct();
}
