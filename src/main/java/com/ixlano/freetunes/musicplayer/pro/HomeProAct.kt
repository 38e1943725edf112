/*
 * Inflates the pro home screen from its view binding; initView is empty, so the layout appears
 * with no further setup or data.
 */
package com.ixlano.freetunes.musicplayer.pro

import com.ixlano.freetunes.musicplayer.databinding.ActivityHomeProBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeProAct : Hilt_HomeProAct<ActivityHomeProBinding>() {

    override fun getViewBinding(): ActivityHomeProBinding {
        return ActivityHomeProBinding.inflate(layoutInflater)
    }

    override fun initView() {

    }
}
