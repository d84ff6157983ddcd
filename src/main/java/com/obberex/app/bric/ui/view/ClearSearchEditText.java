/*
 * A search text field with a clear icon on its right. The icon appears only while the field has
 * focus and holds text, and lifting a touch over it empties the field. Focus and text changes keep
 * the icon in step, enable or disable an optional linked TextView, and are passed on to the two
 * listener interfaces. Focus changes and non-empty text changes go to AutoBuriedTool only after
 * the first touch, because onTouchEvent is what switches trackingEnabled on.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.bric.R;

public class ClearSearchEditText extends AppCompatEditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * Holds the icon even while it is hidden. setClearIconVisible swaps it in and out of the right
     * compound slot, and onTouchEvent treats a non-null right drawable as meaning the icon is
     * showing.
     */
    public Drawable clearIcon;

    public boolean focused;

    /**
     * Text counted as unchanged: when the field holds exactly this value, enableView is disabled
     * just as for empty text.
     */
    public String initText;

    /**
     * Optional view, typically a submit button, that is enabled only while the text is non-empty
     * and differs from initText.
     */
    public TextView enableView;

    public EditFocusChangeListener editFocusChangeListener;

    public OnSearchTextChangeListener onSearchTextChangeListener;

    /**
     * Stays false until the first touch event, so text set from code before any touch is not
     * reported.
     */
    public boolean trackingEnabled = false;//是否开启统计

    public ClearSearchEditText(Context context) {
        this(context, null);
    }

    public ClearSearchEditText(Context context,  AttributeSet attrs) {
        super(context, attrs);

        //获取EditText的DrawableRight,如果没有设置就使用默认的图片
        clearIcon = getCompoundDrawables()[2];
        // Falls back to the bundled delete icon when the layout gives no right drawable.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.icon_edittext_delete);
        }
        // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with whatever bounds the drawable already has.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认不显示删除图标
        setClearIconVisible(false);
        //ClearSearchEditText焦点监听
        setOnFocusChangeListener(this);
        //ClearSearchEditText内容输入监听
        addTextChangedListener(this);
    }

    public void setEditFocusChangeListener(EditFocusChangeListener editFocusChangeListener) {
        this.editFocusChangeListener = editFocusChangeListener;
    }

    public void setEnableView(TextView enableView) {
        this.enableView = enableView;
    }

    public void setInitText(String initText) {
        this.initText = initText;
    }

    public void setOnSearchTextChangeListener(OnSearchTextChangeListener onSearchTextChangeListener) {
        this.onSearchTextChangeListener = onSearchTextChangeListener;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Saved so that onTextChanged shows the icon only while the field is focused.
        this.focused = hasFocus;

        if(editFocusChangeListener != null){
            editFocusChangeListener.onEditFocusChanged();
        }

        // On focus the icon shows only if text is already present. On blur it is always hidden.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }

        //埋点
        if(trackingEnabled){
            AutoBuriedTool.getInstance().sendEditTextFocusChange(getId(), hasFocus);
        }

    }

    /**
     * 设置清除图标的显示与隐藏
     */
    public void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are read back and kept.
        Drawable right = visible ? clearIcon : null;
        // A 6dp gap is rounded to pixels, so at density 2.0 it is 12.5, which truncates to 12 px.
        this.setCompoundDrawablePadding((int)(6.0F * getContext().getResources().getDisplayMetrics().density + 0.5f));
        //设置右侧清除图标
        this.setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }

        // Example with initText "abc": typing "abc" or clearing the field disables enableView,
        // while "abcd" enables it. With initText empty or null, only empty text disables it.
        if((!TextUtils.isEmpty(initText) && initText.equals(s.toString())) || TextUtils.isEmpty(s)){
            if(enableView != null){
                enableView.setEnabled(false);
            }
        }else{
            if(enableView != null){
                enableView.setEnabled(true);
            }
        }
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.onSearchTextChanged();
        }

        //埋点
        if(trackingEnabled && s.length() > 0){
            AutoBuriedTool.getInstance().sendEditTextChange(getId());
        }

    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     * 当我们按下的位置 在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和 EditText的 宽度
     *  - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Acts only on the finger lifting and only while the icon is showing, so a tap on the
        // hidden icon's area does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // getTotalPaddingRight includes the right padding, the icon width and the drawable
                // gap. With width 400, padding 10, icon 40 and gap 6, the hit band is 344 < x <
                // 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    // Clearing goes through the normal text-change path, so the icon hides,
                    // enableView is disabled and the listeners fire.
                    this.setText("");
                }
            }
        }

        // Set on every touch, before super, so a tap that focuses the field is already tracked.
        trackingEnabled = true;

        return super.onTouchEvent(event);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.onBeforeTextChanged();
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (onSearchTextChangeListener != null) {
            onSearchTextChangeListener.afterTextChanged(s);
        }
    }

    public interface OnSearchTextChangeListener {
        void onSearchTextChanged();
        void onBeforeTextChanged();
        void afterTextChanged(Editable s);
    }

    public interface EditFocusChangeListener {
        void onEditFocusChanged();
    }
}
