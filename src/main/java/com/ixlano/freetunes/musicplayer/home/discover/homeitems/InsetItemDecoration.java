/*
 * Insets and backfills selected cells of a grid RecyclerView. An item opts in when its Groupie
 * extras map "inset_type" to "inset". isInset performs that check for both getItemOffsets, which
 * reserves space around the cell, and onDraw, which paints that space in the configured colour
 * beneath the item views. The parent must use a GridLayoutManager and Groupie view holders, since
 * both are cast without checks.
 */
package com.ixlano.freetunes.musicplayer.home.discover.homeitems;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xwray.groupie.GroupieViewHolder;
import com.xwray.groupie.Item;

public class InsetItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Inset size in pixels: full width at the grid's outer edges and below each cell, split
     * between neighbours inside a row.
     */
    public final int padding;
    public final Paint paint;
    public final String key = "inset_type";
    public final String value = "inset";

    public InsetItemDecoration(@ColorInt int backgroundColor, @Px int padding) {
        paint = new Paint();
        paint.setColor(backgroundColor);
        this.padding = padding;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!isInset(view, parent)) {
            return;
        }

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        // Spread the padding over the item's position within the row
        float spanCount = layoutManager.getSpanCount() / (float) layoutParams.getSpanSize();
        float spanIndex = layoutParams.getSpanIndex() / (float) layoutParams.getSpanSize();

        outRect.left = (int) ((spanCount - spanIndex) / spanCount * padding);
        outRect.right = (int) ((spanIndex + 1) / spanCount * padding);
        outRect.bottom = padding;
    }

    public final boolean isInset(@NonNull View view, RecyclerView parent) {
        GroupieViewHolder holder = (GroupieViewHolder) parent.getChildViewHolder(view);
        Item item = holder.getItem();

        // Items without the key, or with any other value, get neither offsets nor fill.
        if (item.getExtras().containsKey(key)) {
            return item.getExtras().get(key).equals(value);
        }

        return false;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int numOfChild = parent.getChildCount();
        for (int i = 0; i < numOfChild; i++) {
            View view = parent.getChildAt(i);

            if (!isInset(view, parent)) {
                continue;
            }

            // A translated view is moving or animating, so its whole decorated bounds are filled
            // instead of the three gap strips.
            if (view.getTranslationX() == 0 && view.getTranslationY() == 0) {
                boolean isLastChild = i == numOfChild - 1;
                float top = view.getTop() + view.getTranslationY();
                float bottom = view.getBottom() + view.getTranslationY();
                float left = layoutManager.getDecoratedLeft(view) + view.getTranslationX();
                // Left strip spans from the decorated left edge to the view's own left edge.
                float right = view.getLeft() + view.getTranslationX();
                // Left
                canvas.drawRect(left, top, right, bottom, paint);
                right = layoutManager.getDecoratedRight(view) + view.getTranslationX();
                if (isLastChild) {
                    // The last child's right strip is stretched to the parent's width so no
                    // unpainted gap remains after it.
                    right = Math.max(right, parent.getWidth());
                }
                left = view.getRight() + view.getTranslationX();
                // Right
                canvas.drawRect(left, top, right, bottom, paint);

                // The bottom strip starts where the side strips end and runs from the decorated
                // left to the right strip's edge.
                top = bottom;
                left = layoutManager.getDecoratedLeft(view) + view.getTranslationY();
                bottom = layoutManager.getDecoratedBottom(view) + view.getTranslationY();
                // Bottom
                canvas.drawRect(left, top, right, bottom, paint);
            } else {
                canvas.drawRect(
                        layoutManager.getDecoratedLeft(view),
                        layoutManager.getDecoratedTop(view),
                        layoutManager.getDecoratedRight(view),
                        layoutManager.getDecoratedBottom(view),
                        paint
                );
            }
        }
    }
}
