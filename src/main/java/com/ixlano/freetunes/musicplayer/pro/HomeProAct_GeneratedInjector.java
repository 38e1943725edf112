/*
 * Hilt_HomeProAct casts its component to this type to inject the activity.
 */
package com.ixlano.freetunes.musicplayer.pro;

public interface HomeProAct_GeneratedInjector {
  void injectHomeProAct();
}
