/*
 * Declares the injection call that Hilt_RadioPlayingAct casts its component to and then invokes.
 */
package com.ixlano.freetunes.musicplayer.radioplayer;

public interface RadioPlayingAct_GeneratedInjector {
    void injectRadioPlayingAct();
}
