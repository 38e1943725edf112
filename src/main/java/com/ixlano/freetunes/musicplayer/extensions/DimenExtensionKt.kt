/*
 * Converts a dp count to pixels using the system display density.
 */
package com.ixlano.freetunes.musicplayer.extensions

import android.content.res.Resources

/**
 * describe: Dp/Px conversion
 */
fun Int.getPx(): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncation rounds to nearest, so 10 at density 1.5 gives 15.5 and then 15.
    return (this * scale + 0.5f).toInt()
}
