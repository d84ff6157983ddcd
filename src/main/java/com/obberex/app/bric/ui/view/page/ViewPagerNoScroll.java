/*
 * A pager whose swiping can be switched off through setScrollble. It reports every page selection
 * to AutoBuriedTool, with its own view id and the new page index. When scrolling is off, touches
 * are neither taken from child views nor used to move pages.
 */
package com.obberex.app.bric.ui.view.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.obberex.app.baselib.tool.AutoBuriedTool;

public class ViewPagerNoScroll extends ViewPager {
    public boolean scrollable = true;

    public ViewPagerNoScroll(Context context) {
        this(context, null);
    }

    public ViewPagerNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int page) {
                AutoBuriedTool.getInstance().sendViewPageChangeState(getId(), page);
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Returning false leaves the event with the child views, so taps on page content still
            // work.
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (scrollable) {
            return super.onTouchEvent(event);
        } else {
            // Returning true consumes the event without passing it to ViewPager, so no drag can
            // move the page.
            return true;
        }
    }

    public void setScrollble(boolean scroll) {
        this.scrollable = scroll;
    }
}
