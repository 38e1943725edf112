/*
 * Runs the search screen, which has an auto-complete field in a top bar above a container that
 * shows either the default (history) fragment or a result fragment. Typed text is debounced.
 * Non-empty text goes to SearchSuggestionUtil, whose results refill the drop-down, and empty text
 * swaps the default fragment back in. Picking a suggestion, pressing the editor action or tapping
 * a history entry all lead to startSearch. It builds a new result fragment carrying the query,
 * replaces the container, saves the query through the view model and logs an analytics event.
 */
package com.ixlano.freetunes.musicplayer.search.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.animation.TranslateAnimation
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import com.app.adscore.admob_ad.AdsManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.ActivitySearchBaseBinding
import com.ixlano.freetunes.musicplayer.extensions.px
import com.ixlano.freetunes.musicplayer.search.ViewModel.SearchDefalutViewModel
import com.ixlano.freetunes.musicplayer.utils.Constants
import com.ixlano.freetunes.musicplayer.utils.SearchSuggestionUtil
import com.ixlano.freetunes.musicplayer.utils.hideKeyboard
import com.ixlano.freetunes.musicplayer.utils.showKeyboard
import com.ixlano.freetunes.musicplayer.utils.textChanges
import com.ixlano.freetunes.musicplayer.widget.StatusBarUtil

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SearchBaseActivity : Hilt_SearchBaseActivity<ActivitySearchBaseBinding>() {

    val mSearchDefaultFragment = SearchDefaultFragment()
    /**
     * Holds the latest result fragment. startSearch swaps in a fresh instance for every search,
     * and onResume reads it to decide about the keyboard.
     */
    var mSearchResultFragment: SearchResultFragment? = SearchResultFragment()
    val mSuggestionData = ArrayList<String>()
    lateinit var mAutoCompleteTextView: AutoCompleteTextView
    var searchAdapter: ArrayAdapter<String>? = null
    lateinit var mSearchContainer: FrameLayout
    private val mSearchDefaultViewModel by viewModels<SearchDefalutViewModel>()

    override fun getViewBinding() = ActivitySearchBaseBinding.inflate(layoutInflater)

    override fun initView() {
        binding.topSearch.ivBack.setOnClickListener {
            finish()
        }
        mAutoCompleteTextView = binding.topSearch.icSearchText
        mSearchContainer = binding.searchFragmentContainer
        mAutoCompleteTextView.dropDownVerticalOffset = 1.px
        mAutoCompleteTextView.requestFocus()
        // The keyboard is posted with a 50 ms delay so it opens after the field has requested
        // focus.
        mAutoCompleteTextView.postDelayed({
            showKeyboard()
        }, 50)

        searchAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            ArrayList()
        )
        mAutoCompleteTextView.setAdapter(searchAdapter)

        mAutoCompleteTextView.setOnItemClickListener { _, _, _, _ ->
            startSearch(mAutoCompleteTextView.text.toString())
        }

        // Returning true marks any editor action as handled, whatever its action id.
        mAutoCompleteTextView.setOnEditorActionListener { _, _, _ ->
            startSearch(mAutoCompleteTextView.text.toString())
            true
        }
        // Empty input brings back the default (history) page, otherwise suggestions are fetched
        mAutoCompleteTextView.textChanges().debounce(300).onEach {
            if (TextUtils.isEmpty(it.toString())) {
                // The visibility check skips a replace when the default page is already shown. The
                // isFinishing check avoids committing while the activity is closing.
                if (!isFinishing && !mSearchDefaultFragment.isVisible) {
                    supportFragmentManager.commit {
                        replace(
                            R.id.search_fragment_container,
                            mSearchDefaultFragment
                        )
                    }
                }
            } else {
                SearchSuggestionUtil.fetchSuggestionData(it.toString()) {
                    // runOnUiThread keeps the list and adapter updates on the main thread,
                    // whichever thread the callback arrives on.
                    runOnUiThread {
                        if (!isFinishing) {
                            mSuggestionData.clear()
                            mSuggestionData.addAll(it)
                            // A new adapter over mSuggestionData is built and set on every result
                            // instead of reusing the initial empty one.
                            searchAdapter = ArrayAdapter(
                                this,
                                android.R.layout.simple_dropdown_item_1line,
                                mSuggestionData
                            )
                            mAutoCompleteTextView.setAdapter(searchAdapter!!)
                            searchAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)
        // The default fragment is added once here, and every later swap uses replace on the same
        // container.
        supportFragmentManager.commit { add(R.id.search_fragment_container, mSearchDefaultFragment) }
        // A history tap fills the field, puts the cursor at the end and searches that text.
        mSearchDefaultFragment.hisClick = { text ->
            mAutoCompleteTextView.setText(text)
            mAutoCompleteTextView.setSelection(text.length)
            startSearch(text)
        }

        // The bar slides down from 100 px above and the container slides up from 200 px below,
        // both over 250 ms.
        val barAnim = TranslateAnimation(0f, 0f, -100f, 0f).apply {
            duration = 250
        }
        binding.topSearch.mainSearchView.startAnimation(barAnim)

        val containerAnim = TranslateAnimation(0f, 0f, 200f, 0f).apply {
            duration = 250
        }

        mSearchContainer.startAnimation(containerAnim)
    }

    override fun onBackPressed() {
        // With text present, Back only clears it, and the cleared text later brings back the
        // default page through the debounced flow. Back on an empty field closes the screen.
        if (!TextUtils.isEmpty(mAutoCompleteTextView.editableText.toString())) {
            mAutoCompleteTextView.setText("")
            mAutoCompleteTextView.setSelection(0)
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // When results are showing on return, the keyboard stays hidden and the field unfocused.
        if (mSearchResultFragment != null && mSearchResultFragment!!.isVisible) {
            hideKeyboard()
            mAutoCompleteTextView.clearFocus()
        }
    }

    override fun setStatusBarColor() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.setDarkMode(this)
    }

    fun startSearch(query: String) {
        // An empty query runs nothing and is not saved.
        if (query.isBlank()) return
        mAutoCompleteTextView.dismissDropDown()
        hideKeyboard()
        mAutoCompleteTextView.clearFocus()
        val args = Bundle().apply {
            putString(Constants.SEARCH_KEY, query)
        }
        // Each search gets a new fragment whose arguments carry the query under
        // Constants.SEARCH_KEY.
        mSearchResultFragment = SearchResultFragment().apply {
            arguments = args
        }

        supportFragmentManager.commit {
            replace(
                R.id.search_fragment_container,
                mSearchResultFragment!!,
            )
        }

        // The query is saved to history after the fragment swap has been committed.
        mSearchDefaultViewModel.insertHis(query)
        // Requires AdsManager.sContext to be set, because the !! throws if it is null.
        FirebaseAnalytics.getInstance(AdsManager.sContext!!).logEvent("user_search") {
            param("user_search","ok")
        }
    }

}
