/*
 * Base for activities shown as a bottom sheet: the window takes full width and four fifths of the
 * screen height, sits at the bottom above the navigation bar, closes on an outside touch, and
 * slides from the bottom when opening and finishing.
 */
package com.obberex.app.bric.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.obberex.app.baselib.tool.ScreenUtil;
import com.obberex.app.bric.R;

public abstract class DialogBaseActivity extends AppBaseActivity {

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // Must follow the start call, since the platform applies it to the transition just
        // requested.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public final void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_bottom_out);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.slide_bottom_in, 0);
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int s = ScreenUtil.getNavigationBarHeight(this);
        int h = ScreenUtil.Height(this);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Example: a screen height of 2000 px gives a 1600 px window.
        wl.height = h * 4 / 5;
        wl.gravity = Gravity.BOTTOM;
        // With bottom gravity, y lifts the window off the bottom edge by the navigation bar
        // height.
        wl.y = s;
        window.setAttributes(wl);
        this.setFinishOnTouchOutside(true);

    }


}
