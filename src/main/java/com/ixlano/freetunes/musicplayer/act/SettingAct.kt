/*
 * Builds the settings screen, where each row opens another screen or a dialog. The country is kept
 * in SuperSp preferences under KEY_COUNTRY as its code. It is read once at start to show the flag,
 * and written when the user picks a country in the country dialog.
 */
package com.ixlano.freetunes.musicplayer.act

import android.content.Intent
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivitySettingBinding
import com.ixlano.freetunes.musicplayer.dialog.PermissionWindowDialog
import com.ixlano.freetunes.musicplayer.dialog.utils.DialogUtils
import com.ixlano.freetunes.musicplayer.download.DownloadPathSettingAct
import com.ixlano.freetunes.musicplayer.permission.PermissionDialogCallback
import com.ixlano.freetunes.musicplayer.utils.SuperSp
import com.mukesh.countrypicker.CountryPicker
import com.xmuisc.freetunes.musicplayer.R

/**
 * Settings, from the main screen's drawer: about, the user's country (its flag shown), the
 * download folders, and the floating player's draw-over-apps permission.
 */
class SettingAct : BaseVMActivity<ActivitySettingBinding>() {

    override fun getViewBinding(): ActivitySettingBinding = ActivitySettingBinding.inflate(layoutInflater)

    override fun initView() {
        binding.commonTitleBar.tvCenterTitle.setText(R.string.settings_title)
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        // This is null when no country was ever saved.
        showFlag(SuperSp.sharedPreferences.getString(KEY_COUNTRY, null))
        binding.rlAbout.setOnClickListener {
            startActivity(Intent(this, AboutUsAct::class.java))
        }
        binding.rlCountry.setOnClickListener {
            DialogUtils.showCountryDialog(this) { country ->
                SuperSp.sharedPreferences.edit().putString(KEY_COUNTRY, country.code).apply()
                showFlag(country.code)
            }
        }
        binding.rlDownload.setOnClickListener {
            startActivity(Intent(this, DownloadPathSettingAct::class.java))
        }
        binding.rlPopSize.setOnClickListener {
            // The dialog's confirm action hands off to PermissionDialogCallback.positive.
            PermissionWindowDialog { PermissionDialogCallback(this).positive() }
                .show(supportFragmentManager, "pop")
        }
    }

    private fun showFlag(code: String?) {
        // The picker needs a context from its builder before it can look up a country by its ISO
        // code.
        val country = CountryPicker(CountryPicker.Builder().also { it.context = this }).getCountryByISO(code)
        // If no country matches, the previous image stays.
        if (country != null) binding.ivUserCountry.setImageResource(country.flag)
    }

    companion object {
        const val KEY_COUNTRY = "user_country"
    }
}
