// Stand-in for com.github.jetradarmobile:android-snowfall (JitPack only, not served here):
// the view the player page (FragmentPlayerBinding) names, drawing snowflakes that fall.
package com.jetradarmobile.snowfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Ignores the XML attributes that the library's SnowfallView reads, drawing a fixed 40 white dots.
 */
class SnowfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val flakes = Array(40) { floatArrayOf(Random.nextFloat(), Random.nextFloat(), 2f + Random.nextFloat() * 4f) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (flake in flakes) {
            canvas.drawCircle(flake[0] * width, flake[1] * height, flake[2], paint)
            flake[1] += flake[2] / 1000f
            if (flake[1] > 1f) flake[1] = 0f
        }
        if (isShown) postInvalidateOnAnimation()
    }
}
