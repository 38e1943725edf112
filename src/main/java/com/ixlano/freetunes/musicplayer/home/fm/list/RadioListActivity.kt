/*
 * Shows the stations that match a search key taken from the intent, and uses the key as the title.
 * A spinner shows while RadioData.search reads and filters the asset data off the main thread. The
 * list adapter then gets the result, and an empty result also shows a toast. startActivity is the
 * entry point that puts the key into the extra.
 */
package com.ixlano.freetunes.musicplayer.home.fm.list

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.app.adscore.applovin.ClickActionListener
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivityUIRadioListBinding
import com.ixlano.freetunes.musicplayer.home.fm.RadioData
import com.ixlano.freetunes.musicplayer.utils.ToastUtils
import com.xmuisc.freetunes.musicplayer.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The stations matching a quick search key (a station title or a genre). */
class RadioListActivity : BaseVMActivity<ActivityUIRadioListBinding>() {

    override fun getViewBinding() = ActivityUIRadioListBinding.inflate(layoutInflater)

    override fun initView() {
        val key = intent.getStringExtra(EXTRA_KEY)
        binding.commonTitleBar.tvCenterTitle.text = key
        binding.commonTitleBar.llBack.setOnClickListener(ClickActionListener(this, 7))
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.launch {
            // The search parses the asset file on every call, so it runs on the IO dispatcher. A
            // null or blank key returns every station.
            val stations = withContext(Dispatchers.IO) { RadioData.search(this@RadioListActivity, key) }
            binding.progress.visibility = View.GONE
            binding.radioListRec.adapter = RadioListAdapter(stations.toMutableList())
            if (stations.isEmpty()) {
                ToastUtils.instance.showToast(getString(R.string.radio_no_station))
            }
        }
    }

    companion object {
        const val EXTRA_KEY = "key"

        fun startActivity(context: Context, key: String?) {
            context.startActivity(Intent(context, RadioListActivity::class.java).putExtra(EXTRA_KEY, key))
        }
    }
}
