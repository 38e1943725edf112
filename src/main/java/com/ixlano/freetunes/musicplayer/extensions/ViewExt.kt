/*
 * Visibility shortcuts: hide frees the view's space, hidden keeps it, and showView shows it.
 */
package com.ixlano.freetunes.musicplayer.extensions

import android.view.View

/**
 * describe: view visibility helpers
 */
fun View.hide() {
    visibility = View.GONE
}

fun View.hidden() {
    visibility = View.INVISIBLE
}

fun View.showView() {
    visibility = View.VISIBLE
}
