package com.ixlano.freetunes.musicplayer.home.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ixlano.freetunes.musicplayer.home.fm.genre.RadioGenresAdapter
import com.ixlano.freetunes.musicplayer.home.fm.hot.RadioHotAdapter
import com.ixlano.freetunes.musicplayer.home.fm.list.RadioListActivity
import com.ixlano.freetunes.musicplayer.main.App
import com.xmuisc.freetunes.musicplayer.R

/**
 * The FM tab: the header row, the hot radios and the genre chips in one list. A quick search
 * posted from any of them opens the station list for its key.
 */
class RadioFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = inflater.inflate(R.layout.fragment_radio, container, false) as RecyclerView
        val context = inflater.context
        list.adapter = ConcatAdapter(
            RadioHeadAdapter(),
            RadioHotAdapter(RadioData.stations(context)),
            RadioGenresAdapter(RadioData.genres(context))
        )
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val searchKey = App.instance.fmQuickSearchViewModel.searchKey
        searchKey.observe(viewLifecycleOwner) { bean ->
            // Taken once: cleared so that a recreated tab does not open the list again.
            if (bean != null) {
                searchKey.value = null
                RadioListActivity.startActivity(requireContext(), bean.key)
            }
        }
    }
}
