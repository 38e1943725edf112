package com.ixlano.freetunes.musicplayer.act;

/**
 * The activity component implements this; Hilt_ArtistDetailAct calls it before onCreate.
 */
public interface ArtistDetailAct_GeneratedInjector {
  void injectArtistDetailAct();
}
