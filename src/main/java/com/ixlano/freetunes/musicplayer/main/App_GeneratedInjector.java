/*
 * Hilt_App casts its component to this type and calls injectApp in onCreate.
 */
package com.ixlano.freetunes.musicplayer.main;

public interface App_GeneratedInjector {
  void injectApp();
}
