/*
 * Callback pair for a dialog's positive and negative choices.
 */
package com.ixlano.freetunes.musicplayer.dialog.base

interface IDialogCallback {
    fun positive()
    fun negative()
}
