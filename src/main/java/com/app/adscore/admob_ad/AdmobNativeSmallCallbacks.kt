/*
 * Receives each loaded native ad and, according to branch, casts owner to one of four ad holders,
 * inflates that holder's layout, binds the ad with the holder's initLayout and swaps the result
 * into the container. The untyped constructor fields are cast inside each branch, so owner,
 * context, container and listener must fit the branch: 0 is small, 1 banner, 2 guide, and any
 * other value the permission holder. An exception inside a branch's try is caught and reported as
 * failed(), and success() follows the view swap.
 */
package com.app.adscore.admob_ad

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.xmuisc.freetunes.musicplayer.R


// Shared callback: branch selects which handler runs and the type owner is cast to
class AdmobNativeSmallCallbacks(
    val owner: Any?, val context: Any?, val container: Any?, val listener: Any?,
    val branch: Int,
) : NativeAd.OnNativeAdLoadedListener {


    override fun onNativeAdLoaded(nativeAd: NativeAd) {

        // An owner that does not match branch throws ClassCastException at its cast, which sits
        // outside every try, so the listener is not called.
        when (this.branch) {
            0 -> { // native small
                (this.owner as AdmobNativeSmall).apply {
                    // The previous ad is destroyed and the new one stored before any view work, so
                    // the owner keeps the new ad even if inflation or binding fails below.
                    adView?.destroy()
                    adView = nativeAd

                    try {
                        // This local adView shadows the owner's property: the property keeps the
                        // NativeAd, while the local holds the inflated view.
                        var adView = LayoutInflater.from(context as Context)
                            .inflate(R.layout.admob_native_small, null) as NativeAdView

                        AdmobNativeSmall.initLayout(
                            adView, nativeAd
                        )

                        (container as ViewGroup).apply {
                            // The container is shown before its old children are removed, and on
                            // failure this branch leaves its visibility unchanged.
                            visibility = View.VISIBLE
                            removeAllViews()
                            addView(adView)
                        }

                        (listener as AdmobListener?)?.success()

                    } catch (e: Exception) {
                        Log.e("AdmobTest", " Exception ； " + e)
                        e.printStackTrace()
                        (listener as AdmobListener?)?.failed()
                    }
                }
            }
            1 -> { // native banner
                (this.owner as AdmobNativeBanner).apply {
                    // Requires the banner owner's adLoader to be set before an ad arrives, and
                    // isLoading reports whether that loader is still fetching.
                    val loader = adLoader!!
                    val loading = loader.isLoading
                    // While the loader is still busy, this ad is neither shown nor reported to the
                    // listener, and is destroyed.
                    if (loading) {
                        // The AdLoader is already loading ads.
                        nativeAd.destroy()
                        // Returning here calls neither success() nor failed() for this ad.
                        return
                    }

                    try {

                        var adView = LayoutInflater.from(context as Context)
                            .inflate(R.layout.admob_native_banner, null) as NativeAdView

                        // The banner stores the inflated view, not the NativeAd; the earlier
                        // view's ad is destroyed as this one replaces it.
                        this.adView?.destroy()
                        this.adView = adView

                        AdmobNativeBanner.initLayout(
                            adView, nativeAd
                        )

                        (container as ViewGroup).apply {
                            // Unlike the other branches, this one never changes the container's
                            // visibility, on success or on failure.
                            removeAllViews()
                            addView(adView)
                        }

                        (listener as AdmobListener?)?.success()
                    } catch (e: Exception) {
                        (listener as AdmobListener?)?.failed()
                    }
                }
            }
            2 -> { // native guide
                (this.owner as AdmobNativeGuide).apply {
                    adView?.destroy()
                    adView = nativeAd

                    try {

                        var adView = LayoutInflater.from(context as Context)
                            .inflate(R.layout.admob_native_guide, null) as NativeAdView

                        AdmobNativeGuide.initLayout(
                            adView,
                            nativeAd
                        )

                        (container as ViewGroup).apply {
                            visibility = View.VISIBLE
                            removeAllViews()
                            addView(adView)
                        }

                        // The shimmer is stopped after the ad view is in place and again in the
                        // catch, so it stops whichever way the try ends.
                        AdmobNativeGuide.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }


                        (listener as AdmobListener?)?.success()

                    } catch (e: Exception) {
                        Log.e("AdmobTest", " Exception ； " + e)
                        e.printStackTrace()
                        AdmobNativeGuide.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }

                        (container as ViewGroup).apply {
                            // On failure the guide container is hidden, the reverse of the VISIBLE
                            // set on the success path.
                            visibility = View.GONE
                        }

                        (listener as AdmobListener?)?.failed()
                    }
                }
            }
            else -> { // native
                (this.owner as AdmobNativePermision).apply {
                    // Every branch value other than 0, 1 or 2 lands here. The old ad is destroyed
                    // and the new one stored before inflation is tried, as in the small branch.
                    adView?.destroy()
                    adView = nativeAd

                    try {

                        var adView = LayoutInflater.from(context as Context)
                            .inflate(R.layout.admob_native_permision, null) as NativeAdView

                        AdmobNativePermision.initLayout(
                            adView,
                            nativeAd
                        )

                        (container as ViewGroup).apply {
                            removeAllViews()
                            addView(adView)
                        }

                        AdmobNativePermision.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }

                        (container as ViewGroup).apply {
                            // Unlike the guide branch, this branch makes the container visible
                            // only after the views are swapped and the shimmer is stopped.
                            visibility = View.VISIBLE
                        }

                        (listener as AdmobListener?)?.success()

                    } catch (e: Exception) {
                        Log.e("AdmobTest", " Exception ； " + e)
                        e.printStackTrace()

                        AdmobNativePermision.shimmerFrameLayout?.apply {
                            stopShimmer()
                        }

                        (container as ViewGroup).apply {
                            // Hiding the container covers failures both before and after
                            // removeAllViews ran.
                            visibility = View.GONE
                        }

                        (listener as AdmobListener?)?.failed()
                    }
                }
            }
        }

    }

}
