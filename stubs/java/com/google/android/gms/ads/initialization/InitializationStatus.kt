// Stand-in for the Google Mobile Ads SDK (AdMob): the status handed to the initialisation callback.
package com.google.android.gms.ads.initialization

interface InitializationStatus
