// Stand-in support shared by the AdMob and AppLovin stand-ins: the switches a run or a test sets
// (every load fails, every show fails) and the plain full-screen placeholder ad.
package stub.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

object AdStandIn {
    /** When true, every ad load answers "no fill". */
    @JvmStatic
    var failLoad = false

    /** When true, every full-screen show fails. */
    @JvmStatic
    var failShow = false

    /** The full-screen placeholder on screen, if any; its close button has the tag "close". */
    @JvmStatic
    var showing: Dialog? = null

    const val HEADLINE = "Test ad"
    const val BODY = "A placeholder ad from the ads stand-in"
    const val CTA = "Open"

    /** Ad SDKs answer on the main thread, after the call returns. */
    @JvmStatic
    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Shows the placeholder over [activity]: a tap on the text is a click, "Close" dismisses it. */
    @JvmStatic
    fun showFullScreen(activity: Activity, onClick: () -> Unit, onDismiss: () -> Unit) {
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(33, 33, 33))
        }
        root.addView(TextView(activity).apply {
            text = HEADLINE
            gravity = Gravity.CENTER
            textSize = 24f
            setTextColor(Color.WHITE)
            setOnClickListener { onClick() }
        })
        root.addView(Button(activity).apply {
            text = "Close"
            tag = "close"
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setContentView(root)
        dialog.setOnDismissListener {
            if (showing === dialog) showing = null
            onDismiss()
        }
        showing = dialog
        dialog.show()
    }
}
