/*
 * Test screen that feeds live search suggestions into an autocomplete field. Text changes are
 * debounced and blank queries are dropped, and each remaining query goes to
 * SearchSuggestionUtil.fetchSuggestionData. Its callback switches to the UI thread and, unless the
 * activity is finishing, refills mSuggestionData and installs a new adapter over it. The two
 * listener classes read searchAdapter and binding from this activity.
 */
package com.ixlano.freetunes.musicplayer.test

import android.widget.ArrayAdapter

import androidx.lifecycle.lifecycleScope

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivityTestBinding
import com.ixlano.freetunes.musicplayer.utils.LogggUtil
import com.ixlano.freetunes.musicplayer.utils.SearchSuggestionUtil
import com.ixlano.freetunes.musicplayer.utils.textChanges

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TestActivity : BaseVMActivity<ActivityTestBinding>() {
    private val TAG = "TestActivity"
    private val mSuggestionData = ArrayList<String>()
    var searchAdapter: ArrayAdapter<String>? = null

    override fun getViewBinding(): ActivityTestBinding {
        return ActivityTestBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The adapter starts empty and is replaced with a fresh one each time results arrive.
        searchAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, mutableListOf())
        binding?.autocompleteCountry?.setAdapter(searchAdapter)
        binding?.autocompleteCountry?.onItemClickListener = TestActivityItemClickListener(this)
        binding?.autocompleteCountry?.setOnEditorActionListener(TestActivityEditorActionListener(this))

        // Only the last text within 300 ms is sent, so typing "abc" quickly makes one query for
        // "abc". launchIn(lifecycleScope) cancels collection when the activity is destroyed.
        binding?.autocompleteCountry?.textChanges()?.debounce(300)?.filterNot { it.isNullOrBlank() }?.onEach {
            SearchSuggestionUtil.fetchSuggestionData(it.toString()) { suggestionData->
                runOnUiThread {
                    // The callback can arrive after the user has left, so results are dropped
                    // while the activity is finishing.
                    if(!this.isFinishing){
                        mSuggestionData.clear()
                        mSuggestionData.addAll(suggestionData)
                        searchAdapter = ArrayAdapter(
                            this,
                            android.R.layout.simple_dropdown_item_1line,
                            mSuggestionData
                        )
                        binding?.autocompleteCountry?.setAdapter(searchAdapter)
                        searchAdapter?.notifyDataSetChanged()

                        LogggUtil.d(TAG,"get data successs = $suggestionData")
                    }
                }
            }

        }?.launchIn(lifecycleScope)

    }
}
