package com.obberex.app.bric.iterface;

/**
 * Reports only the clicked position; the listener must look up the item itself.
 */
public interface RecycleItemClickListener {

    /**
     * 点击事件回调
     *
     * @param position 位置
     */
    void onItemClick(int position);
}
