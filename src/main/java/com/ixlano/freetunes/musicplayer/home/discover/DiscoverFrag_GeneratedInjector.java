/*
 * Declares the single call that injects dependencies into the discover fragment.
 */
package com.ixlano.freetunes.musicplayer.home.discover;

public interface DiscoverFrag_GeneratedInjector {
  void injectDiscoverFrag();
}
