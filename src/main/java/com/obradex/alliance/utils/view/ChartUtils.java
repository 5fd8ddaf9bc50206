/*
 * Static helpers that set up and fill an MPAndroidChart LineChart showing one smoothed line.
 * initChart is meant to run once: it removes the legend, description, scaling and both Y axes, and
 * styles the bottom X axis. notifyDataSetChanged then installs an index-to-label formatter on the
 * X axis and passes the points to setChartData. setChartData builds the single LineDataSet on the
 * first call; on later calls it only swaps the values of data set 0, so styling chosen at creation
 * stays.
 */
package com.obradex.alliance.utils.view;

import com.obradex.alliance.R;
import com.obradex.alliance.global.XApplication;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.vise.log.ViseLog;

import java.text.DecimalFormat;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ChartUtils {

    public static LineChart initChart(LineChart lineChart, int count) {
        lineChart.getDescription().setEnabled(false);
        /***折线图例 标签 设置***/
        lineChart.setNoDataText("暂无数据");
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getAxisLeft().setEnabled(false);
        lineChart.getLegend().setEnabled(false);

        //x轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(XApplication.getContext().getResources().getColor(R.color.tv_2));
        // One fewer label than the count given, for example count 7 asks the axis for 6 labels.
        xAxis.setLabelCount(count - 1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(XApplication.getContext().getResources().getColor(R.color.a_grey4));

        // 左侧Y轴
        YAxis leftAxis = lineChart.getAxisLeft();   //获取左侧Y轴
        leftAxis.setDrawAxisLine(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setDrawGridLines(false); //是否绘制网格线
        leftAxis.setTextSize(UIUtil.dip2px(XApplication.getContext(), 8));
        // Fixing the floor at 0 keeps the value range starting at zero even when every point is
        // well above it.
        leftAxis.setAxisMinimum(0);

        // 右侧Y轴 默认启用
        YAxis rightAxis = lineChart.getAxisRight();
        //设置图表右边的y轴禁用
        rightAxis.setEnabled(false);

        lineChart.invalidate();

        return lineChart;
    }

    public static void setChartData(LineChart lineChart, List<Entry> yVals, int color) {


        // This update branch runs once any data set exists. The color argument is not applied
        // here, so the line keeps the color it was created with.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ViseLog.e("GGGee=" + yVals.size());
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            // The pattern groups thousands and keeps at most two decimals: 1234.5 shows as
            // "1,234.5" and 3.0 as "3".
            set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                    String.valueOf(new DecimalFormat("#,##0.##").format(value)));
            // LineData recomputes its bounds first, so the chart then rebuilds its axes from the
            // new bounds.
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // 创建一个数据集,并给它一个类型
            LineDataSet set1 = new LineDataSet(yVals, "");
            set1.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) ->
                    String.valueOf(new DecimalFormat("#,##0.##").format(value)));
            // 在这里设置线的颜色
            set1.setColor(color);
            // Only this creation branch applies line styling; later updates reuse whatever is set
            // here.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER); //设置平滑曲线
            set1.setDrawCircles(true);
            set1.setDrawValues(true);
            //点击后的高亮线的显示样式
            set1.setHighlightEnabled(false);
            //设置点的值字体颜色
            set1.setValueTextColor(color);
            set1.setValueTextSize(10);

            set1.setDrawCircleHole(false);
            set1.setCircleColor(color);

            // 创建一个数据集的数据对象
            LineData data = new LineData(set1);
            lineChart.setData(data);
            lineChart.invalidate();
        }
    }

    public static void notifyDataSetChanged(LineChart lineChart, List<Entry> yVals, String[] xLabel, int color) {
        // Each X value is truncated to an index into xLabel: 2.7 becomes 2 and shows xLabel[2].
        // With 5 labels, any value of 5 or more shows "0".
        lineChart.getXAxis().setValueFormatter((value, axis) -> {
            if ((int) value < xLabel.length) {
                return xLabel[(int) value];
            } else {
                return "0";
            }
        });
        lineChart.invalidate();
        // The formatter is in place before the data changes, so the redraw from setChartData
        // already uses the new labels.
        setChartData(lineChart, yVals, color);
    }
}
