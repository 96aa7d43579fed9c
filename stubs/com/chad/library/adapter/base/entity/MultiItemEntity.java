// Stand-in for BaseRecyclerViewAdapterHelper 3's MultiItemEntity: an item that names its view type,
// for the multi-type adapters.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
