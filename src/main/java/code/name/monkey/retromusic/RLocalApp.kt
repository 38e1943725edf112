package code.name.monkey.retromusic

import android.app.Application

// Placeholder: completed by the local issue
object RLocalApp {
    fun init(app: Application) {
    }
}
