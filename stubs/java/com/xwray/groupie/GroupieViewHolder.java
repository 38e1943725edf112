// Stand-in for Groupie (not served by Maven Central): the view holder that knows which item it shows.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    private Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    void bind(@NonNull Item item) {
        this.item = item;
    }

    void unbind() {
        item = null;
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }
}
