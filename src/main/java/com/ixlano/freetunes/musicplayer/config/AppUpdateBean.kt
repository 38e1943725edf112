/*
 * Holds the remote app settings that Gson reads from JSON, mapping short serialized keys to
 * readable property names. Each property has a default, and AppUtils falls back to the all-default
 * instance when nothing usable is stored. Equality, hashing and the text form are written by hand
 * over all eight properties, so a new property must be added to each of them.
 */
package com.ixlano.freetunes.musicplayer.config

import com.google.gson.annotations.SerializedName

/**
 * With every parameter defaulted, AppUpdateBean() gives the fallback configuration, and Gson can
 * use the generated no-arg constructor so absent keys keep their defaults.
 */
class AppUpdateBean(

    @SerializedName("mode")
    val mode: Int = 1,

    /*
    是否禁用启动广告
     */
    @SerializedName("no_food")
    val disable_splash_ads: Boolean = false,

    @SerializedName("first_launch_ad_show")
    val first_launch_show_splash_ads: Boolean = true,

    /*
    原生广告比例
     */
    @SerializedName("ad_type_n_percent")
    val ad_type_native_percent: Int = 100,

    /*
    结束后是否直接进入
     */
    @SerializedName("sp_end_enter")
    val sp_direct_enter: Boolean = false,

    /*
    结束后跳转概率
     */
    @SerializedName("sp_percent_enter")
    val sp_percent_direct_enter: Int = 100,

    /*
    音乐搜索热词
     */
    @SerializedName("hot_keys")
    val hotKeys: List<String>? = null,

    @SerializedName("db")
    val enableDownload: Boolean = true

) {

    /**
     * Returns false at the first differing property; hotKeys uses list equality, so two null lists
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdateBean) return false

        if (mode != other.mode) return false
        if (disable_splash_ads != other.disable_splash_ads) return false
        if (first_launch_show_splash_ads != other.first_launch_show_splash_ads) return false
        if (ad_type_native_percent != other.ad_type_native_percent) return false
        if (sp_direct_enter != other.sp_direct_enter) return false
        if (sp_percent_direct_enter != other.sp_percent_direct_enter) return false
        if (hotKeys != other.hotKeys) return false
        if (enableDownload != other.enableDownload) return false

        return true
    }

    /**
     * Folds properties in with a 31 multiplier, booleans as 1 or 0 and a null hotKeys as 0; with
     * defaults it starts at 1, then 31*1+0 = 31, then 31*31+1 = 962.
     */
    override fun hashCode(): Int {
        var result = mode
        result = 31 * result + (if (disable_splash_ads) 1 else 0)
        result = 31 * result + (if (first_launch_show_splash_ads) 1 else 0)
        result = 31 * result + ad_type_native_percent
        result = 31 * result + (if (sp_direct_enter) 1 else 0)
        result = 31 * result + sp_percent_direct_enter
        result = 31 * result + (hotKeys?.hashCode() ?: 0)
        result = 31 * result + (if (enableDownload) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "AppUpdateBean(mode=$mode, disable_splash_ads=$disable_splash_ads, first_launch_show_splash_ads=$first_launch_show_splash_ads, ad_type_native_percent=$ad_type_native_percent, sp_direct_enter=$sp_direct_enter, sp_percent_direct_enter=$sp_percent_direct_enter, hotKeys=$hotKeys, enableDownload=$enableDownload)"
    }
}
