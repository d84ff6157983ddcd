/*
 * Base RecyclerView adapter in which subclasses supply one layout, bind each item and handle
 * clicks. Every row is inflated from getLayoutRes and wrapped in VH, then bindItem gets the item
 * at that position. When clicks are enabled, a listener passes the clicked item to onItemClick. VH
 * caches view lookups by ID, so repeated binds skip findViewById.
 */
package com.obberex.app.bric.tools;

import android.annotation.SuppressLint;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;

import java.util.List;

public abstract class QuickAdapter<T> extends RecyclerView.Adapter {

    /**
     * Kept as passed, not copied. getItemCount and binding read it directly, so it must not be
     * null, and changes show only after the adapter is notified.
     */
    public List<T> items;

    public QuickAdapter(List<T> items) {
        this.items = items;
        clickEnabled = true;
    }

    public QuickAdapter(List<T> items, boolean enableClick) {
        this.items = items;
        clickEnabled = enableClick;
    }

    /**
     * True with the one-argument constructor; when false, onBindViewHolder sets no click listener.
     */
    public boolean clickEnabled;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        VH vh = (VH) holder;
        bindItem(vh, items.get(position), position);
        if (clickEnabled)
            vh.itemView.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    // The position is captured at bind time; the size check skips the click if the
                    // list has since shrunk to that position or below.
                    if (items.size() > position)
                        onItemClick(items.get(position), position);
                }
            });
    }

    public abstract void onItemClick(T item, int position);

    public abstract int getLayoutRes();

    public abstract void bindItem(VH vh, T item, int position);

    public static class VH extends RecyclerView.ViewHolder {

        public static final int DEFAULT_TYPE = 0;

        /**
         * Same view as the inherited itemView, stored again in this field.
         */
        public View itemView;
        public SparseArray<View> viewCache;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            viewCache = new SparseArray<>();
        }

        @SuppressWarnings("unchecked")
        public final <T extends View> T findView(int id) {
            View view = viewCache.get(id);
            // A miss is looked up and stored. A null result is stored too, but it reads back as a
            // miss, so that ID is searched again next time.
            if (view == null) {
                view = itemView.findViewById(id);
                viewCache.put(id, view);
            }
            // Unchecked cast: the caller's expected type must match the view, or a
            // ClassCastException appears at the call site.
            return (T) view;
        }

        public final TextView findTextView(int id) {
            return findView(id);
        }

        public final TextView setText(int id, String text) {
            TextView view = findView(id);
            view.setText(text);
            return view;
        }

        public final ImageView setImage(int id, int resId) {
            ImageView view = findView(id);
            // A negative resId hides the image. Any other value sets the image and makes the view
            // visible again, which matters for recycled rows.
            if (resId < 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setImageResource(resId);
                view.setVisibility(View.VISIBLE);
            }
            return view;
        }

    }
}
