/*
 * Lists the country codes in CountryUtils.COUNTRY_CODE and opens TopVideoListAct's country chart
 * for the tapped row. The list is fixed in the app, so the loading layout is hidden at once and
 * nothing is observed.
 */
package com.ixlano.freetunes.musicplayer.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlano.freetunes.musicplayer.act.adapter.TopRanksAdapter
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.databinding.ActivityRankingBinding
import com.ixlano.freetunes.musicplayer.utils.CountryUtils
import com.xmuisc.freetunes.musicplayer.R

/** The countries the charts cover, each with its flag; a choice opens that country's chart. */
class TopRankingAct : BaseVMActivity<ActivityRankingBinding>() {

    override fun getViewBinding(): ActivityRankingBinding = ActivityRankingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.commonTitleBar.tvCenterTitle.setText(R.string.dis_ranking)
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        binding.loadingLayout.root.visibility = View.GONE
        val adapter = TopRanksAdapter()
        // Each row carries its country code in title, which the click handler below reads back and
        // passes on unchanged.
        adapter.setList(CountryUtils.COUNTRY_CODE.map { PlaylistBean(title = it) })
        adapter.setOnItemClickListener { _, _, position ->
            TopVideoListAct.startActivityForCountry(this, (adapter.data[position] as PlaylistBean).title!!)
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
    }
}
