// Stand-in for MPAndroidChart's LineData: the data sets of a LineChart and how values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

public class LineData {
    public final List<LineDataSet> mDataSets;
    public int mValueTextColor = Color.BLACK;
    public float mValueTextSize = 9f;

    public LineData(LineDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }
}
