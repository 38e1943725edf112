// Stand-in for the Google Mobile Ads SDK (AdMob): an ad request (no targeting is used).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
