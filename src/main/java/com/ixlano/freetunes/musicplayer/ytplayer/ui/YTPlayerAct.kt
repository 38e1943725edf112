package com.ixlano.freetunes.musicplayer.ytplayer.ui

import androidx.appcompat.app.AppCompatActivity

// Placeholder: completed by the video issue
class YTPlayerAct : AppCompatActivity()
