// Stand-in for the Google Mobile Ads SDK (AdMob): an ad error.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "{ Code: $code, Message: $message, Domain: $domain }"
}
