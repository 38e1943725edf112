package com.ixlano.freetunes.musicplayer.search.api

// Placeholder: completed by the Search issue
class SearchServiceModule
