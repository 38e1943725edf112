/*
 * Supplies the three pages of LocalTabAct's ViewPager2: a new LocalFragment at position 0 and
 * SongsFragment instances at positions 1 and 2.
 */
package com.ixlano.freetunes.musicplayer.home.local

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import code.name.monkey.retromusic.fragments.SongsFragment
import com.ixlano.freetunes.musicplayer.home.local.bean.LocalItemDataBean

class LocalViewPagerAdapter(bean: LocalItemDataBean?, fm: FragmentActivity) :
    FragmentStateAdapter(fm) {
    override fun createFragment(position: Int): Fragment {
        // "Files" holds the local-music and downloads rows; "Albums" and "Songs" the device's music.
        if (position > 0) return SongsFragment.newInstance(albums = position == 1, appBar = false)
        val currentFragment = LocalFragment()
        currentFragment.arguments = Bundle()
        return currentFragment
    }

    override fun getItemCount(): Int {
        // This count of 3 must match the three tab labels in LocalTabAct.
        return 3
    }
}
