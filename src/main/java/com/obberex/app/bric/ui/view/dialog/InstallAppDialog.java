/*
 * Shows a cancelable dialog that lists UPI apps in a three-column grid and passes a tapped app to
 * an external listener. initView must run before showApps, because it creates the apps list and
 * binds the views that showApps later fills. showApps copies the given list and picks one of two
 * grids by item count. With more than six items it also bounces a hint image with a shared
 * ValueAnimator, which the image's attach and detach callbacks restart and cancel. Tapping the bar
 * or the content area goes through cancel, which detaches the animator's listeners before the base
 * class closes the dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.adapter.AppInstallAdapter;

import java.util.ArrayList;
import java.util.List;

public class InstallAppDialog extends BaseNormalDialog {

  /**
   * Created the first time showApps gets more than six apps, and null until then, which is why the
   * attach listener and cancel check it.
   */
  public ValueAnimator hintAnimator;
  public RecyclerView appGridOne;
  public RecyclerView appGridTwo;
  public AppInstallAdapter adapter;
  /**
   * Holds the dialog's own copy of the last list given to showApps; each adapter is built over
   * this same list, so clearing it also empties the grid on screen.
   */
  public ArrayList<UPIPriorityAppBean> apps;
  /**
   * Receives the tapped app from whichever grid adapter is current; while null, taps do nothing.
   */
  public OnAppItemClickListener itemClickListener;
  public View barView;
  public ImageView hintImage;

  public InstallAppDialog(Context context) {
    super(context, R.style.style_dialog);
    setCancelable(true);
  }

  @Override
  public final int getLayout() {
    return R.layout.others_install_dialog_layout;
  }

  @Override
  public final void initView() {
    apps = new ArrayList<>();
    appGridOne = (RecyclerView) findViewById(R.id.rlv_app1);
    appGridTwo = (RecyclerView) findViewById(R.id.rlv_app2);
    barView = findViewById(R.id.view_bar);
    hintImage = (ImageView) findViewById(R.id.img_hint);
    // Restarts the bounce when the hint reattaches to a window, but only if the hint is visible,
    // and cancels it on detach, so the infinite animator stops while the view is off screen.
    hintImage.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View v) {
        if (hintAnimator != null && hintImage.getVisibility() == View.VISIBLE) {
          hintAnimator.start();
        }
      }

      @Override
      public void onViewDetachedFromWindow(View v) {
        if (hintAnimator != null) {
          hintAnimator.cancel();
        }
      }
    });

    // This grid gets another layout manager in showApps when it is the one chosen.
    appGridTwo.setLayoutManager(new GridLayoutManager(context, 3));

    // Both the bar and the content area close the dialog through the overridden cancel, so the
    // animator cleanup always runs on these taps.
    barView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
      }
    });
    findViewById(R.id.layout_content).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        cancel();
      }
    });
  }

  /**
   * A null list leaves the dialog unchanged. Examples: 8 apps show the animated hint and use the
   * first grid; 5 apps hide the hint and use the first grid; 2 apps hide the hint and use the
   * second grid.
   */
  public final void showApps(List<UPIPriorityAppBean> upiApps) {
    if (upiApps != null) {
      apps.clear();
      apps.addAll(upiApps);
      // More than six apps means more than two rows of three, so the hint is shown.
      if (apps.size() > 6) {
        hintImage.setVisibility(View.VISIBLE);
        ImageView hintView = hintImage;
        if (hintAnimator == null) {
          // The animator is created once and reused; each call replaces its update listener.
          hintAnimator = ValueAnimator.ofInt(0, -25, 0);
        }
        hintAnimator.removeAllUpdateListeners();
        // Bounce the scroll hint up and down
        hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
          @Override
          public void onAnimationUpdate(ValueAnimator animation) {
            try {
              // The value goes 0, -25, 0, so each 2000 ms cycle lifts the image up to 25 px and
              // back; any exception thrown during an update is swallowed.
              int i = (int) animation.getAnimatedValue();
              hintView.setTranslationY(i);
              hintView.requestLayout();
            } catch (Exception e) {

            }
          }
        });
        // RESTART with INFINITE repeats the full 0 to -25 to 0 cycle until the animator is
        // cancelled on detach.
        hintAnimator.setRepeatMode(ValueAnimator.RESTART);
        hintAnimator.setRepeatCount(ValueAnimator.INFINITE);
        hintAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        hintAnimator.setDuration(2000);
        hintAnimator.start();
      } else {
        hintImage.setVisibility(View.INVISIBLE);
      }
      // More than three apps, meaning more than one row, uses the first grid, which also gets the
      // drag listener; three or fewer use the second grid.
      if (apps.size() > 3) {
        appGridOne.setVisibility(View.VISIBLE);
        appGridTwo.setVisibility(View.GONE);
        appGridOne.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AppInstallAdapter(apps);
        appGridOne.setAdapter(adapter);
        adapter.onAppItemClickListener = new AppInstallAdapter.OnAppItemClickListener() {
          @Override
          public void onAppItemClick(UPIPriorityAppBean upiPriorityAppBean) {
            if (itemClickListener != null)
              itemClickListener.onAppClick(upiPriorityAppBean);
          }
        };
        adapter.notifyDataSetChanged();
        appGridOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

          }

          @Override
          public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The hint hides as soon as the user starts dragging; other scroll states leave it as
            // it is.
            switch (newState) {
              case RecyclerView.SCROLL_STATE_DRAGGING:
                hintImage.setVisibility(View.INVISIBLE);
                break;
            }
          }
        });
      } else {
        appGridOne.setVisibility(View.GONE);
        appGridTwo.setVisibility(View.VISIBLE);
        appGridTwo.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new AppInstallAdapter(apps);
        appGridTwo.setAdapter(adapter);
        adapter.onAppItemClickListener = new AppInstallAdapter.OnAppItemClickListener() {
          @Override
          public void onAppItemClick(UPIPriorityAppBean upiPriorityAppBean) {
            if (itemClickListener != null)
              itemClickListener.onAppClick(upiPriorityAppBean);
          }
        };
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public final void cancel() {
    // Removes the bounce listener and clears any view animation on the hint before the base class
    // closes the dialog.
    if (hintAnimator != null) {
      hintAnimator.removeAllUpdateListeners();
      hintImage.clearAnimation();
    }
    super.cancel();
  }

  /**
   * Gets the bean of the tapped app from either grid.
   */
  public interface OnAppItemClickListener {
    void onAppClick(UPIPriorityAppBean upiPriorityAppBean);
  }
}
