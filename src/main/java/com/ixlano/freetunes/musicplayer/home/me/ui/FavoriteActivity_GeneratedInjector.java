/*
 * Declares the single hook through which Hilt_FavoriteActivity injects its dependencies.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface FavoriteActivity_GeneratedInjector {
  void injectFavoriteActivity();
}
