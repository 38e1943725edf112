// Stand-in for the in-house loading indicator (not served): a plain view in the loading layouts.
// Placeholder: completed by the video issue
package com.common.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
