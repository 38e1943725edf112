package run

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.main.SplashActivity
import com.xmuisc.freetunes.musicplayer.R
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stub.ads.AdStandIn
import stub.server.StubServer

/**
 * The README's start command: boots App (with the stand-ins, see main.TestApp) and the launcher
 * SplashActivity in Robolectric, follows the splash to the main screen, and prints each screen's
 * visible text and writes a PNG of it to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The remote config arrives from the storage stand-in on a background thread.
        for (i in 0 until 100) {
            idle()
            if (splash.mAppUpdateBean != null) break
            Thread.sleep(50)
        }
        idle(Duration.ofSeconds(2))
        show("splash", splash.window.decorView)

        // The splash interstitial is shown when its 8-second message fires.
        idle(Duration.ofSeconds(6))
        val ad = AdStandIn.showing
        if (ad != null) {
            show("splash ad", ad.window!!.decorView)
            ad.window!!.decorView.findViewWithTag<View>("close").performClick()
            idle()
        } else {
            println("(no ad was shown; tapping the enter button)")
            splash.binding.enterLayout.performClick()
        }

        val next = shadowOf(splash).nextStartedActivity
        println("splash finished: ${splash.isFinishing}; next screen: ${next?.component?.className}")
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        show("main", main.window.decorView)

        val tabs = main.binding.naviBottom
        for (id in intArrayOf(R.id.tab_top, R.id.tab_fm, R.id.tab_me, R.id.tab_discover)) {
            tabs.selectedItemId = id
            settle()
            println("tab \"${tabs.menu.findItem(id).title}\" -> page ${main.binding.viewPager.currentItem}")
            show("tab ${tabs.menu.findItem(id).title}", main.window.decorView)
        }

        println("\nanalytics events: " + FirebaseAnalytics.events.map { it.first })
        println("stand-in requests:")
        StubServer.requests.forEach { println("  $it") }
    }

    private fun idle(time: Duration = Duration.ZERO) {
        shadowOf(Looper.getMainLooper()).idleFor(time)
    }

    /** Lets the stand-in's answers and the pictures they name arrive: until a second passes with no request (20 s at most). */
    private fun settle() {
        var seen = -1
        var quiet = 0
        for (i in 0 until 200) {
            idle(Duration.ofMillis(100))
            Thread.sleep(100)
            if (StubServer.requests.size == seen) quiet++ else { seen = StubServer.requests.size; quiet = 0 }
            if (quiet == 10) break
        }
    }

    private fun show(name: String, root: View) {
        println("\n== $name ==")
        visibleText(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, name.replace(' ', '_') + ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  [${file.path}, ${root.width}x${root.height}]")
    }

    private fun visibleText(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { visibleText(v.getChildAt(it)) }
        else -> emptyList()
    }
}
