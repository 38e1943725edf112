/*
 * Hilt_RadioHistoryFragment casts its component to this type and calls this method on attach.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui;

public interface RadioHistoryFragment_GeneratedInjector {
  void injectRadioHistoryFragment();
}
