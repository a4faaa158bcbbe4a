// Stand-in for MPAndroidChart's Description: the caption LineChart draws at its bottom right.
package com.github.mikephil.charting.components;

public class Description {
    public String mText = "";
    public boolean mEnabled = true;

    public void setText(String text) {
        mText = text;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
