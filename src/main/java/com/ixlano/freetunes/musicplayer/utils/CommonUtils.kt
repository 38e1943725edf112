/*
 * Holds shared helpers that find the Activity behind a Context or View, convert between seconds
 * and clock-style duration text, build URL query strings, read the app's version name and open the
 * store page or an email draft. It also keeps fixed lists of time-zone IDs and mobile code
 * prefixes. Using any member first initializes all the object's fields, and that step reads
 * App.instance. So nothing here may be called before the application instance exists.
 */
package com.ixlano.freetunes.musicplayer.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.act.AboutUsAct
import com.ixlano.freetunes.musicplayer.main.App
import java.net.URLEncoder

object CommonUtils {

    val USATimeZone = listOf("HST",
        "HAST",
        "AKST",
        "PST",
        "MST",
        "CST",
        "EST")

    /**
     * Holds every USATimeZone entry followed by four GMT offsets.
     */
    val TargetTimeZone = listOf("HST",
        "HAST",
        "AKST",
        "PST",
        "MST",
        "CST",
        "EST",
        "GMT+08:00",
        "GMT+03:00",
        "GMT+02:00",
        "GMT+01:00")

    /**
     * App.instance!! throws if the application instance is not yet set, and that makes the whole
     * object fail to initialize.
     */
    private val tMgr =
        App.instance!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    val USAMobileCodeStartWith = listOf("310",
        "311",
        "312",
        "313",
        "314",
        "315",
        "316")

    val PHMobileCodeStartWith = listOf("515")

    val KEMobileCodeStartWith = listOf("639")

    val EGMobileCodeStartWith = listOf("602")

    val MAMobileCodeStartWith = listOf("604")

    /**
     * Joins the US prefixes with the single PH, KE, EG and MA prefixes, in that order.
     */
    val TargetMobileCodeStartWith = listOf("310",
        "311",
        "312",
        "313",
        "314",
        "315",
        "316",
        "515",
        "639",
        "602",
        "604")

    /**
     * Walks the ContextWrapper chain through baseContext until it reaches a FragmentActivity. A
     * null context, or one that is not a ContextWrapper, ends the walk with null.
     */
    fun findAct(context: Context?): FragmentActivity? {
        if (context == null) {
            return null
        }
        return if (context is ContextWrapper) {
            if (context is FragmentActivity) {
                context
            } else {
                findAct(context.baseContext)
            }
        } else null
    }

    /**
     * Takes whole seconds and splits them into hours, minutes and seconds. For example 3725 gives
     * hour 1, min 2, sec 5 and uses the three-part form, while 125 gives "02:05".
     */
    fun formatDuration(duration: Int): String {
        val sec: Int = duration % 60
        val min: Int = duration / 60 % 60
        val hour: Int = duration / 60 / 60
        return if (hour != 0) {
            // hour:min:sec
            String.format("%2d:%02d:%02d", hour, min, sec)
        } else {
            // min:sec
            String.format("%02d:%02d", min, sec)
        }
    }

    /**
     * Reverses formatDuration: "1:02:03" becomes 1*3600 + 2*60 + 3 = 3723, "2:05" becomes 125 and
     * a single part is read as seconds. Null or empty text yields 0, and so do more than three
     * parts or any part that fails toInt, because the exception is swallowed before result is
     * assigned.
     */
    fun formatDurationToLong(duration: String?): Int {
        var result = 0
        if (duration != null && duration.isNotEmpty()) {
            val datasTemp = duration.trim().split(":")
            try {
                if (datasTemp.isNotEmpty() && datasTemp.size == 1) {
                    result = datasTemp[0].toInt()
                }
                if (datasTemp.size == 2) {
                    result = datasTemp[0].toInt() * 60 + datasTemp[1].toInt()
                }
                if (datasTemp.size == 3) {
                    result = (datasTemp[0].toInt() * 60 * 60
                        + datasTemp[1].toInt() * 60
                        + datasTemp[2].toInt())
                }
            } catch (e: Exception) {

            }
        }
        return result
    }

    /**
     * Works like findAct but accepts any Activity, and throws IllegalStateException instead of
     * returning null when the chain ends without one.
     */
    fun getActivity(view: View): Activity {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        throw IllegalStateException("View " + view + " is not attached to an Activity")
    }

    fun getGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Without this, Gson writes characters such as <, > and & as unicode escape sequences in
        // its JSON output.
        gsonBuilder.disableHtmlEscaping()
        return gsonBuilder.create()
    }

    /**
     * Returns an empty string both when the package lookup fails and when the package has no
     * version name.
     */
    fun getVersionName(context: Context): String {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Joins entries in the map's insertion order as key=value pairs separated by &, URL-encoding
     * each key and value as UTF-8. For example {q="a b", n="1"} becomes "q=a+b&n=1".
     */
    fun mapToHTTPQuery(params: LinkedHashMap<String, String>): String {
        val sb = StringBuilder()
        for (entry in params.entries) {
            val key = entry.key

            val value = entry.value

            sb.append(String.format("%s=%s",
                URLEncoder.encode(key, "UTF-8"),
                URLEncoder.encode(value, "UTF-8")))
            sb.append("&")
        }
        var reqParam = sb.toString()

        // Each pair is appended with a trailing &, so the last one is cut off here.
        reqParam = reqParam.substring(0, reqParam.length - "&".length)
        return reqParam
    }

    /**
     * Tries the store app's market: URI first and falls back to the web store page when no app
     * handles it. If the fallback fails too, or anything else throws, an "open error" toast is
     * shown.
     */
    fun openGP(context: Context) {
        try {
            val packageName = context.packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")))
            } catch (e: ActivityNotFoundException) {
                context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            }
        } catch (e: java.lang.Exception) {
            ToastUtils.instance.showToast("open error")
        }
    }

    fun writeEmail(context: AboutUsAct) {
        try {
            // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email
            // addresses, and the subject is the app name and version joined by a colon.
            val emailApp = Intent(Intent.ACTION_SENDTO)
            emailApp.putExtra(Intent.EXTRA_SUBJECT,
                context.resources.getString(R.string.app_name) + ":" + getVersionName(context))
            emailApp.putExtra(Intent.EXTRA_TEXT, "Write here")
            emailApp.data = Uri.parse("mailto:feedback@app.example")
            // The NEW_TASK flag lets the email app start in its own task.
            emailApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(emailApp)
        } catch (e: java.lang.Exception) {
            ToastUtils.instance.showToast("open error")
        }
    }
}
