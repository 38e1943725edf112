// Stand-in for Groupie (not served by Maven Central): a header followed by child groups, flattened in order.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps only a header and children, unlike Groupie's Section, which also offers a footer, a
 * placeholder and hiding when empty; setHeader here asks the parent to refresh everything, and
 * each register call replaces the single parent observer rather than adding one to a list as the
 * library does.
 */
public class Section implements Group, GroupDataObserver {
    private Group header;
    private final List<Group> children = new ArrayList<>();
    private GroupDataObserver parentDataObserver;

    public Section() {
        this(null);
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<>());
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        setHeader(header);
        addAll(children);
    }

    public void setHeader(@Nullable Group header) {
        if (this.header != null) this.header.unregisterGroupDataObserver(this);
        this.header = header;
        if (header != null) header.registerGroupDataObserver(this);
        onChanged(this);
    }

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        children.add(group);
        notifyInserted(start, group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        int start = getItemCount();
        int count = 0;
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
            children.add(group);
            count += group.getItemCount();
        }
        notifyInserted(start, count);
    }

    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) return;
        int start = offsetOf(group);
        children.remove(index);
        group.unregisterGroupDataObserver(this);
        if (parentDataObserver != null) parentDataObserver.onItemRangeRemoved(this, start, group.getItemCount());
    }

    public void clear() {
        int count = getItemCount() - headerCount();
        for (Group group : children) group.unregisterGroupDataObserver(this);
        children.clear();
        if (parentDataObserver != null && count > 0) parentDataObserver.onItemRangeRemoved(this, headerCount(), count);
    }

    private int headerCount() {
        return header == null ? 0 : header.getItemCount();
    }

    private int offsetOf(Group group) {
        if (group == header) return 0;
        int offset = headerCount();
        for (Group child : children) {
            if (child == group) return offset;
            offset += child.getItemCount();
        }
        return -1;
    }

    private void notifyInserted(int start, int count) {
        if (parentDataObserver != null && count > 0) parentDataObserver.onItemRangeInserted(this, start, count);
    }

    @Override
    public int getItemCount() {
        int count = headerCount();
        for (Group child : children) count += child.getItemCount();
        return count;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int offset = 0;
        List<Group> all = new ArrayList<>();
        if (header != null) all.add(header);
        all.addAll(children);
        for (Group group : all) {
            int count = group.getItemCount();
            if (position < offset + count) return group.getItem(position - offset);
            offset += count;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    @Override
    public int getPosition(@NonNull Item item) {
        int offset = 0;
        List<Group> all = new ArrayList<>();
        if (header != null) all.add(header);
        all.addAll(children);
        for (Group group : all) {
            int position = group.getPosition(item);
            if (position >= 0) return offset + position;
            offset += group.getItemCount();
        }
        return -1;
    }

    @Override
    public void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = groupDataObserver;
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        parentDataObserver = null;
    }

    @Override
    public void onChanged(@NonNull Group group) {
        if (parentDataObserver != null) parentDataObserver.onChanged(this);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (parentDataObserver != null) parentDataObserver.onItemRangeInserted(this, offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (parentDataObserver != null) parentDataObserver.onItemRangeRemoved(this, offsetOf(group) + positionStart, itemCount);
    }
}
