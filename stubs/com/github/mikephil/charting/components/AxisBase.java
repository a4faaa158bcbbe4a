// Stand-in for MPAndroidChart's AxisBase: an axis's look and range as LineChart draws it.
// mEntryCount is the number of labels of the last drawing (read by value formatters).
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    public int mEntryCount;
    public boolean mEnabled = true, mDrawAxisLine = true, mDrawGridLines = true;
    public boolean mGranularityEnabled, mCenterAxisLabels, mForceLabels, mCustomMin, mCustomMax;
    public int mTextColor = Color.BLACK, mAxisLineColor = Color.GRAY, mLabelCount = 6;
    public float mTextSize = 10f, mAxisLineWidth = 1f, mGranularity = 1f, mAxisMinimum, mAxisMaximum;
    public IAxisValueFormatter mValueFormatter;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        // Kept as given; MPAndroidChart clamps the size to 6 through 24 and converts it to pixels.
        mTextSize = size;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    /** In dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /**
     * The count is kept as given; MPAndroidChart clamps it to 2 through 25.
     */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
        mCustomMin = true;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
        mCustomMax = true;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
