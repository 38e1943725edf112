// Stand-in for BlurView's RenderScript blur (not served by Maven): no blur is computed.
package eightbitlab.com.blurview

import android.content.Context

class RenderScriptBlur(context: Context) : BlurAlgorithm
