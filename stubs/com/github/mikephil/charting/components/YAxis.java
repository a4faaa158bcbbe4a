// Stand-in for MPAndroidChart's YAxis: mLabelCount labels spread evenly over its range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
