package unnamed

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.adscore.admob_ad.AdmobListener
import com.app.adscore.admob_ad.AdmobNativeBanner
import com.app.adscore.admob_ad.AdmobNativeGuide
import com.app.adscore.admob_ad.AdmobNativePermision
import com.applovin.impl.a0
import com.applovin.impl.hb
import com.applovin.impl.r
import com.applovin.impl.sdk.k
import com.applovin.impl.x
import com.applovin.impl.yb
import com.applovin.impl.z
import com.applovin.impl.zb
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbxa
import com.google.android.gms.internal.ads.zzcfi
import com.xmuisc.freetunes.musicplayer.R

import org.mozilla.javascript.Callable
import org.mozilla.javascript.ContextAction
import org.mozilla.javascript.Scriptable

// Shared callback: field selects which handler runs and how the captured values are read
class AdmobNativeSmallCallbacks(
    val instance: Any?, val second: Any?, val third: Any?, val fourth: Any?,
    val field: Int,
) : NativeAd.OnNativeAdLoadedListener, ContextAction, zb.a, r.b {


    /**
     * Values 0, 1 and 2 select the small, banner and guide layouts. Any other value uses the
     * permission layout. The second value is read as a Context, the third as the container
     * ViewGroup and the fourth as an AdmobListener.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        when (this.field) {
            0 -> { // native small
                (this.instance as AdmobNativeSmall).apply {
                    // The previous ad is destroyed before being replaced. The new ad stays stored
                    // even if inflating or binding below fails.
                    adView?.destroy()
                    adView = nativeAd

                    try {
                        // This is inflated with no parent, and the container adopts it through
                        // addView below.
                        var adView = LayoutInflater.from(second as Context)
                            .inflate(R.layout.admob_native_small, null) as NativeAdView

                        AdmobNativeSmall.initLayout(
                            adView, nativeAd as zzbxa
                        )

                        (third as ViewGroup).apply {
                            visibility = View.VISIBLE
                            // Clearing the container first means repeated loads never stack more
                            // than one ad view.
                            removeAllViews()
                            addView(adView)
                        }

                        (fourth as AdmobListener?)?.success()

                    } catch (e: Exception) {
                        // Any cast, inflation or binding error is logged and reported through
                        // failed() instead of being thrown to the loader.
                        Log.e("AdmobTest", " Exception ； " + e)
                        e.printStackTrace()
                        (fourth as AdmobListener?)?.failed()
                    }
                }
            }
            1 -> { // native banner
                (this.instance as AdmobNativeBanner).apply {
                    // adLoader must be set before this callback runs. It is read outside the try,
                    // so a null value throws here.
                    val loader = adLoader!!
                    var loading = false
                    try {
                        // If the check throws a RemoteException, loading stays false and the ad is
                        // shown.
                        loading = loader.zzc.zzi()
                    } catch (e: RemoteException) {
                        zzcfi.zzk("Failed to check if ad is loading.", e)
                    }
                    // While the loader is still busy, this ad is neither shown nor reported to the
                    // listener.
                    if (loading) {
                        // The AdLoader is already loading ads.
                        return
                    }

                    try {

                        var adView = LayoutInflater.from(second as Context)
                            .inflate(R.layout.admob_native_banner, null) as NativeAdView

                        // The banner stores the inflated view, not the NativeAd, and this branch
                        // destroys no earlier ad.
                        this.adView = adView

                        AdmobNativeBanner.initLayout(
                            adView, nativeAd as zzbxa
                        )

                        (third as ViewGroup).apply {
                            removeAllViews()
                            addView(adView)
                        }

                        (fourth as AdmobListener).success()
                    } catch (e: Exception) {
                        (fourth as AdmobListener).failed()
                    }
                }
            }
            2 -> { // native guide
                (this.instance as AdmobNativeGuide).apply {
                    adView?.destroy()
                    adView = nativeAd

                    try {

                        var adView = LayoutInflater.from(second as Context)
                            .inflate(R.layout.admob_native_guide, null) as NativeAdView

                        AdmobNativeGuide.initLayout(
                            adView,
                            nativeAd as zzbxa
                        )

                        (third as ViewGroup).apply {
                            visibility = View.VISIBLE
                            removeAllViews()
                            addView(adView)
                        }

                        // The placeholder shimmer is stopped on both success and failure.
                        AdmobNativeGuide.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }


                        (fourth as AdmobListener?)?.success()

                    } catch (e: Exception) {
                        Log.e("AdmobTest", " Exception ； " + e)
                        e.printStackTrace()
                        AdmobNativeGuide.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }

                        (third as ViewGroup).apply {
                            // On failure the container is hidden so that no empty slot stays on
                            // screen.
                            visibility = View.GONE
                        }

                        (fourth as AdmobListener?)?.failed()
                    }
                }
            }
            else -> { // native
                (this.instance as AdmobNativePermision).apply {
                    adView?.destroy()
                    adView = nativeAd

                    try {

                        var adView = LayoutInflater.from(second as Context)
                            .inflate(R.layout.admob_native_permision, null) as NativeAdView

                        AdmobNativePermision.initLayout(
                            adView,
                            nativeAd as zzbxa
                        )

                        (third as ViewGroup).apply {
                            removeAllViews()
                            addView(adView)
                        }

                        AdmobNativePermision.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }

                        (third as ViewGroup).apply {
                            // The container is made visible only after the ad view is added and
                            // the shimmer is stopped.
                            visibility = View.VISIBLE
                        }

                        (fourth as AdmobListener?)?.success()

                    } catch (e: Exception) {
                        Log.e("AdmobTest", " Exception ； " + e)
                        e.printStackTrace()

                        AdmobNativePermision.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }

                        (third as ViewGroup).apply {
                            visibility = View.GONE
                        }

                        (fourth as AdmobListener?)?.failed()
                    }
                }
            }
        }

    }

    /**
     * The captured values are passed in order as the Callable, two Scriptables and the argument
     * array.
     */
    override fun run(context1: org.mozilla.javascript.Context?): Any? {
        return org.mozilla.javascript.Context.`$r8$lambda$FBfUmmX3GbL3akcaT52xTgeMGSk`(
            instance as Callable?,
            second as Scriptable?,
            third as Scriptable?,
            fourth as Array<Any?>?,
            context1
        )
    }

    /**
     * This overload expects the captured values in a different positional order than the Activity
     * overload. Each caller must supply them to match.
     */
    override fun a(maxAd: hb?, maxDebuggerCallback: yb?) {
        x.`$r8$lambda$JXzM5cjLHernOYs6r7bLM0YlEC0`(
            instance as x?,
            second as k?,
            third as z?,
            fourth as a0?,
            maxAd,
            maxDebuggerCallback
        )
    }

    override fun a(activity: Activity) {
        x.`$r8$lambda$EXjhv1bjFdCSpCHHRrbkcU3vT2Y`(
            instance as yb?,
            second as z?,
            third as a0?,
            fourth as k?,
            activity as MaxDebuggerAdUnitDetailActivity
        )
    }

}
