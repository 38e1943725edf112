/*
 * Reads saved preferences to build the app configuration and to decide the loyal-user flag from a
 * stored first time and two counters. Neither helper writes any preference.
 */
package com.ixlano.freetunes.musicplayer.config

import android.text.TextUtils

import com.app.adscore.utils.SuperAdSp
import com.google.gson.Gson
import com.ixlano.freetunes.musicplayer.utils.SuperSp

object AppUtils {

    /*
    读取保存的配置，为空或解析失败时使用默认配置
     */
    @JvmStatic
    fun getAppConfig(): AppUpdateBean {
        // An unset key returns an empty string, which takes the default branch below.
        val jsonStr = SuperSp.sharedPreferences.getString("BASE_KEY9", "")
        return try {
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson().fromJson(jsonStr, AppUpdateBean::class.java)
            } else {
                AppUpdateBean()
            }
        } catch (e: Exception) {
            AppUpdateBean()
        }
    }

    /*
    判断是否为老用户：首次记录已超过两天且次数条件都满足
     */
    @JvmStatic
    fun isLoyalFansUser(): Boolean {
        val firstTime =
            SuperAdSp.sharedPreferences.getLong("BASE_KEY3", 0)

        // A stored time of 0, the value when unset, returns false before any counter is read.
        if (firstTime == 0L) {
            return false
        } else {
            // The SuperSp boolean decides whether BASE_KEY7 must also reach 10; the two-day
            // threshold is 172,800,000 ms.
            return if (SuperSp.sharedPreferences.getBoolean("BASE_KEY3", false)) {
                (System.currentTimeMillis() - SuperAdSp.sharedPreferences
                    .getLong(
                        "BASE_KEY3",
                        0
                    ) >= 2 * 24 * 60 * 60 * 1000 && SuperAdSp.sharedPreferences
                    .getInt("BASE_KEY4", 0) >= 10 && SuperAdSp.sharedPreferences
                    .getInt("BASE_KEY7", 0) >= 10)

            } else {
                (System.currentTimeMillis() - SuperAdSp.sharedPreferences
                    .getLong(
                        "BASE_KEY3",
                        0
                    ) >= 2 * 24 * 60 * 60 * 1000 && SuperAdSp.sharedPreferences
                    .getInt("BASE_KEY4", 0) >= 10)
            }
        }
    }
}
