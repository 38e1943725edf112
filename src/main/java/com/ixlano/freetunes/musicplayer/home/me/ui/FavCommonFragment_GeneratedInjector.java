/*
 * Declares the single hook through which Hilt_FavCommonFragment injects its dependencies.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface FavCommonFragment_GeneratedInjector {
  void injectFavCommonFragment();
}
