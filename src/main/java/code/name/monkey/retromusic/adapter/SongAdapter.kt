/*
 * Binds each row of songs from SongsFragment to an item view. In album mode the row shows the
 * first song's album and its artist with the song count; otherwise it shows the song's title and
 * artist. Each bind reads RLocalApp.player, so the play-state icon only changes when the list is
 * rebound, which SongsFragment does on each nowPlaying change. A tap hands the whole row back to
 * the caller.
 */
package code.name.monkey.retromusic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.RLocalApp
import code.name.monkey.retromusic.model.Song
import com.xmuisc.freetunes.musicplayer.R

/**
 * One row per song, or per album (its songs): title and artist. The row that holds the player's
 * current song shows whether it plays or is paused.
 */
class SongAdapter(
    private val rows: List<List<Song>>,
    private val albums: Boolean,
    private val onClick: (List<Song>) -> Unit
) : RecyclerView.Adapter<SongAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)!!
        val text: TextView = view.findViewById(R.id.text)!!
        val playState: ImageView = view.findViewById(R.id.playState)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_local_song, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val songs = rows[position]
        // Rows are never empty, because SongsFragment builds them either by grouping songs or by
        // wrapping single songs, so index 0 always exists.
        val song = songs[0]
        val res = holder.itemView.resources
        holder.title.text = if (albums) song.album else song.title
        holder.text.text = if (albums) res.getString(R.string.local_album_songs, song.artist, songs.size) else song.artist
        val player = RLocalApp.player
        val current = player.current
        // current is null when nothing plays, and null is in no row, so the icon stays hidden.
        holder.playState.visibility = if (current in songs) View.VISIBLE else View.GONE
        if (current in songs) {
            holder.playState.setImageResource(if (player.isPlaying) R.drawable.ic_local_play else R.drawable.ic_local_pause)
            holder.playState.contentDescription =
                res.getString(if (player.isPlaying) R.string.local_playing else R.string.local_paused, current!!.title)
        }
        holder.itemView.setOnClickListener { onClick(songs) }
    }
}
