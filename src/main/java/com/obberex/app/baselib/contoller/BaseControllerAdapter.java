/*
 * Abstract list-adapter base: subclasses supply the data size through getDataSize and the row
 * layout through getLayoutId. The final overrides fix each item id to its position and keep each
 * row's ViewHolder in the recycled view's tag.
 */
package com.obberex.app.baselib.contoller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseControllerAdapter<T> extends BaseAdapter {

    @Override
    public final int getCount() {
        throw null;
    }

    public abstract  int getDataSize();

    @Override
    public final T getItem(int position) {
        throw null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        getDataSize();
        if (null == convertView) {
            getLayoutId();
            throw null;
        }
        // A recycled row must carry a ViewHolder as its tag, or this cast throws
        // ClassCastException.
        ViewHolder currentViewHolder = (ViewHolder) convertView.getTag();
        throw null;
    }

    public static class ViewHolder {
    }

    /**
     * 通过子Adapter 获取布局的id 并且进行Holder复用
     */
    public abstract int getLayoutId();
}
