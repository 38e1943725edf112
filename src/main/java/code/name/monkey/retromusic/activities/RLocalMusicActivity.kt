package code.name.monkey.retromusic.activities

import androidx.appcompat.app.AppCompatActivity

// Placeholder: completed by the local issue
class RLocalMusicActivity : AppCompatActivity()
