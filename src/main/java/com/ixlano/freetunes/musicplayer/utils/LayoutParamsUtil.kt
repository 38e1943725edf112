/*
 * Sets a ViewGroup's left and right margins after passing each value through getPx, and sets the
 * top and bottom margins to zero.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.view.ViewGroup
import com.ixlano.freetunes.musicplayer.extensions.getPx

object LayoutParamsUtil {

    fun setMargin(layout: ViewGroup, leftN: Int, rightN: Int) {
        val params = layout.layoutParams
        // Throws ClassCastException when the view's layout params carry no margins.
        val marginParams = params as ViewGroup.MarginLayoutParams
        marginParams.setMargins(leftN.getPx(), 0.getPx(), rightN.getPx(), 0.getPx())
        // Assigning layoutParams again makes the view request a new layout, so the new margins
        // take effect.
        layout.layoutParams = marginParams
    }

}
