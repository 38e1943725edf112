/*
 * Carries one item's sixteen values as a plain record whose equality and hashing cover every
 * field.
 */
package com.ixlano.freetunes.musicplayer.bean.folder

/**
 * Only title is a var, so it alone can change after construction.
 */
data class FolderItemBean(
    var title: String,
    val thumbnail: String,
    val mData: String,
    val type: String,
    val type_id: String,
    val type_category: String,
    val mViewCount: String,
    val mChannelTitle: String,
    val playlistId: String,
    val folder_id: Int,
    val mVideoId: String,
    val duration: Int,
    val mLastPlayTime: String,
    val mCurrentRanks: Int,
    val mPreviousRanks: Int,
    val mPeriodsOnChart: String
)
