/*
 * Renders the discover page's four navigation tabs as a Groupie item. Binding only wires click
 * listeners. The first two tabs open the video list screen with the hot-songs or trending list
 * from DiscoverBean, the third opens the ranking screen and the fourth opens the artist list with
 * the artists attached.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems

import android.content.Intent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.act.TopArtistListAct
import com.ixlano.freetunes.musicplayer.act.TopRankingAct
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.databinding.DisNaviLayoutBinding
import com.xwray.groupie.viewbinding.BindableItem

open class HomeNaviItem(val context: FragmentActivity, val data: DiscoverBean) :
    BindableItem<ViewBinding>() {


    override fun bind(viewBinding: ViewBinding, position: Int) {
        viewBinding as DisNaviLayoutBinding
        viewBinding.apply {
            tab1.setOnClickListener {
                TopVideoListAct.startActivityForHome(context, 18, data.hotSongsList)
            }
            tab2.setOnClickListener {
                TopVideoListAct.startActivityForHome(context, 20, data.trendingList)
            }
            tab3.setOnClickListener {

                // The ranking screen receives no extras from here.
                val intent = Intent(context, TopRankingAct::class.java)
                context.startActivity(intent)
            }
            tab4.setOnClickListener {
                val intent = Intent(context, TopArtistListAct::class.java)
                // Requires artistList to be an ArrayList at runtime, since the cast throws
                // otherwise. The list is passed as parcelables under the key artist_list.
                intent.putParcelableArrayListExtra("artist_list", data.artistList as ArrayList<ArtistBean>)
                context.startActivity(intent)
            }
        }

    }

    override fun getLayout(): Int {
        return R.layout.dis_navi_layout
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return DisNaviLayoutBinding.bind(view)
    }
}
