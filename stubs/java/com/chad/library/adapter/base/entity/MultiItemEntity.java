/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (not served on the registry):
 * an item of a BaseMultiItemQuickAdapter, whose type picks the layout.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
