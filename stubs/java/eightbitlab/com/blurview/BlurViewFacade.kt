// Stand-in for BlurView's settings chain (not served by Maven): records the settings only.
package eightbitlab.com.blurview

import android.graphics.drawable.Drawable
import android.view.ViewGroup

/**
 * Settings are only stored; BlurView's facade applies them to its blur.
 */
class BlurViewFacade(val rootView: ViewGroup) {
    var frameClearDrawable: Drawable? = null
    var blurAlgorithm: BlurAlgorithm? = null
    var blurRadius = 0f
    var blurAutoUpdate = false
    var hasFixedTransformationMatrix = false

    fun setFrameClearDrawable(drawable: Drawable?) = apply { frameClearDrawable = drawable }
    fun setBlurAlgorithm(algorithm: BlurAlgorithm) = apply { blurAlgorithm = algorithm }
    fun setBlurRadius(radius: Float) = apply { blurRadius = radius }
    fun setBlurAutoUpdate(enabled: Boolean) = apply { blurAutoUpdate = enabled }
    fun setHasFixedTransformationMatrix(fixed: Boolean) = apply { hasFixedTransformationMatrix = fixed }
}
