// Stand-in for MPAndroidChart's LineChart: draws the data sets of its LineData as lines with
// points and values over a grid, the left y axis over its range (its minimum/maximum when set)
// and the x labels its XAxis formatter gives, one granularity step apart. zoom() widens the x
// scale and a horizontal drag pans it; animateY() grows the points up from the bottom.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.#");
    private final float mDensity;
    private Description mDescription = new Description();
    private LineData mData;
    private String mNoDataText = "No chart data available.";
    /**
     * The scale, pinch-zoom and highlight flags and the friction coefficient are only stored, and
     * no drawing or touch code here reads them. In MPAndroidChart they drive pinch zooming,
     * highlighting and fling deceleration.
     */
    private boolean mTouchEnabled = true, mDragEnabled = true, mScaleEnabled = true, mPinchZoom;
    private boolean mHighlightPerDragEnabled = true, mDrawGridBackground;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private float mDragDecelerationFrictionCoef = 0.9f;
    private float mScaleX = 1f, mPanX, mPhaseY = 1f, mLastTouchX;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * The right axis is never drawn here, whatever its settings, while MPAndroidChart draws it
     * unless it is disabled.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Scales x by scaleX (never below the whole range); scaleY and the centre are not used. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        mScaleX = Math.max(1f, mScaleX * scaleX);
        mPanX = 0;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !mDragEnabled) {
            return false;
        }
        // Only horizontal drags are handled. There are no taps, highlights, pinch zoom or fling as
        // in MPAndroidChart.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float maxPan = (getWidth() - dp(56)) * (mScaleX - 1f);
            mPanX = Math.max(0, Math.min(maxPan, mPanX + mLastTouchX - event.getX()));
            getParent().requestDisallowInterceptTouchEvent(true);
            invalidate();
        }
        mLastTouchX = event.getX();
        return true;
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private String format(AxisBase axis, float value) {
        return axis.mValueFormatter != null ? axis.mValueFormatter.getFormattedValue(value, axis) : mDefaultFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(dp(12));
        if (mData == null || mData.mDataSets.isEmpty() || mData.mDataSets.get(0).mEntries.isEmpty()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.mDataSets) {
            for (Entry e : set.mEntries) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        // Without a set minimum or maximum, the y range is the data's exact extent. MPAndroidChart
        // adds space at the top and bottom (10% each by default).
        if (mAxisLeft.mCustomMin) yMin = mAxisLeft.mAxisMinimum;
        if (mAxisLeft.mCustomMax) yMax = mAxisLeft.mAxisMaximum;
        final float xRange = xMax > xMin ? xMax - xMin : 1f, yRange = yMax > yMin ? yMax - yMin : 1f;
        boolean xBottom = mXAxis.mPosition == XAxis.XAxisPosition.BOTTOM;
        // The plot margins are fixed dp offsets here rather than measured from the label sizes as
        // in MPAndroidChart, and no legend is drawn.
        RectF plot = new RectF(dp(40), dp(xBottom ? 16 : 24), getWidth() - dp(16), getHeight() - dp(xBottom ? 28 : 20));
        if (mDrawGridBackground) {
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(plot, mPaint);
        }
        float plotWidth = plot.width() * mScaleX;

        // y axis: labels and grid lines evenly spread over the range
        int yCount = Math.max(2, mAxisLeft.mLabelCount);
        mAxisLeft.mEntryCount = yCount;
        for (int i = 0; i < yCount && mAxisLeft.mEnabled; i++) {
            // Labels are spread evenly from min to max and are not rounded to the round steps
            // MPAndroidChart picks. For example, 0..10 with 4 labels gives 0, 3.3, 6.7 and 10.
            float value = yMin + yRange * i / (yCount - 1);
            float py = plot.bottom - plot.height() * i / (yCount - 1);
            if (mAxisLeft.mDrawGridLines) {
                mPaint.setColor(Color.LTGRAY);
                mPaint.setStrokeWidth(1);
                canvas.drawLine(plot.left, py, plot.right, py, mPaint);
            }
            mPaint.setColor(mAxisLeft.mTextColor);
            mPaint.setTextSize(dp(mAxisLeft.mTextSize));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(format(mAxisLeft, value), plot.left - dp(4), py + dp(mAxisLeft.mTextSize) / 3, mPaint);
        }
        if (mAxisLeft.mEnabled && mAxisLeft.mDrawAxisLine) {
            mPaint.setColor(mAxisLeft.mAxisLineColor);
            mPaint.setStrokeWidth(dp(mAxisLeft.mAxisLineWidth));
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, mPaint);
        }

        // x axis: a label every granularity step inside the data's x range
        float step = mXAxis.mGranularity > 0 ? mXAxis.mGranularity : 1f;
        float first = (float) Math.ceil(xMin / step) * step;
        mXAxis.mEntryCount = (int) Math.floor((xMax - first) / step) + 1;
        canvas.save();
        canvas.clipRect(plot.left - dp(20), 0, plot.right + dp(20), getHeight());
        for (int i = 0; i < mXAxis.mEntryCount && mXAxis.mEnabled; i++) {
            float value = first + i * step;
            float px = plot.left + (value - xMin) / xRange * plotWidth - mPanX;
            if (px < plot.left - 1 || px > plot.right + 1) continue;
            if (mXAxis.mDrawGridLines) {
                mPaint.setColor(Color.LTGRAY);
                mPaint.setStrokeWidth(1);
                canvas.drawLine(px, plot.top, px, plot.bottom, mPaint);
            }
            mPaint.setColor(mXAxis.mTextColor);
            mPaint.setTextSize(dp(mXAxis.mTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(format(mXAxis, value), px, xBottom ? plot.bottom + dp(mXAxis.mTextSize) + dp(4) : plot.top - dp(4), mPaint);
        }
        canvas.restore();
        if (mXAxis.mEnabled && mXAxis.mDrawAxisLine) {
            mPaint.setColor(mXAxis.mAxisLineColor);
            mPaint.setStrokeWidth(dp(mXAxis.mAxisLineWidth));
            float py = xBottom ? plot.bottom : plot.top;
            canvas.drawLine(plot.left, py, plot.right, py, mPaint);
        }

        // the lines, their fill, points and values
        canvas.save();
        canvas.clipRect(plot.left - dp(8), 0, plot.right + dp(8), getHeight());
        for (int s = 0; s < mData.mDataSets.size(); s++) {
            LineDataSet set = mData.mDataSets.get(s);
            float[] xs = new float[set.mEntries.size()], ys = new float[xs.length];
            Path line = new Path();
            for (int i = 0; i < xs.length; i++) {
                Entry e = set.mEntries.get(i);
                xs[i] = plot.left + (e.getX() - xMin) / xRange * plotWidth - mPanX;
                ys[i] = plot.bottom - (e.getY() - yMin) * mPhaseY / yRange * plot.height();
                if (i == 0) line.moveTo(xs[i], ys[i]);
                else line.lineTo(xs[i], ys[i]);
            }
            if (set.mDrawFilled) {
                Path fill = new Path(line);
                fill.lineTo(xs[xs.length - 1], plot.bottom);
                fill.lineTo(xs[0], plot.bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (set.mFillDrawable != null) {
                    set.mFillDrawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                    set.mFillDrawable.draw(canvas);
                } else {
                    mPaint.setColor(set.mFillColor);
                    mPaint.setAlpha(85);
                    canvas.drawRect(plot, mPaint);
                }
                canvas.restore();
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.mColor);
            mPaint.setStrokeWidth(dp(set.mLineWidth));
            canvas.drawPath(line, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(dp(mData.mValueTextSize));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < xs.length; i++) {
                mPaint.setColor(set.mCircleColor);
                canvas.drawCircle(xs[i], ys[i], dp(set.mCircleRadius), mPaint);
                if (set.mDrawCircleHole) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[i], ys[i], dp(set.mCircleRadius) / 2, mPaint);
                }
                Entry e = set.mEntries.get(i);
                String text = set.mValueFormatter != null
                        ? set.mValueFormatter.getFormattedValue(e.getY(), e, s, mViewPortHandler) : mDefaultFormat.format(e.getY());
                mPaint.setColor(mData.mValueTextColor);
                canvas.drawText(text, xs[i], ys[i] - dp(set.mCircleRadius) - dp(3), mPaint);
            }
        }
        canvas.restore();

        if (mDescription.mEnabled && mDescription.mText != null && !mDescription.mText.isEmpty()) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextSize(dp(8));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.mText, getWidth() - dp(16), getHeight() - dp(4), mPaint);
        }
    }
}
