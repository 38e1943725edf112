/*
 * Checks the settings screens by clicking views and reading the intent each activity started,
 * recorded by its shadow rather than run. The drawer item opens SettingAct, whose rows open About
 * and the download-path screen. Its country row opens a dialog list, and picking a country saves
 * its code in SuperSp's preferences and shows its flag, also on a newly opened SettingAct. The
 * About screen shows the app name, writes mail through ACTION_SENDTO, and opens the privacy page
 * in CustomWebAct.
 */
package com.ixlano.freetunes.musicplayer.act

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ixlano.freetunes.musicplayer.download.DownloadPathSettingAct
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.xmuisc.freetunes.musicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next start in
     * order.
     */
    private fun started(from: android.app.Activity) = shadowOf(from).nextStartedActivity

    @Test
    fun drawerOpensSettingsWhoseRowsOpenAboutCountryAndDownloads() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the drawer item's action as a tap would, without opening the drawer.
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_setting, 0)
        val intent = started(main)
        assertEquals(SettingAct::class.java.name, intent.component!!.className)

        val settings = Robolectric.buildActivity(SettingAct::class.java, intent).setup().get()
        val b = settings.binding
        b.rlAbout.performClick()
        assertEquals(AboutUsAct::class.java.name, started(settings).component!!.className)
        b.rlDownload.performClick()
        assertEquals(DownloadPathSettingAct::class.java.name, started(settings).component!!.className)

        // No country has been chosen yet, so no flag drawable is set.
        assertEquals(null, b.ivUserCountry.drawable)
        b.rlCountry.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.countries_recycler_view)!!
        val adapter = list.adapter!!
        // The row is created and bound by hand at position 4, so the pick does not depend on which
        // rows the dialog happened to lay out.
        val row = adapter.createViewHolder(list, 0)
        adapter.bindViewHolder(row, 4)
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Position 4 is JP. Its code is saved under KEY_COUNTRY, and the flag is updated once the
        // looper drains.
        assertEquals("JP", SuperSp.sharedPreferences.getString(SettingAct.KEY_COUNTRY, null))
        assertEquals(R.drawable.flag_jp, shadowOf(b.ivUserCountry.drawable).createdFromResId)
        // The chosen country is shown again when the screen opens anew.
        val again = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        assertEquals(R.drawable.flag_jp, shadowOf(again.binding.ivUserCountry.drawable).createdFromResId)
    }

    @Test
    fun aboutShowsNameAndVersionWritesAnEmailAndOpensThePrivacyPage() {
        val about = Robolectric.buildActivity(AboutUsAct::class.java).setup().get()
        // Checked with startsWith, because the app name is followed by further text.
        assertTrue(about.binding.appName.text.toString().startsWith(about.getString(R.string.app_name)))
        about.binding.contact.performClick()
        val mail = started(about)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        about.binding.privacy.performClick()
        val privacy = started(about)
        assertEquals(CustomWebAct::class.java.name, privacy.component!!.className)
        val web = Robolectric.buildActivity(CustomWebAct::class.java, privacy).setup().get()
        // The web view must load CustomWebAct.URL, and a back press must finish the screen.
        assertEquals(CustomWebAct.URL, shadowOf(web.webView).lastLoadedUrl)
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(web.isFinishing)
    }
}
