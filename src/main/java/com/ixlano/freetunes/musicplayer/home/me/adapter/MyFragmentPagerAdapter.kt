/*
 * Serves a fixed list of fragments to a pager, using the matching string in tabs as each page's
 * title and keeping only the current page resumed.
 */
package com.ixlano.freetunes.musicplayer.home.me.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyFragmentPagerAdapter(
    fm: FragmentManager,
    val tabs: List<String>,
    val fragments: List<Fragment>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        println("position Destory$position")
    }

    /**
     * The page count comes from tabs, so fragments needs at least as many entries as tabs or
     * getItem will throw.
     */
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
