/*
 * Declares one no-argument method, injectMeFragment.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface MeFragment_GeneratedInjector {
  void injectMeFragment();
}
