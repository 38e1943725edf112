package com.ixlano.freetunes.musicplayer.search.adapter

// Placeholder: completed by the Search issue (SearchResultAdapter.kt stays on build/pending.txt until then; delete this file when it comes in)
class SearchResultAdapter
