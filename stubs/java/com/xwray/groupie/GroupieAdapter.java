// Stand-in for Groupie (not served by Maven Central): a RecyclerView adapter that shows a list of groups
// (sections and items) as one flat list, each item inflating its own layout and binding itself.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * update here swaps in the new groups and calls notifyDataSetChanged, where Groupie's adapter
 * diffs old and new items with DiffUtil and dispatches only the changes; a changed group likewise
 * refreshes the whole list here rather than just its own rows.
 */
public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> implements GroupDataObserver {
    private final List<Group> groups = new ArrayList<>();
    private int spanCount = 1;
    private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return getItem(position).getSpanSize(spanCount, position);
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
            count += group.getItemCount();
        }
        notifyItemRangeInserted(start, count);
    }

    public void remove(@NonNull Group group) {
        int start = offsetOf(group);
        if (start < 0) return;
        groups.remove(group);
        group.unregisterGroupDataObserver(this);
        notifyItemRangeRemoved(start, group.getItemCount());
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces all groups with the given ones. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        notifyDataSetChanged();
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getGroup(int index) {
        return groups.get(index);
    }

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + offset + " items");
    }

    public int getAdapterPosition(@NonNull Item item) {
        int offset = 0;
        for (Group group : groups) {
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    private int offsetOf(Group group) {
        int offset = 0;
        for (Group g : groups) {
            if (g == group) return offset;
            offset += g.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @NonNull
    @Override
    public GroupieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = lastItemForViewTypeLookup;
        if (item == null || item.getViewType() != viewType) {
            for (int i = 0; i < getItemCount(); i++) {
                if (getItem(i).getViewType() == viewType) {
                    item = getItem(i);
                    break;
                }
            }
        }
        if (item == null) throw new IllegalStateException("Could not find model for view type: " + viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull GroupieViewHolder holder, int position) {
        Item item = getItem(position);
        holder.bind(item);
        item.bind(holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull GroupieViewHolder holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
        holder.unbind();
    }

    @Override
    public void onChanged(@NonNull Group group) {
        notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount);
    }
}
