/*
 * Stand-in for achartengine (not served): see stubs/README.md. Draws each series as a line over
 * the renderer's axis range (or the data's own range where none is set), with the chart title.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class GraphicalView extends View {

    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    public void repaint() {
        postInvalidate();
    }

    /**
     * Always null here; achartengine gives the series and point at the last touch.
     */
    public Object getCurrentSeriesAndPoint() {
        return null;
    }

    /**
     * Always {0, 0} here; achartengine maps the last touch to chart values.
     */
    public double[] toRealPoint(int scale) {
        return new double[] { 0, 0 };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double xMin = renderer.xMin, xMax = renderer.xMax, yMin = renderer.yMin, yMax = renderer.yMax;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            TimeSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                if (Double.isNaN(renderer.xMin)) xMin = Double.isNaN(xMin) ? series.getX(i) : Math.min(xMin, series.getX(i));
                if (Double.isNaN(renderer.xMax)) xMax = Double.isNaN(xMax) ? series.getX(i) : Math.max(xMax, series.getX(i));
                if (Double.isNaN(renderer.yMin)) yMin = Double.isNaN(yMin) ? series.getY(i) : Math.min(yMin, series.getY(i));
                if (Double.isNaN(renderer.yMax)) yMax = Double.isNaN(yMax) ? series.getY(i) : Math.max(yMax, series.getY(i));
            }
        }
        // Draws only axes, title and lines, with no labels, grid or point marks; a flat range gets
        // span 1, so xMin = xMax = 3 puts every point at the left edge.
        double xSpan = xMax > xMin ? xMax - xMin : 1, ySpan = yMax > yMin ? yMax - yMin : 1;
        float left = 10, top = 10 + renderer.chartTitleTextSize, right = getWidth() - 10, bottom = getHeight() - 10;
        paint.setColor(renderer.axesColor);
        canvas.drawLine(left, bottom, right, bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        paint.setColor(renderer.labelsColor);
        paint.setTextSize(renderer.chartTitleTextSize);
        canvas.drawText(renderer.chartTitle, left, top - 2, paint);
        paint.setStrokeWidth(2);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            TimeSeries series = dataset.getSeriesAt(s);
            paint.setColor(s < renderer.getSeriesRendererCount() ? renderer.getSeriesRendererAt(s).color : 0xFF0000FF);
            float px = 0, py = 0;
            for (int i = 0; i < series.getItemCount(); i++) {
                float x = left + (float) ((series.getX(i) - xMin) / xSpan) * (right - left);
                float y = bottom - (float) ((series.getY(i) - yMin) / ySpan) * (bottom - top);
                if (i > 0)
                    canvas.drawLine(px, py, x, y, paint);
                px = x;
                py = y;
            }
        }
    }
}
