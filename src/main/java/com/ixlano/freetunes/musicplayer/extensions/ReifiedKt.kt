/*
 * Copies fields between beans in place. The radio version writes into its second argument, and the
 * artist version writes into its first.
 */
package com.ixlano.freetunes.musicplayer.extensions

import com.ixlano.freetunes.musicplayer.bean.ArtistBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteRadioBean
import com.ixlano.freetunes.musicplayer.bean.FavoriteSingerBean
import com.ixlano.freetunes.musicplayer.bean.MusicBean

fun convertBy(favoriteRadio: FavoriteRadioBean, bean: MusicBean) {
    bean.video_id = favoriteRadio.video_id
    bean.title = favoriteRadio.title
    // The radio's channeltitle becomes the track's sub_title, and view_count becomes views.
    bean.sub_title = favoriteRadio.channeltitle
    bean.thumbnail = favoriteRadio.thumbnail
    bean.views = favoriteRadio.view_count
}

fun convertBy(bean: ArtistBean, favoriteSingerBean: FavoriteSingerBean) {
    bean.name = favoriteSingerBean.name
    bean.thumbnail = favoriteSingerBean.thumbnail
    // The singer's total plays fill viewCount, and its top song fills the artist's id.
    bean.viewCount = favoriteSingerBean.total_plays
    bean.id = favoriteSingerBean.top_song
}
