// Stand-in for the AppLovin MAX SDK: a load or display error.
package com.applovin.mediation

interface MaxError {
    val code: Int
    val message: String
}
