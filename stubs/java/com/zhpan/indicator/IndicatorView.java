// Stand-in for zhpan IndicatorView (not served): a row of sliders, one per banner page, the current
// page's slider in the checked colour and width.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    /** Indicator styles, as IndicatorStyle names them. */
    public static final int CIRCLE = 0, DASH = 2, ROUND_RECT = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int currentPosition;
    private int style = CIRCLE;
    private int normalColor = 0x8C6C6D72;
    private int checkedColor = 0x8C18171C;
    private int normalWidth;
    private int checkedWidth;
    private int sliderHeight;
    private int sliderGap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp8 = Math.round(8 * context.getResources().getDisplayMetrics().density);
        normalWidth = checkedWidth = sliderGap = dp8;
        sliderHeight = dp8 / 2;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        style = indicatorStyle;
        invalidate();
        return this;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
        requestLayout();
        return this;
    }

    /**
     * Returns nothing and redraws at once, while the library's setPageSize returns the view for
     * chaining and takes effect on notifyDataChanged().
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        requestLayout();
        invalidate();
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * The checked slider jumps straight to the new page; the library also moves it while a page is
     * dragged, through onPageScrolled, which this stub lacks.
     */
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageSize == 0 ? 0 : (pageSize - 1) * (normalWidth + sliderGap) + checkedWidth;
        int height = style == CIRCLE ? Math.max(normalWidth, checkedWidth) : sliderHeight;
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getPaddingLeft();
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            int w = checked ? checkedWidth : normalWidth;
            int h = style == CIRCLE ? w : sliderHeight;
            paint.setColor(checked ? checkedColor : normalColor);
            rect.set(x, getPaddingTop(), x + w, getPaddingTop() + h);
            float radius = style == DASH ? 0 : Math.min(w, h) / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + sliderGap;
        }
    }
}
