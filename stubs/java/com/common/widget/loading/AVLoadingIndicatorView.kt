/*
 * Stand-in for the in-house loading-indicator widget (com.common.widget, not served): a plain
 * indeterminate spinner that the player layouts show while the player buffers.
 */
package com.common.widget.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
