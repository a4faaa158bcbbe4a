/*
 * Wires TrendChartActivity's views to its fields and sends taps on the back image to its mClick
 * method; unbind undoes this. The two-argument constructor looks up each view by id inside source,
 * and the one-argument form uses the activity window's decor view as that source. unbind works
 * only once: it clears the stored target first, so a second call finds null and throws
 * IllegalStateException. It then nulls each view field and detaches the one click listener it kept
 * a reference to.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jason.allpeopleexchange.R;

public class TrendChartActivity_ViewBinding implements Unbinder {
    private TrendChartActivity target;

    /**
     * Kept only so unbind can take the click listener off the back image.
     */
    private View ivYellowTopBackView;

    @UiThread
    public TrendChartActivity_ViewBinding(TrendChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrendChartActivity_ViewBinding(final TrendChartActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method that need the view, for that error message.
        view = Utils.findRequiredView(source, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack' and method 'mClick'");
        target.mIvYellowTopBack = Utils.castView(view, R.id.iv_yellowTop_back, "field 'mIvYellowTopBack'", ImageView.class);
        ivYellowTopBackView = view;
        // DebouncingOnClickListener ignores clicks that follow too soon after one it has already
        // passed on, so a rapid double tap reaches mClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mClick(p0);
            }
        });
        target.mTvYellowTop = Utils.findRequiredViewAsType(source, R.id.tv_yellowTop, "field 'mTvYellowTop'", TextView.class);
        target.mChartTrendChart = Utils.findRequiredViewAsType(source, R.id.chart_trendChart, "field 'mChartTrendChart'", LineChart.class);
        target.mTvTrendChartHint = Utils.findRequiredViewAsType(source, R.id.tv_trendChart_hint, "field 'mTvTrendChartHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrendChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvYellowTopBack = null;
        target.mTvYellowTop = null;
        target.mChartTrendChart = null;
        target.mTvTrendChartHint = null;

        ivYellowTopBackView.setOnClickListener(null);
        ivYellowTopBackView = null;
    }
}
