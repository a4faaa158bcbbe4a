/*
 * Draws a line chart of past draw results for one item, chosen by the "fid" intent extra. onCreate
 * sets the title and hint, configures the chart's description, touch, zoom and white grid, and
 * then posts fid to the TRENDCHART endpoint. When the response has a non-empty list, setDataList
 * turns each entry into a point: x is the entry's index, y is its parsed wincode, and the x label
 * is its sqishu. The left axis is capped at the first entry's max_num. A failure or an empty list
 * leaves the chart showing its no-data text.
 */
package com.jason.allpeopleexchange.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.jason.allpeopleexchange.R;
import com.jason.allpeopleexchange.api.API;
import com.jason.allpeopleexchange.base.DialogCallBack;
import com.jason.allpeopleexchange.base.YellowBarActivity;
import com.jason.allpeopleexchange.entity.LotteryTrendBean;
import com.lzy.okgo.OkGo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrendChartActivity extends YellowBarActivity{
	@BindView(R.id.iv_yellowTop_back)
	ImageView mIvYellowTopBack;
	@BindView(R.id.tv_yellowTop)
	TextView mTvYellowTop;
	@BindView(R.id.chart_trendChart)
	LineChart mChartTrendChart;
	@BindView(R.id.tv_trendChart_hint)
	TextView mTvTrendChartHint;

	private LotteryTrendBean mTrendBean;
	/**
	 * X-axis labels indexed by integer x. setDataList fills the array, and the axis formatter
	 * reads it at draw time.
	 */
	private String[] label ;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_trend_chart);
		ButterKnife.bind(this);
		mTvYellowTop.setText("开奖趋势");
		mTvYellowTop.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		// Chart setup runs before the request, so the no-data text is already in place while the
		// app waits for the response.
		initData();
		getTrendChart();
	}

	private void getTrendChart() {
		OkGo.<String>post(API.TRENDCHART)
				.params("fid",getIntent().getStringExtra("fid"))
				.execute(new DialogCallBack() {
					@Override public void mySuccess(String response) {
						mTrendBean = new Gson().fromJson(response, LotteryTrendBean.class);
						// A null or empty list skips drawing, and the chart keeps its no-data
						// text.
						if (mTrendBean.list != null && mTrendBean.list.size() > 0) {
							setDataList(mTrendBean.list);
						}
					}

					@Override public void myFailure(String msg) {
					}
				});
	}

	private void initData() {
		String hint = "<b>· 剩余人次：</b>" + "表示在剩余多少人次时买入中奖（比如商品总需100人次，第一个用户参与30人次，第二用户参与20人次中奖，产生的20个号码中的第6个号中奖即剩余人次为44）。";
		// Html.fromHtml renders the <b> tag, so the leading label appears bold.
		mTvTrendChartHint.setText(Html.fromHtml(hint));
		mChartTrendChart.getDescription().setEnabled(true);
		// A new Description replaces the default one, and its text labels what the two axes mean.
		Description desc = new Description();
		desc.setText("X:商品期数/Y:号码走势");
		mChartTrendChart.setDescription(desc);
		mChartTrendChart.setNoDataText("该商品暂无开奖记录，赶紧参与吧！");
		mChartTrendChart.setTouchEnabled(true);
		mChartTrendChart.setDragDecelerationFrictionCoef(0.9f);
		mChartTrendChart.setDragEnabled(true);
		mChartTrendChart.setScaleEnabled(true);
		mChartTrendChart.setDrawGridBackground(true);
		mChartTrendChart.setHighlightPerDragEnabled(true);
		mChartTrendChart.setPinchZoom(true);
		mChartTrendChart.setGridBackgroundColor(Color.WHITE);
		mChartTrendChart.invalidate();
	}

	@OnClick({R.id.iv_yellowTop_back})
	public void mClick(View view) {
		if (view.getId() == R.id.iv_yellowTop_back) {
			finish();
		}
	}
	public void setDataList(List<LotteryTrendBean.ListBean> beans) {
		// A direct caller with an empty list returns here, which keeps the get(0) below safe.
		if (beans.size() == 0) {
			return;
		}
		// The y maximum comes from the first entry only. parseInt throws NumberFormatException on
		// text that is not numeric.
		int max_num = Integer.parseInt(beans.get(0).max_num);

		ArrayList<Entry> list = new ArrayList<>();
		ArrayList<String> labels = new ArrayList<>();
		// A single draw gets an origin point at x=0 with an empty label and its real point at x=1.
		// For example, one draw with wincode 57 gives points (0,0) and (1,57) and labels "" and
		// its sqishu.
		if (beans.size() == 1) {
			// a single draw gets an empty origin point so a line can be drawn
			Entry entryStart = new Entry(0, 0);
			list.add(entryStart);
			labels.add("");
		}
		for (int i = 0; i < beans.size(); i++) {
			if (beans.size() == 1) {
				Entry entry = new Entry(i + 1, Integer.parseInt(beans.get(i).wincode));
				list.add(entry);
			} else {
				// With several draws, x equals the index i, so label[i] is that draw's sqishu.
				Entry entry = new Entry(i, Integer.parseInt(beans.get(i).wincode));
				list.add(entry);
			}
			labels.add(beans.get(i).sqishu);
			}
		// LineChart expects entries ordered by x; the loop already adds them in ascending x.
		Collections.sort(list, new EntryXComparator());
		LineDataSet set;
		set = new LineDataSet(list, "号码走势");
		set.setColor(Color.parseColor("#E53607"));
		set.setCircleColor(Color.RED);
		set.setDrawIcons(true);
		set.setLineWidth(2f);
		set.setCircleRadius(4f);
		set.setDrawFilled(true);
		// Drawable fills need API 18 or later, so older devices get a flat colour fill.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			set.setFillDrawable(getResources().getDrawable(R.drawable.color_gradual_change));
		} else {
			set.setFillColor(getResources().getColor(R.color.yellow_f56));
		}

		// define an object of DecimalFormat

		final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
		set.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler
															viewPortHandler) {
				return mFormat.format(value);
			}
		});

		set.setDrawCircleHole(false);
		// create a data object with the data sets
		LineData data = new LineData(set);
		data.setValueTextColor(Color.RED);
		data.setValueTextSize(9f);

		// set data
		mChartTrendChart.setData(data);
		mChartTrendChart.invalidate();

		XAxis xAxis = mChartTrendChart.getXAxis();

		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextSize(10f);
		xAxis.setAxisLineColor(Color.BLACK);
		xAxis.setTextColor(Color.BLACK);
		xAxis.setDrawAxisLine(true);
		xAxis.setDrawGridLines(true);
		xAxis.setCenterAxisLabels(false);
		xAxis.setAvoidFirstLastClipping(true);
		// A granularity of 1 keeps axis labels at integer x values, so the int cast below lands on
		// one entry's label.
		xAxis.setGranularity(1);
		xAxis.setAxisLineWidth(1f);

		label = labels.toArray(new String[labels.size()]);

		try {
			xAxis.setValueFormatter(new IAxisValueFormatter() {
				@Override
				public String getFormattedValue(float value, AxisBase axis) {
					// The float x is truncated to an index into label; for example, 2.0 becomes
					// label[2].
					int pos = (int)value;
					Log.d("ewq", "getFormattedValue: -------" + pos);
					Log.d("ewq", "getFormattedValue: -------===========" + axis.mEntryCount);
					return label[pos];
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Y轴
		YAxis leftAxis = mChartTrendChart.getAxisLeft();
		leftAxis.setTextColor(Color.BLACK);
		leftAxis.setAxisLineColor(Color.BLACK);
		leftAxis.setDrawGridLines(true);
		leftAxis.setGranularityEnabled(true);
		// The y axis spans 0 to max_num. The integer division sets the step: a max_num of 100
		// gives a granularity of 16. The forced count of 6 then spaces the labels evenly.
		leftAxis.setAxisMinimum(0);
		leftAxis.setAxisMaximum (max_num);
		leftAxis.setGranularity(max_num / 6);
		leftAxis.setLabelCount(6, true);
		YAxis rigthAxis = mChartTrendChart.getAxisRight();
		rigthAxis.setEnabled(false);
		// Scales x by labels.size()/6 so about six points are visible at once; for example, 24
		// labels give a 4x zoom. The y scale stays at 1.
		mChartTrendChart.zoom(labels.size() / 6f,1, 0, 0);
		// A 1000 ms animation along y redraws the chart with the new data.
		mChartTrendChart.animateY(1000);
		mChartTrendChart.invalidate();

	}
}
