/*
 * Flattens groups into one list where each group is a header row followed by its child rows. The
 * overridden data hooks for view type, span size, binding and clicks all call locate to map a data
 * position to {group, child}, and locate walks the groups from the first on every call, asking
 * getGroupCount and getChildrenCount each time. getGroups and getItemRealPosition go the other way
 * and add getHeaderSize, so their results are list positions.
 */
package com.lorvorix.utillib.widget.baseAdapter;

import android.support.v4.util.Pair;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组适配器：每组先是一个组头，后面是该组的子条目，全部排在头部之后。
 * 组头在 GridLayoutManager 里占满一行，子条目占 getChildViewHolderSpanSize 列。
 * 点击组头回调 OnGroupClickListener，点击子条目回调 OnChildClickListener。
 */
public abstract class MyGroupAdapter<VH extends MyListenerAdapter.ListenerViewHolder> extends MyListenerAdapter<VH> {
    private OnChildClickListener onChildClickListener;
    private OnGroupClickListener onGroupClickListener;

    protected abstract int getGroupCount();

    protected abstract int getChildrenCount(int groupPosition);

    protected abstract int getGroupItemType(int groupPosition);

    protected abstract int getGroupChildItemType(int groupPosition, int childPosition);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void converGroupData(VH holder, int groupPosition, List<Object> payloads);

    protected abstract void converChildData(VH holder, int groupPosition, int childPosition, List<Object> payloads);

    /**
     * 子条目在 GridLayoutManager 里占的列数，默认 1 列
     */
    protected int getChildViewHolderSpanSize(int groupPosition, int childPosition, int spanCount) {
        return 1;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    /**
     * 每组一个 Pair：first 为该组子条目数，second 为组头在列表（含头部）中的位置
     */
    public ArrayList<Pair<Integer, Integer>> getGroups() {
        ArrayList<Pair<Integer, Integer>> groups = new ArrayList<>();
        int position = getHeaderSize();
        for (int i = 0; i < getGroupCount(); i++) {
            int children = getChildrenCount(i);
            groups.add(new Pair<>(children, position));
            // Each group takes its header plus its children, e.g. one list header and child counts
            // 2, 0, 3 give group headers at 1, 4 and 5.
            position += 1 + children;
        }
        return groups;
    }

    /**
     * 第 groupPosition 组第 childPosition 个子条目在列表（含头部）中的位置；childPosition 为 -1 时是组头
     */
    public int getItemRealPosition(int groupPosition, int childPosition) {
        // With the groups above, child 1 of group 0 is at 1 + 1 + 1 = 3; an out-of-range group
        // throws from the list lookup.
        return getGroups().get(groupPosition).second + 1 + childPosition;
    }

    /**
     * 数据位置换算成 {组, 子条目}，组头的子条目为 -1
     */
    private int[] locate(int position) {
        // start is the data position of the current group's header; position start maps to child
        // -1 and start + k to child k - 1.
        int start = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int children = getChildrenCount(i);
            // e.g. with child counts 2, 0, 3, position 5 passes groups 0 and 1 and becomes {2, 5 -
            // 4 - 1} = {2, 0}, while position 3 becomes {1, -1}.
            if (position <= start + children) {
                return new int[]{i, position - start - 1};
            }
            start += 1 + children;
        }
        // Reached when position is at or past the total row count, with start then equal to that
        // total.
        throw new IndexOutOfBoundsException("position " + position + " >= " + start);
    }

    @Override
    protected int getDataCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            // Counts a header row for every group, even one with no children.
            count += 1 + getChildrenCount(i);
        }
        return count;
    }

    @Override
    protected int getDataItemType(int position) {
        int[] location = locate(position);
        return location[1] == -1 ? getGroupItemType(location[0]) : getGroupChildItemType(location[0], location[1]);
    }

    @Override
    protected int getDataSpanSize(int position, int spanCount) {
        int[] location = locate(position);
        // Group headers take the full row in a grid; children ask the overridable span hook.
        return location[1] == -1 ? spanCount : getChildViewHolderSpanSize(location[0], location[1], spanCount);
    }

    @Override
    protected VH onCreateListenerDataViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    protected void convertData(VH holder, int position, List<Object> payloads) {
        int[] location = locate(position);
        if (location[1] == -1) {
            converGroupData(holder, location[0], payloads);
        } else {
            converChildData(holder, location[0], location[1], payloads);
        }
    }

    @Override
    protected void onItemClick(int position) {
        int[] location = locate(position);
        if (location[1] == -1) {
            // A header click goes only to the group listener and a child click only to the child
            // listener; with the matching listener unset the click is dropped.
            if (onGroupClickListener != null) onGroupClickListener.onGroupClickListener(location[0]);
        } else if (onChildClickListener != null) {
            onChildClickListener.onChildClickListener(location[0], location[1]);
        }
    }

    public interface OnChildClickListener {
        void onChildClickListener(int groupPosition, int childPosition);
    }

    public interface OnGroupClickListener {
        void onGroupClickListener(int groupPosition);
    }
}
