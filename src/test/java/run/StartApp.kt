package run

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The README's start command: runs the program in Robolectric, its host here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartApp {
    @Test
    fun start() {
        println("The start is missing: main.App and main.SplashActivity are not in the build yet.")
    }
}
