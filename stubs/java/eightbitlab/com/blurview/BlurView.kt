// Stand-in for BlurView (not served by Maven): a plain container that draws its children without
// blurring what lies behind it.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Keeps the blur settings; the stand-in draws nothing from them. */
    fun setupWith(rootView: ViewGroup): BlurViewFacade = BlurViewFacade(rootView)
}
