// Stand-in for MPAndroidChart's LineDataSet: the entries of one line and how LineChart draws it.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {
    public final List<Entry> mEntries;
    public final String mLabel;
    public int mColor = Color.rgb(140, 234, 255), mCircleColor = Color.rgb(140, 234, 255), mFillColor = Color.rgb(140, 234, 255);
    public float mLineWidth = 1f, mCircleRadius = 4f;
    public boolean mDrawIcons, mDrawFilled, mDrawCircleHole = true;
    public Drawable mFillDrawable;
    public IValueFormatter mValueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries;
        mLabel = label;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Kept in dp here; MPAndroidChart converts the width to pixels.
        mLineWidth = width;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        // Any radius is kept here; MPAndroidChart ignores radii below 1 and converts the rest to
        // pixels.
        mCircleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        mDrawFilled = enabled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
