/*
 * Shows a storage-permission screen that leads to MainActivity. getViewBinding builds the binding
 * by looking up each required child view. initView sets the permission message, wires the Allow
 * and Start buttons and loads a native ad into the ad container. Allow runs a PermissionX request
 * for PermissionUtils.requestList and enables Start only when storage read is among the granted
 * permissions. Start checks that permission again before opening MainActivity, while the ad shows
 * a shimmering skeleton kept in AdmobNativePermision's companion fields until it loads.
 */
package com.ixlano.freetunes.musicplayer.start

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.app.adscore.admob_ad.AdmobNativePermision
import com.app.adscore.admob_ad.AdmobNativePermisionAdListener
import com.app.adscore.base.BaseVMActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.permissionx.guolindev.PermissionX
import com.xmuisc.freetunes.musicplayer.R
import com.ixlano.freetunes.musicplayer.databinding.ActivityMyPermissionBinding
import com.ixlano.freetunes.musicplayer.main.MainActivity
import com.ixlano.freetunes.musicplayer.permission.PermissionUtils

class PermissionActivity : BaseVMActivity<ActivityMyPermissionBinding>() {

    /**
     * Views are checked in a fixed order, and missingId moves forward before each lookup so the
     * exception names the first view not found. tv_app_name and tv_must must exist but are not
     * passed into the binding.
     */
    override fun getViewBinding(): ActivityMyPermissionBinding {
        val view = layoutInflater.inflate(R.layout.activity_my_permission, null, false)
        // id of the first child view that is missing from the layout
        var missingId = R.id.ad_container
        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container)
        if (adContainer != null) {
            missingId = R.id.tv_allow
            val tvAllow = ViewBindings.findChildViewById<TextView>(view, R.id.tv_allow)
            if (tvAllow != null) {
                missingId = R.id.tv_app_name
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_app_name) != null) {
                    missingId = R.id.tv_must
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_must) != null) {
                        missingId = R.id.tv_permission
                        val tvPermission = ViewBindings.findChildViewById<TextView>(view, R.id.tv_permission)
                        if (tvPermission != null) {
                            missingId = R.id.tv_start
                            val tvStart = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start)
                            if (tvStart != null) {
                                missingId = R.id.view_line
                                val viewLine = ViewBindings.findChildViewById<View>(view, R.id.view_line)
                                if (viewLine != null) {
                                    return ActivityMyPermissionBinding(view as ConstraintLayout, adContainer, tvAllow,
                                        tvPermission, tvStart, viewLine)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown as soon as one lookup fails. For example, if ad_container and tv_allow exist but
        // tv_app_name does not, missingId still holds tv_app_name's id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun initView() {
        // The permission message is a format string that takes the app name as its argument.
        binding.tvPermission.text = getString(R.string.allow_app_name_access_storage, getString(R.string.app_name))
        // Start stays disabled until a request reports storage read granted.
        binding.tvStart.isEnabled = false
        // Storage read access, which Start needs: READ_MEDIA_AUDIO on API 33 and above,
        // READ_EXTERNAL_STORAGE below.
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= 33) arrayOf(Manifest.permission.READ_MEDIA_AUDIO
        ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        binding.tvAllow.setOnClickListener {
            // When storage read is granted, Allow gets a check icon and Start is restyled and
            // enabled. A denial disables Start again.
            val callback: (Boolean) -> Unit = { success ->
                if (success) {
                    val drawable = ContextCompat.getDrawable(this, R.drawable.ic_right)
                    // The check icon goes in the end (right) compound slot at the drawable's
                    // intrinsic size, and the other slots are cleared.
                    binding.tvAllow.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)

                    binding.tvStart.setTextColor(resources.getColor(R.color.white))
                    binding.tvStart.setBackgroundResource(R.drawable.bg_start_clickable)
                    binding.tvStart.isEnabled = true
                } else binding.tvStart.isEnabled = false
            }
            // PermissionX splits the list into normal and special permissions and requests them in
            // that order. Start needs only storage read, so a denied notification permission does not
            // keep it disabled.
            PermissionX.init(this).permissions(PermissionUtils.requestList).request { _, grantedList, _ ->
                callback(grantedList.containsAll(permissions.asList()))
            }

        }
        binding.tvStart.setOnClickListener {
            // Start checks storage read access on its own. MainActivity opens only when it is
            // granted, and finishing keeps Back from returning here.
            val hasStoragePermission = permissions.all {
                ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
            }
            if (hasStoragePermission){
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }

        // Everything below is skipped when the binding has no ad container.
        val adContainer = binding.adContainer
        if (adContainer != null) {
            // The skeleton is inflated without a parent and stored in AdmobNativePermision's
            // companion fields, so it is shared at class level rather than held by this activity.
            // It is then added to the container as a placeholder.
            val skeletonView = LayoutInflater.from(this).inflate(R.layout.skeleton_native_permision, null)
            AdmobNativePermision.Companion.skeletonView = skeletonView
            AdmobNativePermision.Companion.shimmerFrameLayout = skeletonView?.findViewById(R.id.shimmer_permision)
            adContainer.addView(AdmobNativePermision.Companion.skeletonView)
            val shimmerFrameLayout = AdmobNativePermision.Companion.shimmerFrameLayout
            // Shimmer starts at once so the placeholder animates while the ad request is pending.
            shimmerFrameLayout?.startShimmer()
            val permision = AdmobNativePermision()
            // A loaded native ad is handed to populateNativeAdPermision along with this activity
            // and the same container. Video in the ad starts unmuted because setStartMuted is
            // false, and AdmobNativePermisionAdListener receives the load events for that
            // container.
            val adLoader = AdLoader.Builder(this, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd { nativeAd -> permision.populateNativeAdPermision(nativeAd, this, adContainer, null) }
                .withNativeAdOptions(
                    NativeAdOptions.Builder().setVideoOptions(
                        VideoOptions.Builder().setStartMuted(false).build()
                    ).build()
                )
                .withAdListener(
                    AdmobNativePermisionAdListener(
                        null,
                        adContainer
                    )
                )
                .build()
            // The request starts only after the skeleton is in place; the AdRequest is built with
            // no extra settings.
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

}
