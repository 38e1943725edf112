/*
 * Declares the single call that injects dependencies into the add-to-playlist dialog.
 */
package com.ixlano.freetunes.musicplayer.dialog;

public interface AddToPlaylistDialog_GeneratedInjector {
  void injectAddToPlaylistDialog();
}
