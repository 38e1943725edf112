/*
 * Shows the title, subtitle and cropped, rounded thumbnail of one MusicBean, then offers actions
 * on it: add to a playlist, download, play now, append to the YT queue, or delete from that queue.
 * The bean comes in through the fragment arguments set by newInstance and is read back in
 * onCreate. The binding is built in onCreateView, and the views and listeners are set up in
 * onViewCreated. Each action runs only when the bean is present, then dismisses the dialog.
 */
package com.ixlano.freetunes.musicplayer.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.bean.MusicBean
import com.ixlano.freetunes.musicplayer.config.AppUtils
import com.ixlano.freetunes.musicplayer.databinding.BottomVideoMoreDialogLayoutBinding
import com.ixlano.freetunes.musicplayer.download.VideoDownloadUtils
import com.ixlano.freetunes.musicplayer.extensions.px
import com.ixlano.freetunes.musicplayer.ytplayer.YTPlayerUtils
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueSingleton
import com.ixlano.freetunes.musicplayer.ytplayer.queue.QueueType

import dagger.hilt.android.AndroidEntryPoint

import jp.wasabeef.glide.transformations.CropTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@AndroidEntryPoint
class BottomVideoMoreDialog : Hilt_BottomVideoMoreDialog() {
    lateinit var binding: BottomVideoMoreDialogLayoutBinding
    var mCurrentMusicBean: MusicBean? = null
    /**
     * Optional callback set by the caller after construction. It is a plain field, so it is not
     * kept in the arguments and is null after the framework re-creates the fragment.
     */
    var delete: (() -> Unit)? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance. The bean then stays
        // null, so every action below does nothing apart from the delete callback.
        arguments?.let {
            mCurrentMusicBean = it.getParcelable("MusicBean")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // Assigned here because onViewCreated reads the lateinit binding. Touching it before this
        // point throws.
        binding = BottomVideoMoreDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Stores the bean under "MusicBean", the same key onCreate reads, so the bean is restored
         * when the fragment is re-created.
         */
        fun newInstance(musicBean: MusicBean): BottomVideoMoreDialog {
            val args = Bundle()
            args.putParcelable("MusicBean", musicBean)
            val fragment = BottomVideoMoreDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The download row is shown or hidden on each view creation, following the current app
        // config.
        if (AppUtils.getAppConfig().enableDownload) {
            binding.rlDownload.visibility = View.VISIBLE
        }else{
            binding.rlDownload.visibility = View.GONE
        }
        binding.tvMusicTitle.text = mCurrentMusicBean?.title
        binding.tvSubtitle.text = mCurrentMusicBean?.sub_title;

        //设置专辑封面大小
        val multi = MultiTransformation(
            CropTransformation(160.px, 90.px),
            RoundedCornersTransformation(8.px, 0, RoundedCornersTransformation.CornerType.ALL)
        )

        // The thumbnail is center-cropped to 160×90 (converted by px), then given 8-pixel rounded
        // corners. The album-cover drawable shows while loading and if loading fails.
        Glide.with(requireActivity())
            .load(mCurrentMusicBean?.thumbnail)
            .apply(RequestOptions.bitmapTransform(multi))
            .placeholder(R.drawable.ic_album_cover)
            .error(R.drawable.ic_album_cover)
            .into(binding.ivMusicCover)

        //添加到歌单
        binding.llAddPlaylist.setOnClickListener{
            mCurrentMusicBean?.also {
                // Shown on the activity's fragment manager rather than this fragment's, so the new
                // dialog stays open after this one is dismissed.
                AddToPlaylistDialog(it).show(requireActivity().supportFragmentManager, "add")
                dismiss()
            }
        }
        //下载
        binding.rlDownload.setOnClickListener{
            mCurrentMusicBean?.also {
                VideoDownloadUtils.startDownload(requireActivity(), it)
                dismiss()
            }
        }
        //播放
        binding.llPlayNow.setOnClickListener{
            mCurrentMusicBean?.also {
                YTPlayerUtils.startAndPlayNew(requireActivity(), it)
                dismiss()
            }
        }
        //添加到队列
        binding.llAddQueue.setOnClickListener{
            mCurrentMusicBean?.also {
                QueueSingleton.getInstance(QueueType.YT).append(it)
                dismiss()
            }
        }
        //删除
        binding.llDelete.setOnClickListener{
            mCurrentMusicBean?.also {
                QueueSingleton.getInstance(QueueType.YT).delete(it)
                dismiss()
            }
            // Runs even when the bean is null and nothing was deleted, and only after dismiss has
            // been requested.
            delete?.invoke()
        }

    }
}
