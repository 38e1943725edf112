/*
 * Holds the status bar height and the screen width and height as static fields, which stay zero
 * until other code assigns them.
 */
package com.ixlano.freetunes.musicplayer.main

class AppScreenSize {
    companion object{
        @JvmField
        var STATUS_BAR_HEIGHT = 0

        @JvmField
        var SCREEN_WIDTH = 0

        @JvmField
        var SCREEN_HEIGHT = 0

    }

}
