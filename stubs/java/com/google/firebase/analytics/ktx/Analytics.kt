// Stand-in for Firebase Analytics (ktx): logEvent with a parameter builder.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
