package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** A text view of the module's screens (artist title and text); it lays out as a plain text view. */
class BaselineGridTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr)
