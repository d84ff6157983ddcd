/*
 * Binds UPIPriorityAppBean items to rows that show the app name, an icon from a resource id or a
 * Base64 string, a selected marker and a last-used label. Each bind rewrites all of these views
 * from the bean, and a row click hands that row's bean to the optional onAppItemClickListener.
 */
package com.obberex.app.bric.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.obberex.app.bric.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AppInstallAdapter extends BaseQuickAdapter<UPIPriorityAppBean, BaseViewHolder> {

    public AppInstallAdapter(@Nullable List<UPIPriorityAppBean> data) {
        super(R.layout.view_install_app_item, data);
    }

    @Override
    public final void convert(BaseViewHolder holder, UPIPriorityAppBean bean) {
        holder.setText(R.id.tv_app_name, bean.getDisplayName());
        // A positive resource id takes priority over the Base64 icon; with neither, the icon is
        // cleared during this bind.
        if (bean.getSourceId() > 0){
            ((ImageView)holder.getView(R.id.icon_app)).setImageResource(bean.getSourceId());
        } else {
            if (!TextUtils.isEmpty(bean.getBase64Icon())) {
                byte[] bs = Base64.decode(bean.getBase64Icon(), Base64.NO_WRAP);
                // decodeByteArray returns null when the bytes are not a decodable image, which
                // leaves the icon empty.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
                ((ImageView) holder.getView(R.id.icon_app)).setImageBitmap(bitmap);
            } else {
                ((ImageView) holder.getView(R.id.icon_app)).setImageDrawable(null);
            }
        }
        // Both branches set the marker and the selected state, so a recycled row never keeps the
        // look of its previous bean.
        if (bean.isSelect()){
            holder.getView(R.id.tv_select).setVisibility(View.VISIBLE);
            holder.getView(R.id.layout_content).setSelected(true);
        } else {
            holder.getView(R.id.tv_select).setVisibility(View.GONE);
            holder.getView(R.id.layout_content).setSelected(false);
        }

        if (bean.isLastUsed()){
            holder.getView(R.id.tv_last_used).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the space the label takes in the layout.
            holder.getView(R.id.tv_last_used).setVisibility(View.INVISIBLE);
        }

        // The listener is set again on every bind, so a recycled row reports its current bean;
        // clicks do nothing until onAppItemClickListener is set.
        holder.getView(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAppItemClickListener != null){
                    holder.getLayoutPosition();
                    onAppItemClickListener.onAppItemClick(bean);
                }
            }
        });
    }

    public OnAppItemClickListener onAppItemClickListener;

    public interface OnAppItemClickListener{
        /**
         * Receives the bean bound to the clicked row, not its position.
         */
        void onAppItemClick(UPIPriorityAppBean appBean);
    }
}
