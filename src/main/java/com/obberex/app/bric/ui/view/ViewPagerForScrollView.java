/*
 * A ViewPager that sends a tracking event through AutoBuriedTool each time the user starts
 * dragging a page. The event carries the view's id and the current page index. Measurement is
 * passed straight to ViewPager.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.obberex.app.baselib.tool.AutoBuriedTool;

public class ViewPagerForScrollView extends ViewPager {
    public ViewPagerForScrollView(Context context) {
        this(context, null);
    }
    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            @Override
            public final void onPageSelected(int arg0) {
            }
            @Override
            public final void onPageScrollStateChanged(int arg0)
            {
                // Fires once per gesture, when dragging begins, so the index sent is the page
                // shown before the swipe settles.
                if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
                    // 滑动埋点
                    AutoBuriedTool.getInstance().sendViewPageChangeState(ViewPagerForScrollView.this.getId(), getCurrentItem());
                }
            }
        });
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
