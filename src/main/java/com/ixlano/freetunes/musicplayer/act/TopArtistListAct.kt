/*
 * Shows the artist list handed over in the intent, without loading anything of its own, and opens
 * ArtistDetailAct for the tapped artist.
 */
package com.ixlano.freetunes.musicplayer.act

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlano.freetunes.musicplayer.act.adapter.ArtistListAdapter
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.databinding.ActivityRankingBinding
import com.xmuisc.freetunes.musicplayer.R

/** The chart's artists in rank order (extra "artist_list"); a tap opens the artist's page. */
class TopArtistListAct : BaseVMActivity<ActivityRankingBinding>() {

    override fun getViewBinding(): ActivityRankingBinding = ActivityRankingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.commonTitleBar.tvCenterTitle.setText(R.string.dis_artists)
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        // The loading view is hidden at once because the data already arrived in the intent.
        binding.loadingLayout.root.visibility = View.GONE
        val adapter = ArtistListAdapter(false)
        adapter.setList(intent.getParcelableArrayListExtra<ArtistBean>("artist_list"))
        // position indexes adapter.data, which holds the list set above in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, ArtistDetailAct::class.java)
            // Passed under "artist", the key that ArtistDetailAct reads and requires.
            intent.putExtra("artist", adapter.data[position] as ArtistBean)
            startActivity(intent)
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = adapter
    }
}
