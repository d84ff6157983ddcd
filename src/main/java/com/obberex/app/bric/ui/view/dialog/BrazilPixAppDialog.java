/*
 * Lets the user pick a payment app from a three-column grid, or shows an empty-state view when
 * apps is empty. Callers fill apps after initView creates it and before showDialog. showDialog
 * rebuilds the adapter from that list each time and logs a loadComplete event naming the apps
 * after prefix. Picking an app reports its package and display name through itemClickCallBack,
 * then cancels. The close icon and back press report onCancel, and a tap on the root layout
 * cancels without any callback.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

import java.util.ArrayList;

public class BrazilPixAppDialog extends BaseNormalDialog {
    public LinearLayout rootLayout;
    public RecyclerView appList;
    public ImageView closeButton;
    /**
     * Put unchanged in front of the comma-separated app names in the analytics event.
     */
    public String prefix = "";
    /**
     * Created empty in initView. The adapter keeps this same list object, so later changes show
     * only after a notify or another showDialog.
     */
    public ArrayList<UPIPriorityAppBean> apps;
    public UpiAppAdapter adapter;
    public UpiAppItemClickCallBack itemClickCallBack;
    public LinearLayout contentLayout;
    /**
     * The stub is found and inflated only on the first empty show. An inflated ViewStub leaves the
     * layout, so emptyView is kept to toggle visibility on later shows.
     */
    public ViewStub emptyStub;
    public View emptyView;

    public BrazilPixAppDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.layout_dialog_contain);
        appList = findViewById(R.id.recycler_view);
        closeButton = findViewById(R.id.img_close);
        contentLayout = findViewById(R.id.linear_contain);
        appList.setNestedScrollingEnabled(true);
        // Handled in onClick below, which reports onCancel before cancelling.
        closeButton.setOnClickListener(this);
        apps = new ArrayList<>();
        rootLayout.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                cancel();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_pix_upi_app_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (null != itemClickCallBack) {
            itemClickCallBack.onCancel();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_close) {
            if (null != itemClickCallBack) {
                itemClickCallBack.onCancel();
            }
            cancel();
        }
    }

    @Override
    public void showDialog() {
        super.showDialog();
        // Empty list: the grid is hidden and the empty view is shown instead.
        if (apps.size() == 0) {
            contentLayout.setVisibility(View.GONE);
            if (null == emptyStub) {
                emptyStub = findViewById(R.id.view_no_app);
            }
            if (null != emptyStub && emptyView == null) {
                emptyView = emptyStub.inflate();
            }

            if (null != emptyView) {
                emptyView.setVisibility(View.VISIBLE);
            }
            if (null != emptyView) {
                ImageView imgCopy = emptyView.findViewById(R.id.img_copy);
            }
            // Logs the literal "no app" in place of a name list.
            BuriedTool.getInstance().logEvent("pix_app", "deposit",
                    "loadComplete", "no app");
        } else {
            if (null != emptyView) {
                emptyView.setVisibility(View.GONE);
            }
            contentLayout.setVisibility(View.VISIBLE);
            // Each call makes a new adapter and a grid manager with a span count of 3. The divider
            // logic in onBindViewHolder depends on that count.
            adapter = new UpiAppAdapter(context, apps);
            appList.setLayoutManager(new GridLayoutManager(context, 3));
            appList.setAdapter(adapter);
            // Example: prefix "p:" with apps A and B logs "p:A,B," with a trailing comma.
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            for (UPIPriorityAppBean appBean : apps) {
                sb.append(appBean.getDisplayName()).append(",");
            }
            BuriedTool.getInstance().logEvent("pix_app", "deposit",
                    "loadComplete", sb.toString());

        }

    }

    public interface UpiAppItemClickCallBack {
        void onAppSelected(String packageName, String displayName);

        void onCancel();
    }

    /**
     * Non-static inner class, so it reaches the dialog's itemClickCallBack and cancel.
     */
    public class UpiAppAdapter extends RecyclerView.Adapter {
        public Context context;
        public ArrayList<UPIPriorityAppBean> appItems;

        public UpiAppAdapter(Context context, ArrayList<UPIPriorityAppBean> data) {
            this.context = context;
            this.appItems = data;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            UpiAdapterViewHolder viewHolder = (UpiAdapterViewHolder) holder;
            UPIPriorityAppBean bean = appItems.get(position);
            if (null != bean) {
                int icon = bean.getSourceId();
                // Only beans with a positive resource id get an icon. Others show no icon.
                if (icon > 0) {
                    viewHolder.icon.setImageResource(icon);
                } else {
                    viewHolder.icon.setImageDrawable(null);
                }
                    // Dividers depend on the column in the three-column grid. Column 0 shows only
                    // the right divider, column 1 both, and column 2 only the left, so no divider
                    // sits on an outer edge. Example: position 5 gives 5 % 3 = 2, the last column.
                    int deta = position % 3;
                    if (deta == 0) {
                        viewHolder.leftDivider.setVisibility(View.GONE);
                        viewHolder.rightDivider.setVisibility(View.VISIBLE);
                    } else if (deta == 1) {
                        viewHolder.leftDivider.setVisibility(View.VISIBLE);
                        viewHolder.rightDivider.setVisibility(View.VISIBLE);
                    } else if (deta == 2) {
                        viewHolder.leftDivider.setVisibility(View.VISIBLE);
                        viewHolder.rightDivider.setVisibility(View.GONE);
                    }
                    viewHolder.title.setText(bean.getDisplayName());
                    // With no callback set, a tap does nothing and the dialog stays open.
                    viewHolder.itemView.setOnClickListener(new ViewOnClickBaseListener() {
                        @Override
                        public void onViewClick(View view) {
                            if (null != itemClickCallBack) {
                                itemClickCallBack.onAppSelected(bean.getPackageName(), bean.getDisplayName());
                                cancel();
                            }
                        }
                    });
            }
        }

        @Override
        public int getItemCount() {
            return appItems.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UpiAdapterViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.adapter_pix_app_item_layout, parent, false));
        }


        public class UpiAdapterViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView title;
            public View leftDivider, rightDivider;

            public UpiAdapterViewHolder(@NonNull View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_icon);
                title = itemView.findViewById(R.id.tv_title);
                leftDivider = itemView.findViewById(R.id.view_left);
                rightDivider = itemView.findViewById(R.id.view_right);

            }
        }
    }
}
