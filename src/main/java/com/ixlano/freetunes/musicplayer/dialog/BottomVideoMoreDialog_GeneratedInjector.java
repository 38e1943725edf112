/*
 * Declares the single call that injects dependencies into the bottom video-more dialog.
 */
package com.ixlano.freetunes.musicplayer.dialog;

public interface BottomVideoMoreDialog_GeneratedInjector {
  void injectBottomVideoMoreDialog();
}
