package com.ixlano.freetunes.musicplayer.act

import androidx.appcompat.app.AppCompatActivity

// Placeholder: completed by the Settings issue
class AboutUsAct : AppCompatActivity()
