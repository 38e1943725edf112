/*
 * Fills the about screen from resources and CommonUtils: the title, the app name with its version,
 * and the contact and privacy rows. Contact hands off to CommonUtils.writeEmail and privacy opens
 * CustomWebAct.
 */
package com.ixlano.freetunes.musicplayer.act

import android.content.Intent
import com.ixlano.freetunes.musicplayer.base.BaseVMActivity
import com.ixlano.freetunes.musicplayer.databinding.ActivityAboutUsBinding
import com.ixlano.freetunes.musicplayer.utils.CommonUtils
import com.xmuisc.freetunes.musicplayer.R

/** About: the app's name and version; contact writes an e-mail, privacy opens the policy page. */
class AboutUsAct : BaseVMActivity<ActivityAboutUsBinding>() {

    override fun getViewBinding(): ActivityAboutUsBinding = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initView() {
        binding.commonTitleBar.tvCenterTitle.setText(R.string.settings_about)
        binding.commonTitleBar.llBack.setOnClickListener { finish() }
        // settings_version takes the app name and the version name as its two format arguments.
        binding.appName.text = getString(R.string.settings_version, getString(R.string.app_name), CommonUtils.getVersionName(this))
        binding.contact.setOnClickListener { CommonUtils.writeEmail(this) }
        binding.privacy.setOnClickListener { startActivity(Intent(this, CustomWebAct::class.java)) }
    }
}
