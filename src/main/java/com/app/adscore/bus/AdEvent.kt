package com.app.adscore.bus

/**
 * EventBus message: a full-screen ad was shown or closed.
 */
class AdEvent(val mAdStatus: AdStatus) {
    enum class AdStatus { DISPLAY, DISMISS }
}
