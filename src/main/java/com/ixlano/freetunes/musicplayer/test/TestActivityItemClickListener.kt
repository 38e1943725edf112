/*
 * When a suggestion is picked in TestActivity's autocomplete field, this reads the chosen item
 * from searchAdapter, hides the keyboard and closes the dropdown.
 */
package com.ixlano.freetunes.musicplayer.test

import android.view.View
import android.widget.AdapterView

import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.utils.hideKeyboard

class TestActivityItemClickListener(private val activity: BaseVMActivity<*>) :
    AdapterView.OnItemClickListener {
    /**
     * Nothing happens when the activity is not a TestActivity. The position indexes whichever
     * adapter is installed at click time.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (activity as? TestActivity)?.let { mActivity ->
            val selectedElement = mActivity.searchAdapter?.getItem(position)
            mActivity.hideKeyboard()
            mActivity.binding?.autocompleteCountry?.dismissDropDown()
        }


    }
}
