/*
 * Stand-in for the in-house state container (com.common.widget, not served): a FrameLayout that
 * shows its content children, a spinner while loading, or a message for an error or an empty list.
 */
package com.common.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class MultiStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class ViewState { CONTENT, LOADING, ERROR, EMPTY }

    private val loadingView = ProgressBar(context).apply { isIndeterminate = true }

    /** The message shown in the ERROR and EMPTY states; the screen sets its text and click. */
    val messageView = TextView(context).apply { gravity = Gravity.CENTER; setPadding(48, 48, 48, 48) }

    var viewState = ViewState.CONTENT
        set(value) {
            field = value
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val shown = when (child) {
                    loadingView -> value == ViewState.LOADING
                    messageView -> value == ViewState.ERROR || value == ViewState.EMPTY
                    else -> value == ViewState.CONTENT
                }
                child.visibility = if (shown) VISIBLE else GONE
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        viewState = viewState
    }
}
