package com.ixlano.freetunes.musicplayer.search.ui;

/**
 * The fragment component implements this; Hilt_VideoListSearchFragment calls it on attach.
 */
public interface VideoListSearchFragment_GeneratedInjector {
  void injectVideoListSearchFragment(VideoListSearchFragment videoListSearchFragment);
}
