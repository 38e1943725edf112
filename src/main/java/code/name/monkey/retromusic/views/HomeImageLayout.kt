package code.name.monkey.retromusic.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The image area at the top of the module's home page: a frame for its image views. */
class HomeImageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
