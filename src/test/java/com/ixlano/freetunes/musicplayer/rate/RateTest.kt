/*
 * Tests the rate dialog and the rule in RateHelper that decides when to offer it. Two tests open
 * the dialog as a user would, from the drawer of a fresh MainActivity. They check the star
 * feedback, the BASE_KEY7 preference and whether a store link is opened. The third test writes the
 * rule's preferences directly and counts how often showRateDialog returns true. Each test instance
 * builds its own MainActivity as a property.
 */
package com.ixlano.freetunes.musicplayer.rate

import android.os.Looper
import android.view.View
import com.ixlano.freetunes.musicplayer.dialog.AppRateDialog
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun shown(): AppRateDialog {
        // As a user does: the main screen's drawer item "Rate us".
        activity.binding.navView.menu.performIdentifierAction(R.id.drawer_rate, 0)
        // Running the main looper lets the dialog's fragment transaction commit, so the lookup by
        // tag finds it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("rate") as AppRateDialog
    }

    @Test
    fun starsShowTheirTipAndRatingThreeOrMoreOpensTheStore() {
        val dialog = shown()
        // Two stars keep rateTip hidden and show the low label.
        dialog.binding.rateStar2.performClick()
        assertEquals(View.GONE, dialog.binding.rateTip.visibility)
        assertEquals("Dislike it", dialog.binding.rateResultTip.text.toString())
        dialog.binding.rateStar4.performClick()
        assertEquals("Like it", dialog.binding.rateResultTip.text.toString())
        // Four stars and the rate button store BASE_KEY7 as true, start a market URI and dismiss
        // the dialog.
        dialog.binding.btnRate.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SuperSp.sharedPreferences.getBoolean("BASE_KEY7", false))
        assertEquals("market", shadowOf(activity).nextStartedActivity.data!!.scheme)
        assertNull(activity.supportFragmentManager.findFragmentByTag("rate"))
    }

    @Test
    fun lowRatingOrCancelRecordsTheAnswerWithoutTheStore() {
        val dialog = shown()
        dialog.binding.rateStar2.performClick()
        // A low rating records the answer too, but starts no activity.
        dialog.binding.btnRate.performClick()
        assertTrue(SuperSp.sharedPreferences.getBoolean("BASE_KEY7", false))
        assertNull(shadowOf(activity).nextStartedActivity)
        // BASE_KEY7 is cleared so the cancel button can be seen setting it on its own.
        SuperSp.sharedPreferences.edit().putBoolean("BASE_KEY7", false).commit()
        shown().binding.btnCancel.performClick()
        assertTrue(SuperSp.sharedPreferences.getBoolean("BASE_KEY7", false))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun ruleNeedsADayThreeStartsNoAnswerTheFlagAndTheRoll() {
        fun prefs(firstLaunch: Long, starts: Int, answered: Boolean, flag: Boolean) =
            SuperSp.sharedPreferences.edit().putLong("BASE_KEY5", firstLaunch).putInt("BASE_KEY6", starts)
                .putBoolean("BASE_KEY7", answered).putBoolean("BASE_KEY3", flag).commit()
        // Twenty-five hours back is just past one day, so this age passes the rule while the
        // one-hour age below does not.
        val dayAgo = System.currentTimeMillis() - 25 * 3600 * 1000L
        // Counts how many of the given calls return true. The false argument is the ordinary entry
        // that is subject to every gate.
        fun shows(times: Int) = (1..times).count { RateHelper.showRateDialog(activity, false) }

        prefs(System.currentTimeMillis() - 3600 * 1000L, 5, false, true)
        // Each of the next four setups fails exactly one gate: under a day, two starts, already
        // answered, or the flag off. Zero in sixty calls shows the roll never lets any of them
        // through.
        assertEquals(0, shows(60))
        prefs(dayAgo, 2, false, true)
        assertEquals(0, shows(60))
        prefs(dayAgo, 3, true, true)
        assertEquals(0, shows(60))
        prefs(dayAgo, 3, false, false)
        assertEquals(0, shows(60))
        // With every gate passed, only the roll limits the result, so 200 calls land well inside
        // 10..60.
        prefs(dayAgo, 3, false, true)
        // 16 of 101 rolls pass: about 32 in 200.
        assertTrue(shows(200) in 10..60)
        // The 0-4 star entry skips every gate.
        prefs(0, 0, true, false)
        // Passing true returns true even with no launch time, no starts, an answer and the flag
        // off; passing false with the same preferences returns false.
        assertTrue(RateHelper.showRateDialog(activity, true))
        assertFalse(RateHelper.showRateDialog(activity, false))
    }
}
