// Stand-in for Groupie (not served by Maven Central): one row of a Groupie list (a group of one item).
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private final Map<String, Object> extras = new HashMap<>();
    protected GroupDataObserver parentDataObserver;

    @NonNull
    @SuppressWarnings("unchecked")
    public VH createViewHolder(@NonNull View itemView) {
        return (VH) new GroupieViewHolder(itemView);
    }

    public abstract void bind(@NonNull VH viewHolder, int position);

    public void unbind(@NonNull VH viewHolder) {
    }

    @LayoutRes
    public abstract int getLayout();

    public int getViewType() {
        return getLayout();
    }

    /** Spans this item takes in a grid of spanCount; the whole row unless an item says otherwise. */
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @NonNull
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        if (position != 0) throw new IndexOutOfBoundsException("Wanted item at position " + position + " but an Item is a Group of size 1");
        return this;
    }

    @Override
    public int getPosition(@NonNull Item item) {
        return this == item ? 0 : -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = null;
    }

    /** Asks the list to bind this item again. */
    public void notifyChanged() {
        if (parentDataObserver != null) parentDataObserver.onChanged(this);
    }
}
