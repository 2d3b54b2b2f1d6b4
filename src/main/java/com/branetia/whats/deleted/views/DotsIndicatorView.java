/*
 * Draws the intro's page dots. setDotCount changes how many and forces a new measure, while
 * setActiveDot only redraws, since the size stays the same.
 */
package com.branetia.whats.deleted.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per intro page; the active one is drawn darker.
 */
public final class DotsIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private int dotCount;
    private int activeDot;

    public DotsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 8 dp to pixels: on a density-2 screen dotSize is 16 px.
        dotSize = 8 * getResources().getDisplayMetrics().density;
    }

    public void setDotCount(int count) {
        dotCount = count;
        // The count changes the measured width, so layout must run again, not just a redraw.
        requestLayout();
        invalidate();
    }

    public void setActiveDot(int index) {
        activeDot = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes twice its size, so a dot's width of space separates neighbours.
        int width = (int) (dotCount * 2 * dotSize) + getPaddingLeft() + getPaddingRight();
        // Two dot sizes tall, leaving half a slot above and below the dot: 2 × 16 = 32 px plus
        // padding.
        int height = (int) (2 * dotSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row: 3 dots of 16 px in a 200 px view make a 96 px row starting at 52.
        float rowStart = (getWidth() - dotCount * 2 * dotSize) / 2;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            // An active index outside 0 to dotCount − 1 leaves every dot light.
            paint.setColor(i == activeDot ? Color.DKGRAY : Color.LTGRAY);
            // Each dot sits mid-slot with radius dotSize / 2: dot 0 at 52 + 16 = 68, dot 1 at 52 +
            // 48 = 100.
            canvas.drawCircle(rowStart + (2 * i + 1) * dotSize, centerY, dotSize / 2, paint);
        }
    }
}
