/*
 * Sets up the history screen: a centred title, a back control, a pager holding
 * MusicHistoryFragment and RadioHistoryFragment, tabs bound to that pager, and a small native ad
 * in adContainer. The title list and the fragment list given to MyFragmentPagerAdapter pair by
 * index, so the first label goes with the music fragment and the second with the radio one.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import com.app.adscore.applovin.ClickActionListener
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.ActivityFavoriteBinding
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.app.adscore.admob_ad.AdmobNativeSmall

/**
 * Play history in two tabs, music and radio, on the favourites screen's layout.
 */
@AndroidEntryPoint
class PlayHistoryActivity : Hilt_PlayHistoryActivity<ActivityFavoriteBinding>() {

    override fun getViewBinding(): ActivityFavoriteBinding = ActivityFavoriteBinding.inflate(layoutInflater)

    override fun initView() {
        binding.favToolbar.tvCenterTitle.text = getString(R.string.me_history)
        binding.favToolbar.llBack.setOnClickListener(ClickActionListener(this, 12))
        binding.vpFav.adapter = MyFragmentPagerAdapter(supportFragmentManager,
            listOf(getString(R.string.me_music), getString(R.string.me_radio)),
            listOf(MusicHistoryFragment(), RadioHistoryFragment()))
        binding.tabFav.setupWithViewPager(binding.vpFav)
        AdmobNativeSmall().loadNativeAd(this, "ca-app-pub-0000000000000000/0000000000", binding.adContainer, null)
    }
}
