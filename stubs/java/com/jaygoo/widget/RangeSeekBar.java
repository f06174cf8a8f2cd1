package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the seek bar library (not served by any registry): a bar from 0 to 100 with one
 * thumb (single mode: min is the value) or two (range mode: min to max), dragged by touch.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_SINGLE = 1;
    public static final int SEEKBAR_MODE_RANGE = 2;
    /**
     * The range is fixed at 0 to 100 in this stub, while the library's range can be changed with
     * setRange.
     */
    private static final float MAX = 100;

    private int mode = SEEKBAR_MODE_SINGLE;
    private float left = 0, right = MAX;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The attribute set is only passed on to View; the library reads mode, range and colours from
     * XML attributes, so here they come only from the setters.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(60);
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, right);
    }

    public void setProgress(float min, float max) {
        left = Math.max(0, Math.min(min, MAX));
        right = Math.max(left, Math.min(max, MAX));
        changed(false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void changed(boolean isFromUser) {
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, isFromUser);
        }
    }

    private float valueAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width <= 0 ? 0 : Math.max(0, Math.min(MAX, (x - getPaddingLeft()) / width * MAX));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = valueAt(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = mode == SEEKBAR_MODE_SINGLE || Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                // falls through: the touch point also moves the thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    left = mode == SEEKBAR_MODE_SINGLE ? value : Math.min(value, right);
                } else {
                    right = Math.max(value, left);
                }
                changed(true);
                return true;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() / 2f;
        float from = getPaddingLeft() + (mode == SEEKBAR_MODE_SINGLE ? 0 : left / MAX * width);
        float to = getPaddingLeft() + (mode == SEEKBAR_MODE_SINGLE ? left : right) / MAX * width;
        paint.setStrokeWidth(8);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(getPaddingLeft(), y, getPaddingLeft() + width, y, paint);
        paint.setColor(Color.parseColor("#FF2F57"));
        canvas.drawLine(from, y, to, y, paint);
        canvas.drawCircle(to, y, 20, paint);
        if (mode == SEEKBAR_MODE_RANGE) {
            canvas.drawCircle(from, y, 20, paint);
        }
    }
}
