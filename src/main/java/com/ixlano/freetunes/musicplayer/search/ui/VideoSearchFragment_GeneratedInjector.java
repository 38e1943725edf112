package com.ixlano.freetunes.musicplayer.search.ui;

/**
 * The fragment component implements this; Hilt_VideoSearchFragment calls it on attach.
 */
public interface VideoSearchFragment_GeneratedInjector {
  void injectVideoSearchFragment(VideoSearchFragment videoSearchFragment);
}
