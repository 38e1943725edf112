/*
 * Builds the Discover screen from the view model's chart data, which is keyed by a country code.
 * initView sets up a six-span grid for the Groupie adapter and observes the data to switch the
 * state layout between loading, error and content. Only after that does it seed the country code,
 * which starts the load. On success showCharts replaces the whole item list: the banner, the
 * navigation, then one tile per hot genre.
 */
package com.ixlano.freetunes.musicplayer.home.discover

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.common.widget.views.MultiStateView
import com.ixlano.freetunes.musicplayer.act.TopVideoListAct
import com.ixlano.freetunes.musicplayer.bean.DiscoverBean
import com.ixlano.freetunes.musicplayer.data.Resource
import com.ixlano.freetunes.musicplayer.databinding.FragmentDiscoverBinding
import com.ixlano.freetunes.musicplayer.extensions.getPx
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeBannerItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeGenreItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.HomeNaviItem
import com.ixlano.freetunes.musicplayer.home.discover.homeitems.InsetItemDecoration
import com.xmuisc.freetunes.musicplayer.R
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The Discover tab: the charts of the device's country (banner with the chart week, the four-way
 * navigation) and the genre tiles, in one grid; a failed load shows a message that retries.
 */
@AndroidEntryPoint
class DiscoverFrag : Hilt_DiscoverFrag<FragmentDiscoverBinding>(FragmentDiscoverBinding::inflate) {

    private val mViewModel: DiscoverViewModel by viewModels()

    private val groupieAdapter = GroupieAdapter()

    override fun initView() {
        val binding = _binding!!
        // The span count must be set before the layout manager is built, because the grid takes
        // its six spans from it and the adapter's spanSizeLookup divides them among the items.
        groupieAdapter.spanCount = 6
        val layoutManager = GridLayoutManager(requireContext(), groupieAdapter.spanCount)
        layoutManager.spanSizeLookup = groupieAdapter.spanSizeLookup
        binding.rvContent.layoutManager = layoutManager
        binding.rvContent.adapter = groupieAdapter
        binding.rvContent.addItemDecoration(InsetItemDecoration(ContextCompat.getColor(requireContext(), R.color.white), 8.getPx()))
        binding.stateLayout.messageView.setOnClickListener {
            // Assigning the current country code to itself emits it again; this is how a tap on
            // the error message retries the load.
            mViewModel.countryCode.value = mViewModel.countryCode.value
        }

        // A value that arrives after the binding is cleared is dropped before the state layout is
        // touched.
        mViewModel.data.observe(viewLifecycleOwner) { resource ->
            val state = _binding?.stateLayout ?: return@observe
            when (resource.status) {
                Resource.Status.LOADING -> state.viewState = MultiStateView.ViewState.LOADING
                Resource.Status.ERROR -> {
                    state.messageView.setText(R.string.top_load_error)
                    state.viewState = MultiStateView.ViewState.ERROR
                }
                Resource.Status.SUCCESS -> {
                    state.viewState = MultiStateView.ViewState.CONTENT
                    showCharts(resource.data!!)
                }
            }
        }
        // The code is set only when empty, so a view re-created with the same view model keeps its
        // country and loaded data. A device with no country falls back to US.
        if (mViewModel.countryCode.value == null) {
            mViewModel.countryCode.value = Locale.getDefault().country.ifEmpty { "US" }
        }
    }

    private fun showCharts(bean: DiscoverBean) {
        val act = requireActivity()
        val items = ArrayList<Group>()
        items.add(HomeBannerItem(act, bean))
        items.add(HomeNaviItem(act, bean))
        bean.hotGenresList.forEachIndexed { index, genre ->
            items.add(HomeGenreItem(act, genre, index) { position ->
                TopVideoListAct.startActivityForPlaylistID(act, bean.hotGenresList[position])
            })
        }
        groupieAdapter.update(items)
    }
}
