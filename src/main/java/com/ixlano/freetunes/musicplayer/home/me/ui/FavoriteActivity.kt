/*
 * Sets up the favourites screen. It has a titled toolbar, a pager whose tab index is passed to
 * each FavCommonFragment as its type, and a small native ad loaded into adContainer.
 */
package com.ixlano.freetunes.musicplayer.home.me.ui

import com.app.adscore.applovin.ClickActionListener
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.ActivityFavoriteBinding
import com.ixlano.freetunes.musicplayer.home.me.adapter.MyFragmentPagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import com.app.adscore.admob_ad.AdmobNativeSmall

/**
 * Favourites in three tabs: songs, radios and artists (one FavCommonFragment each), with the
 * small native ad below.
 */
@AndroidEntryPoint
class FavoriteActivity : Hilt_FavoriteActivity<ActivityFavoriteBinding>() {

    override fun getViewBinding(): ActivityFavoriteBinding = ActivityFavoriteBinding.inflate(layoutInflater)

    override fun initView() {
        binding.favToolbar.tvCenterTitle.text = getString(R.string.me_favorite)
        binding.favToolbar.llBack.setOnClickListener(ClickActionListener(this, 10))
        val tabs = listOf(getString(R.string.me_songs), getString(R.string.me_radios), getString(R.string.me_artists))
        binding.vpFav.adapter = MyFragmentPagerAdapter(supportFragmentManager, tabs,
            tabs.indices.map { FavCommonFragment.newInstance(it) })
        // Links the tab bar to the pager so the tab titles come from the pager adapter.
        binding.tabFav.setupWithViewPager(binding.vpFav)
        AdmobNativeSmall().loadNativeAd(this, "ca-app-pub-0000000000000000/0000000000", binding.adContainer, null)
    }
}
