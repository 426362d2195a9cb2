package com.valrorio.app.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图工具类
 */
public class LineChartUtil {

    /** Names given by setLineName, waiting for the next chart. */
    private static final List<String> sLineNames = new ArrayList<>();

    /**
     * Names the next line of the next chart: call it once per non-empty line, in the order the
     * lines are passed to initDoubleLineChart.
     */
    public static void setLineName(String name) {
        sLineNames.add(name == null ? "" : name);
    }

    /**
     * Shows up to two lines (orange, then gray) over the x labels; an entry's x index is its label's
     * index. An empty or null line is left out and takes no name. The pending names are used up.
     */
    public static void initDoubleLineChart(Context context, LineChart chart, ArrayList<String> xValues,
                                           ArrayList<Entry> yValues1, ArrayList<Entry> yValues2) {
        List<String> names = new ArrayList<>(sLineNames);
        sLineNames.clear();
        if (chart == null) {
            return;
        }

        ArrayList<LineDataSet> dataSets = new ArrayList<>();
        addLine(dataSets, yValues1, names, ContextCompat.getColor(context, R.color.text_orange));
        addLine(dataSets, yValues2, names, ContextCompat.getColor(context, R.color.text_gray));

        chart.setDescription("");
        chart.setData(new LineData(xValues == null ? new ArrayList<String>() : xValues, dataSets));
        chart.invalidate();
    }

    private static void addLine(ArrayList<LineDataSet> dataSets, ArrayList<Entry> yValues, List<String> names, int color) {
        if (ArrayListUtil.isEmpty(yValues)) {
            return;
        }
        String name = names.isEmpty() ? "" : names.remove(0);
        LineDataSet dataSet = new LineDataSet(yValues, name);
        dataSet.setColor(color);
        dataSets.add(dataSet);
    }
}
