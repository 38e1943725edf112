/*
 * Hilt_ProVideoListAct casts its component to this type to run injection.
 */
package com.ixlano.freetunes.musicplayer.pro;

public interface ProVideoListAct_GeneratedInjector {
  void injectProVideoListAct();
}
