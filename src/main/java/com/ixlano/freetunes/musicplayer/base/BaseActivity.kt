/*
 * Measures the screen once per process and stores the results in AppScreenSize when the first
 * subclass activity is created. A SCREEN_HEIGHT of zero or less means nothing has been measured
 * yet.
 */
package com.ixlano.freetunes.musicplayer.base

import android.content.res.Resources
import android.graphics.Point
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.ixlano.freetunes.musicplayer.main.AppScreenSize

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // SCREEN_HEIGHT is written last, so it stays unset until the status bar height and width
        // are stored. Later activities then skip this block.
        if (AppScreenSize.SCREEN_HEIGHT <= 0) {
            val resources: Resources = this.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            AppScreenSize.STATUS_BAR_HEIGHT = resources.getDimensionPixelSize(resourceId)
            val resourceIdNav = resources.getIdentifier(
                "navigation_bar_height",
                "dimen",
                "android"
            )
            resources.getDimensionPixelSize(resourceIdNav)
            val display = windowManager.defaultDisplay

            val size = Point()
            // getSize fills the point with the display width and height in pixels.
            display.getSize(size)
            AppScreenSize.SCREEN_WIDTH = size.x
            AppScreenSize.SCREEN_HEIGHT = size.y
        }
    }
}
