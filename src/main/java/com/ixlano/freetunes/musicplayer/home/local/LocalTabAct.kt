/*
 * Shows a tabbed screen for a LocalItemDataBean passed in the launching intent. initView reads the
 * bean stored under the "LocalItemDataBean" key and puts its name in the title bar, where the back
 * button finishes the activity. It then attaches a three-page LocalViewPagerAdapter to the
 * ViewPager2 and links it to the tab strip, labelling tabs by position.
 */
package com.ixlano.freetunes.musicplayer.home.local

import com.google.android.material.tabs.TabLayoutMediator
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivityLocalTabBinding
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemDataBean
import com.ixlano.freetunes.musicplayer.utils.LogggUtil

class LocalTabAct : BaseVMActivity<ActivityLocalTabBinding>() {
    val TAG = "LocalTabAct"
    var localItemDataBean: LocalItemDataBean? = null
    lateinit var viewPagerAdapter: LocalViewPagerAdapter

    override fun getViewBinding(): ActivityLocalTabBinding {
        return ActivityLocalTabBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // getSerializableExtra returns null when the key is absent, and the nullable cast keeps
        // that null.
        intent?.let {
            localItemDataBean = it.getSerializableExtra("LocalItemDataBean") as LocalItemDataBean?
        }

        // The extra is required: !! throws NullPointerException here if it was missing.
        LogggUtil.d(TAG, " title =" + localItemDataBean!!.name)
        binding.commonTitleBar.tvCenterTitle.text = localItemDataBean!!.name
        binding.commonTitleBar.llBack.setOnClickListener {
            finish()
        }

        localItemDataBean?.apply {
            viewPagerAdapter = LocalViewPagerAdapter(this, this@LocalTabAct);
            binding.viewPager.adapter = viewPagerAdapter
            // With three pages and a limit of 3 on each side, every page stays created once it has
            // been built.
            binding.viewPager.offscreenPageLimit = 3;
            val tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    when (position) {
                        0 -> tab.text = "Files"
                        1 -> tab.text = "Albums"
                        2 -> tab.text = "Songs"
                    }
                })
            // attach builds the tabs from the pager's adapter, so it must run after that adapter
            // is set.
            tabLayoutMediator.attach()
        }


    }
}
