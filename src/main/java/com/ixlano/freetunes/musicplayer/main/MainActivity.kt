/*
 * Builds the main screen: a ViewPager2 over MainViewpagerAdapter kept in step with the bottom
 * navigation, a top bar whose buttons open the drawer, the playing screen and search, and a drawer
 * whose items open rating, settings or about. Pages and navigation items are tied by index through
 * tabIds, and the loading cover is removed last.
 */
package com.ixlano.freetunes.musicplayer.main

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2
import com.ixlano.freetunes.musicplayer.act.AboutUsAct
import com.ixlano.freetunes.musicplayer.act.SettingAct
import com.ixlano.freetunes.musicplayer.databinding.ActivityMainBinding
import com.ixlano.freetunes.musicplayer.rate.RateHelper
import com.ixlano.freetunes.musicplayer.search.ui.SearchBaseActivity
import com.ixlano.freetunes.musicplayer.utils.ActLauncherUtils
import com.xmuisc.freetunes.musicplayer.R

/**
 * The main screen: the four tabs of MainViewpagerAdapter, switched by the pager and the bottom
 * navigation alike, under the search bar; the drawer opens from the bar.
 */
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Set at the start of initView; reading it before initView throws.
     */
    lateinit var pagerAdapter: MainViewpagerAdapter

    /** Bottom navigation items in page order. */
    val tabIds = intArrayOf(R.id.tab_discover, R.id.tab_top, R.id.tab_fm, R.id.tab_me)

    override fun getViewBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    override fun initView() {
        pagerAdapter = MainViewpagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // A swipe moves the pager, and this callback checks the matching navigation item.
        // tabIds[position] assumes the adapter has no more than four pages, in tabIds order.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.naviBottom.menu.findItem(tabIds[position]).isChecked = true
            }
        })
        // A tapped item's index in tabIds becomes the page, with no animation through the pages
        // between; tab_fm, for example, goes straight to page 2. The pager's callback then checks
        // the same item again.
        binding.naviBottom.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(tabIds.indexOf(item.itemId), false)
            true
        }

        binding.topSearch.ivNavi.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.topSearch.ivPlaying.setOnClickListener {
            ActLauncherUtils.openVideoPlayingAct(this)
        }
        binding.topSearch.rlSearch.setOnClickListener {
            startActivity(Intent(this, SearchBaseActivity::class.java))
        }
        binding.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.drawer_rate -> RateHelper.showRateDialog(this, true)
                R.id.drawer_setting -> startActivity(Intent(this, SettingAct::class.java))
                R.id.drawer_about -> startActivity(Intent(this, AboutUsAct::class.java))
            }
            // The drawer closes after every item, including ones this when does not handle.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }

        RateHelper.showRateDialog(this, false)

        // The loading cover stays until the pager has laid out its first page.
        binding.viewPager.post {
            binding.mainLoading.root.visibility = View.GONE
        }
    }
}
