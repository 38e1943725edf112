/*
 * Hilt_MainActivity casts its component to this type to inject the activity.
 */
package com.ixlano.freetunes.musicplayer.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity();
}
