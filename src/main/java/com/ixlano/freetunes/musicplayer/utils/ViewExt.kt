/*
 * Small view and activity helpers: a Flow of a TextView's text changes, and calls that hide or
 * show the soft keyboard through InputMethodManager.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The text of this view, each time it changes. */
fun TextView.textChanges(): Flow<CharSequence?> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend does not suspend, so the UI callback never waits. A change that finds the
            // flow's buffer full is dropped.
            trySend(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    addTextChangedListener(watcher)
    // Keeps the flow open until the collector cancels, then removes the watcher.
    awaitClose { removeTextChangedListener(watcher) }
}

fun Activity.hideKeyboard() {
    // The decor view's window token still names this window, so hiding works even with no focused
    // view.
    val view = currentFocus ?: window.decorView
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showKeyboard() {
    // Without a focused view there is nothing to show input for, so the call returns.
    val view: View = currentFocus ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
