// Stand-in for Groupie (not served by Maven Central): a group of items that an adapter flattens into rows.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
    int getItemCount();

    @NonNull
    Item getItem(int position);

    /** Position of the item in this group, or -1. */
    int getPosition(@NonNull Item item);

    void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver);
}
