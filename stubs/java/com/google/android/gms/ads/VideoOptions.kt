// Stand-in for the Google Mobile Ads SDK (AdMob): video options of a native ad.
package com.google.android.gms.ads

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true
        fun setStartMuted(startMuted: Boolean) = apply { this.startMuted = startMuted }
        fun build() = VideoOptions(startMuted)
    }
}
