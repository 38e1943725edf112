package com.ixlano.freetunes.musicplayer.act;

/**
 * The activity component implements this; Hilt_TopVideoListAct calls it before onCreate.
 */
public interface TopVideoListAct_GeneratedInjector {
  void injectTopVideoListAct();
}
