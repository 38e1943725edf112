/*
 * Handles editor actions on TestActivity's search field. On the search action it hides the
 * keyboard and closes the suggestion dropdown.
 */
package com.ixlano.freetunes.musicplayer.test

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.utils.hideKeyboard

class TestActivityEditorActionListener(private val activity: BaseVMActivity<*>) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        (activity as? TestActivity)?.let { mActivity ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mActivity.hideKeyboard()
                mActivity.binding?.autocompleteCountry?.dismissDropDown()
            }
        }
        // This returns true for every action, even when the activity is not a TestActivity, so the
        // event is always reported as handled.
        return true
    }
}
