// Stand-in for Firebase Analytics (ktx): builds an event's parameters.
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}
