/*
 * Sets the activity window's status bar colour, icon shade and layout through window flags and the
 * decor view's systemUiVisibility bits.
 */
package com.ixlano.freetunes.musicplayer.widget

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

object StatusBarUtil {

    fun setColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared, hence both calls before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    /** Light status bar: dark icons. */
    fun setLightMode(activity: Activity) {
        val decor = activity.window.decorView
        // OR adds only the light-bar bit and keeps every other flag.
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Dark status bar: light icons. */
    fun setDarkMode(activity: Activity) {
        val decor = activity.window.decorView
        // AND with the inverted bit clears only the light-bar bit and keeps the rest.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Content is drawn under a transparent status bar. */
    fun setTransparentForWindow(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_FULLSCREEN lets content reach under the status bar, and LAYOUT_STABLE keeps the
        // reported insets steady while bars change.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
