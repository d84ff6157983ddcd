/*
 * A one-line numeric input drawn as a row of separate boxes, one per code digit. The usual
 * background, caret and text drawing are turned off, and onDraw paints a background per box, a
 * caret drawable in the next empty box, and each entered digit centred in its box. Box size,
 * count, spacing, drawables and text size come from layout attributes. onMeasure widens the view
 * to fit the row and stores the left offset that centres it. Error state paints every box with the
 * error drawable once the code is complete, and a later lift of the finger clears it together with
 * the text.
 */
package com.obberex.app.bric.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.bric.R;

public class CodeEditTextView extends AppCompatEditText {
    public TextPaint textPaint = new TextPaint();
    //view的宽，高（默认）
    public int itemWidth, itemHeight;
    //输入框的个数
    public int codeLength;
    //输入框之间的间隔
    public int itemSpacing;
    //水平（宽度）的间隙
    public int horizontalPadding;

    public Drawable normalBackground;

    public Drawable cursorDrawable;

    public Drawable errorBackground;

    /**
     * Only honoured while the text length equals codeLength; setIsError ignores calls at other
     * lengths.
     */
    public boolean isError;

    public OnClearWarnInfoListener onClearWarnInfoListener;

    /**
     * Turned on by the first touch in onTouchEvent, as in ClearSearchEditText.
     */
    public boolean trackingEnabled = false;//是否开启统计

    public CodeEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //获取xml预定值
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.CodeEditTextAttrs
        );

        //获取Value值
        itemWidth = (int) typedArray.getDimension(7, dpToPx(
                20));
        // Each size attribute falls back to a dp default converted through dpToPx; codeLength
        // falls back to 6.
        itemHeight = (int) typedArray.getDimension(3,
                dpToPx(20));
        codeLength = typedArray.getInteger(4, 6);
        itemSpacing = (int) typedArray.getDimension(5,
                dpToPx(10));
        normalBackground = typedArray.getDrawable(0);
        cursorDrawable = typedArray.getDrawable(2);
        errorBackground = typedArray.getDrawable(1);
        float textSize = typedArray.getDimension(6,
                                                 dpToPx(16));
        typedArray.recycle();

        //设置画笔属性
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);



        //不设置背景
        setBackground(null);
        //设置文字不可被选中
        setLongClickable(false);
        //设置光标不可见
        setCursorVisible(false);
        //设置输入类型为数字，其他类型由需求自定义
        setInputType(InputType.TYPE_CLASS_NUMBER);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //根据xml预定设置或重设宽/高

        //高度
        if (heightSize < itemHeight) {
            heightSize = itemHeight;
        }
        //宽度
        int realWidth = itemWidth * codeLength + itemSpacing * (codeLength - 1);
        // Example: 6 boxes of 60 px with 30 px spacing need 6*60 + 5*30 = 510 px, and a narrower
        // measured width is raised to this.
        if (widthSize < realWidth) {
            widthSize = realWidth;
        }
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, heightMode);
        // Splits the spare width evenly so the row is centred. With widthSize 600 and realWidth
        // 510, the first box starts at x = 45.
        horizontalPadding = (widthSize - realWidth) / 2;
        this.setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        //埋点
        if(trackingEnabled){
            AutoBuriedTool.getInstance().sendEditTextFocusChange(getId(), focused);
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without a normal background nothing is drawn, not even the digits.
        if (normalBackground == null) {
            return;
        }

        //输入的长度
        int inputLength = getEditableText().length();
        Rect rect = new Rect();
        rect.top = 0;
        rect.bottom = itemHeight;
        //绘制每个输入框的背景
        for (int i = 0; i < codeLength; i++) {
            // Box i starts (itemWidth + itemSpacing) * i after the centring offset. With the
            // numbers above, box 2 spans 225 to 285.
            rect.left = (itemWidth + itemSpacing) * i + horizontalPadding;
            rect.right = rect.left + itemWidth;
            // Every box shows the error background only when the error flag is set, the code is
            // complete and an error drawable exists; otherwise each box falls back to normal
            // drawing.
            if(isError && inputLength == codeLength && errorBackground != null){
                errorBackground.setBounds(rect);
                errorBackground.draw(canvas);
            }else{
                //普通背景
                normalBackground.setBounds(rect);
                normalBackground.draw(canvas);

                // The caret goes in the first empty box. Once all codeLength boxes are filled, no
                // index matches and no caret is drawn.
                if (inputLength == i) {
                    if (cursorDrawable != null) {
                        //光标
                        cursorDrawable.setBounds(rect);
                        cursorDrawable.draw(canvas);
                    }
                }
            }

        }

        //绘制文字
        for (int i = 0; i < inputLength; i++) {
            float textX = (itemWidth + itemSpacing) * i + horizontalPadding;
            //输入的文字
            String code = String.valueOf(getEditableText().toString().charAt(i));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float textH = metrics.descent - metrics.ascent;
            // Text height is capped at the box height, so a glyph taller than the box is still
            // placed from the box's own edges.
            float textBaseY = textH > itemHeight ? itemHeight : textH;
            // The baseline sits half the leftover height above the box bottom, then moves up by
            // the font's bottom metric, which roughly centres the digit vertically; x is the box
            // centre because the paint aligns text to the centre.
            canvas.drawText(
                    code,
                    textX + itemWidth / 2,
                    itemHeight - (itemHeight - textBaseY) / 2 - metrics.bottom,
                    textPaint
            );
        }
    }


    /**
     * Example: 16dp at density 2.75 gives 44.0 + 0.5 = 44.5, which truncates to 44 px.
     */
    public final int dpToPx(float dp) {
        //首先获取View的像素密度倍数
        float density = getContext().getResources().getDisplayMetrics().density;
        //然后结合传入的dp值，进行相应的换算
        return (int) (dp * density + 0.5f);
    }

    /**
     * A call made before the code is complete has no effect and does not redraw.
     */
    public void setIsError(boolean isError){
        if(getEditableText().length() == codeLength){
            this.isError = isError;
            invalidate();
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        //埋点
        if(trackingEnabled && text.length() > 0){
            AutoBuriedTool.getInstance().sendEditTextChange(getId());
        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A lift of the finger on a completed code in error resets it so the user can type
            // again. The codeLength != 0 check keeps an empty view from matching.
            if(isError && codeLength != 0 && codeLength == getEditableText().length()){
                isError = false;
                setText("");
            }

            // Called on every lift of the finger, whether or not the error was cleared.
            if(onClearWarnInfoListener != null){
                onClearWarnInfoListener.onClearWarnInfo();
            }
        }

        trackingEnabled = true;

        return super.onTouchEvent(event);
    }

    public void setOnClearWarnInfoListener(OnClearWarnInfoListener onClearWarnInfoListener) {
        this.onClearWarnInfoListener = onClearWarnInfoListener;
    }

    public interface OnClearWarnInfoListener{
        void onClearWarnInfo();
    }
}
