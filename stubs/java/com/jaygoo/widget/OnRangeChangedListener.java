package com.jaygoo.widget;

/**
 * Stand-in (not served by any registry): told of RangeSeekBar changes.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar seekBar, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar seekBar, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar seekBar, boolean isLeft);
}
