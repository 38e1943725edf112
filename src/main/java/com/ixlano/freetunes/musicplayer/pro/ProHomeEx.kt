/*
 * Converts a server playlist entry into a PlaylistBean marked PLAYLIST_PRO_SERVER, mapping name to
 * title and cover to thumbnail; api_value and module_key are carried across so
 * ProGenresPlaylistAct can build its request from the bean.
 */
package com.ixlano.freetunes.musicplayer.pro

import com.ixlano.freetunes.musicplayer.bean.PlaylistBean
import com.ixlano.freetunes.musicplayer.bean.PlaylistFolderType
import com.ixlano.freetunes.musicplayer.pro.probean.HomeProCategoryBean

fun HomeProCategoryBean.RecommendPlaylist.toPlaylistBean(): PlaylistBean {
    val playlistBean = PlaylistBean()
    playlistBean.folder_type = PlaylistFolderType.PLAYLIST_PRO_SERVER
    playlistBean.playlistId = id
    playlistBean.title = name
    playlistBean.thumbnail = cover
    playlistBean.create_date = createTime
    playlistBean.views = playCnts
    playlistBean.description = desc

    playlistBean.api_value = this.api_value

    playlistBean.playlist_key = this.playlist_key

    playlistBean.module_key = this.module_key
    return playlistBean
}
