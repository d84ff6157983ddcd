/*
 * Lets the user pick a UPI app from a four-column grid built from upiApps, or shows an empty-state
 * layout when the list is empty, and logs the result as an analytics event. Callers fill upiApps
 * after initView creates it and before showDialog, which builds a new adapter on each call.
 * Tapping an app reports its id and name and closes the dialog; the cancel button and the back key
 * report onCancel.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class UpiAppDialog extends BaseNormalDialog {

  public RecyclerView recyclerView;
  public TextView cancelView;
  public UpiAppItemClickCallBack callBack;
  /**
   * Created empty by initView and filled by callers; the adapter reads this same list rather than
   * a copy.
   */
  public ArrayList<UPIPriorityAppBean> upiApps;
  public UpiAppAdapter adapter;

  /**
   * Set only after a tapped app has been reported, which needs callBack to be non-null.
   */
  public String selectedAppId;
  public LinearLayout contentLayout;
  public LinearLayout noAppLayout;
  /**
   * Put in front of the logged list of app names; empty by default.
   */
  public String prefix = "";

  public UpiAppDialog(Context context) {
    super(context, R.style.style_dialog);
  }

  @Override
  public final int getLayout() {
    return R.layout.dialog_upi_app_layout;
  }

  @Override
  public final void initView() {
    recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
    cancelView = (TextView) findViewById(R.id.tv_cancel);
    contentLayout = (LinearLayout) findViewById(R.id.linear_contain);
    noAppLayout = (LinearLayout) findViewById(R.id.linear_no_app);
    recyclerView.setNestedScrollingEnabled(true);
    cancelView.setOnClickListener(this);
    upiApps = new ArrayList<>();
  }

  @Override
  public final void onBackPressed() {
    // The base back handling runs first, then onCancel is reported.
    super.onBackPressed();
    if (callBack != null)
      callBack.onCancel();
  }

  @Override
  public final void onClick(View v) {
    super.onClick(v);
    // The cancel button reports onCancel before closing; clicks on other views get only the base
    // handling.
    if (v.getId() == R.id.tv_cancel) {
      if (callBack != null)
        callBack.onCancel();
      cancel();
    }
  }

  @Override
  public final void showDialog() {
    super.showDialog();
    // With an empty list no adapter is built, and the log records "no app" instead of names.
    if (upiApps.size() == 0) {
      contentLayout.setVisibility(View.GONE);
      noAppLayout.setVisibility(View.VISIBLE);
      BuriedTool.getInstance().logEvent("upi_app", "deposit", "loadComplete", "no app");

     } else {
      noAppLayout.setVisibility(View.GONE);
      contentLayout.setVisibility(View.VISIBLE);
      adapter = new UpiAppAdapter(context, upiApps);
      recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
      recyclerView.setAdapter(adapter);
      // More than four apps means more than one row of four, so the height is fixed to let the
      // grid scroll; one row just wraps its content.
      if (upiApps.size() > 4) {
        //设置高度为190dp
        ((LinearLayout.LayoutParams)recyclerView.getLayoutParams()).height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 190, getContext().getResources().getDisplayMetrics());
       } else {
        //设置高度为自适应
        ((LinearLayout.LayoutParams)recyclerView.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      // Each name is followed by a comma, so a prefix of "" with apps A and B logs "A,B,".
      StringBuilder s = new StringBuilder();
      s.append(prefix);
      for (UPIPriorityAppBean app : upiApps) {
        s.append(app.getDisplayName());
        s.append(",");
      }
      BuriedTool.getInstance().logEvent("upi_app", "deposit", "loadComplete", s.toString());
     }
  }

  /**
   * An inner, non-static class, so item taps can reach the dialog's callBack, selectedAppId and
   * cancel.
   */
  public class UpiAppAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<UPIPriorityAppBean> upiApps;

    public UpiAppAdapter(Context context, ArrayList<UPIPriorityAppBean> upiApps) {
      this.context = context;
      this.upiApps = upiApps;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new UpiAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_upi_app_item_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      UpiAdapterViewHolder upiHolder = (UpiAdapterViewHolder) holder;
      final UPIPriorityAppBean bean = upiApps.get(position);
      // A null entry leaves the recycled holder as it was. The icon comes from a positive resource
      // id, otherwise from a non-empty base64 string; with neither, the icon from an earlier
      // binding stays.
      if (bean != null) {
        if (bean.getSourceId() > 0) {
          upiHolder.iconView.setImageResource(bean.getSourceId());
        } else if (!TextUtils.isEmpty(bean.getBase64Icon())) {
          byte[] decode = Base64.decode(bean.getBase64Icon(), Base64.NO_WRAP);
          Bitmap bmp = BitmapFactory.decodeByteArray(decode, 0, decode.length);
          upiHolder.iconView.setImageBitmap(bmp);
        }
        upiHolder.titleView.setText(bean.getDisplayName());
        // When callBack is null a tap does nothing: the dialog stays open and selectedAppId is not
        // changed. Taps always pass isBack as false.
        upiHolder.itemView.setOnClickListener(new ViewOnClickBaseListener() {
          @Override
          public void onViewClick(View v) {
            if (callBack != null) {
              callBack.onAppSelected(bean.getAppId(), bean.getDisplayName(), false);
              selectedAppId = bean.getAppId();
              cancel();
            }
          }
        });
      }
    }

    @Override
    public final int getItemCount() {
      return upiApps.size();
    }

    public class UpiAdapterViewHolder extends RecyclerView.ViewHolder {

      public ImageView iconView;
      public TextView titleView;

      public UpiAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        titleView = (TextView) itemView.findViewById(R.id.tv_title);
      }
    }
  }

  /**
   * onAppSelected gets the id and display name of the tapped app; onCancel comes from the cancel
   * button or the back key.
   */
  public interface UpiAppItemClickCallBack {
    void onAppSelected(String selectedAppId, String appName, boolean isBack);

    void onCancel();
  }
}
