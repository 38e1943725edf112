package com.ixlano.freetunes.musicplayer.search.ui

import androidx.appcompat.app.AppCompatActivity

// Placeholder: completed by the Search issue (SearchBaseActivity.kt stays on build/pending.txt until then; delete this file when it comes in)
class SearchBaseActivity : AppCompatActivity()
