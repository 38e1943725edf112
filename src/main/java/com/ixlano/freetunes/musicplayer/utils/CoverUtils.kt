/*
 * Supplies pairs of ARGB colors for covers, shuffled once per process. From them it builds a lazy
 * list in which each pair is replaced by a single toned-down color. That derived list is computed
 * on first access and reused afterwards.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.math.MathUtils

object CoverUtils {


    /**
     * Each IntArray holds two packed ARGB ints. shuffled() picks a random order when the object
     * initializes, so the order differs between launches but stays fixed within one.
     */
    val COLORS =
        listOf(
            intArrayOf(-16725505, -7143779),
            intArrayOf(-700766, -35210),
            intArrayOf(-15209767, -7143779),
            intArrayOf(-8698985, -2350032),
            intArrayOf(-14886702, -7082553),
            intArrayOf(-14711057, -11124261),
            intArrayOf(-1036350, -10447638),
            intArrayOf(-16723201, -12944427),
            intArrayOf(-501850, -42920),
            intArrayOf(-5570647, -15597635),
            intArrayOf(-16726273, -16747777),
            intArrayOf(-12333406, -15181155),
            intArrayOf(-4828965, -14126111),
            intArrayOf(-15209767, -10446614),
            intArrayOf(-13046146, -15491954),
            intArrayOf(-13054244, -10843675),
            intArrayOf(-15366709, -14010701),
            intArrayOf(-6729797, -13617997),
            intArrayOf(-8191745, -2293505),
            intArrayOf(-2152844, -110798),
            intArrayOf(-8125311, -1941358),
            intArrayOf(-40862, -27034),
            intArrayOf(-242149, -478413),
            intArrayOf(-549070, -210404)
        ).shuffled()


    private val DESATURATED_COLORS: List<IntArray> by lazy {
        // Only the second color of each pair is used, and both slots of the copy are overwritten
        // with the result.
        val desaturatedColors = ArrayList<IntArray>(CoverUtils.COLORS.size)

        for (scheme in CoverUtils.COLORS) {
            val desaturatedScheme = scheme.copyOf()

            // Fully transparent colors are passed through unchanged.
            val desaturatedSchemeColor = if (scheme[1] != Color.TRANSPARENT &&
                Color.alpha(scheme[1]) != 0
            ) {
                // Alpha is forced to 255 before the HSL conversion, and the original alpha is put
                // back afterwards.
                val colorWithFullAlpha = ColorUtils.setAlphaComponent(scheme[1], 255)

                val hsl = FloatArray(3)
                ColorUtils.colorToHSL(colorWithFullAlpha, hsl)

                // Only strongly saturated colors are reduced, and never below 0.75. For example,
                // saturation 0.9 becomes 0.65 and is clamped up to 0.75, 1.0 becomes exactly 0.75,
                // and 0.6 is left as it is.
                if (hsl[1] > 0.75f) {
                    hsl[1] = MathUtils.clamp(hsl[1] - 0.25f, 0.75f, 1.0f)
                }
                ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), Color.alpha(scheme[1]))
            } else {
                scheme[1]
            }

            desaturatedScheme[0] = desaturatedSchemeColor
            desaturatedScheme[1] = desaturatedSchemeColor

            desaturatedColors.add(desaturatedScheme)
        }

        desaturatedColors
    }


}
