/* Stand-in for achartengine (not served): see stubs/README.md. Axes, titles and series renderers. */
package org.achartengine.renderer;

import java.util.ArrayList;

import android.graphics.Paint;

public class XYMultipleSeriesRenderer {

    public enum Orientation { HORIZONTAL, VERTICAL }

    private final ArrayList<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();
    public String chartTitle = "", xTitle = "", yTitle = "";
    public double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
    public float chartTitleTextSize = 15;
    public int axesColor = 0xFF888888, labelsColor = 0xFF444444;

    public void addSeriesRenderer(XYSeriesRenderer r) {
        renderers.add(r);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setChartTitle(String title) { chartTitle = title; }
    public void setXTitle(String title) { xTitle = title; }
    public void setYTitle(String title) { yTitle = title; }
    public void setXAxisMin(double v) { xMin = v; }
    public void setXAxisMax(double v) { xMax = v; }
    public void setYAxisMin(double v) { yMin = v; }
    public void setYAxisMax(double v) { yMax = v; }
    /**
     * This and the other empty setters here are accepted and ignored; achartengine applies them to
     * the chart it draws.
     */
    public void setShowGrid(boolean show) { }
    public void setAxesColor(int color) { axesColor = color; }
    public void setLabelsColor(int color) { labelsColor = color; }
    public void setMarginsColor(int color) { }
    public void setLabelsTextSize(float size) { }
    public void setChartTitleTextSize(float size) { chartTitleTextSize = size; }
    public void setPointSize(float size) { }
    public void setAxisTitleTextSize(float size) { }
    public void setLegendTextSize(float size) { }
    public void setZoomButtonsVisible(boolean visible) { }
    public void setOrientation(Orientation orientation) { }
    public void setXLabelsAlign(Paint.Align align) { }
    public void setYLabelsAlign(Paint.Align align) { }
    public void setClickEnabled(boolean enabled) { }
    public void setZoomLimits(double[] limits) { }
    public void setSelectableBuffer(int buffer) { }
}
