/*
 * Supplies the four pages of the main ViewPager2. Each page has a title string, and the title's
 * index is the page position. createFragment turns a position into a new fragment whenever the
 * pager needs one, so titles and fragments must stay in the same order.
 */
package com.ixlano.freetunes.musicplayer.main

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.home.discover.DiscoverFrag
import com.ixlano.freetunes.musicplayer.home.fm.RadioFragment
import com.ixlano.freetunes.musicplayer.home.me.ui.MeFragment
import com.ixlano.freetunes.musicplayer.pro.HomeProFragment

class MainViewpagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    @JvmField
    val pages = ArrayList<String>()

    /**
     * The indices fix the order discovery, top, fm, me, and getItemCount returns this list's size,
     * which is 4.
     */
    init {
        pages.add(0, activity.resources.getString(R.string.main_discovery))
        pages.add(1, activity.resources.getString(R.string.navi_top))
        pages.add(2, activity.resources.getString(R.string.main_fm))
        pages.add(3, activity.resources.getString(R.string.main_me))

    }


    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        var fragment: Fragment
        // The branches are matched by value, not by their written order, so position 1, titled
        // navi_top, gets HomeProFragment, and position 2 gets RadioFragment.
        when (position) {
            0 -> {
                fragment = DiscoverFrag()
                fragment.arguments = Bundle()
            }

            2 -> {
                fragment = RadioFragment()
            }

            1 -> {
                fragment = HomeProFragment()
                fragment.arguments = Bundle()
            }

            3 -> {
                fragment = MeFragment()
            }

            else -> {
                // Any position outside 0 to 3 falls back to the Me page.
                fragment = MeFragment()
            }
        }
        return fragment
    }


}
