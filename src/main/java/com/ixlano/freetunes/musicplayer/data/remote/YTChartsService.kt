package com.ixlano.freetunes.musicplayer.data.remote

// Placeholder: completed by the Discover issue
interface YTChartsService
