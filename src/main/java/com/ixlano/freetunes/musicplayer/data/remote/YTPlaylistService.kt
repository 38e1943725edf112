package com.ixlano.freetunes.musicplayer.data.remote

// Placeholder: completed by the Top issue
interface YTPlaylistService
