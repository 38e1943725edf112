/*
 * Declares one no-argument method, injectPlayHistoryActivity.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface PlayHistoryActivity_GeneratedInjector {
  void injectPlayHistoryActivity();
}
