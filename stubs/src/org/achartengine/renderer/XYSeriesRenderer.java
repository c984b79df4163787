/* Stand-in for achartengine (not served): see stubs/README.md. How one series is drawn. */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

    public int color = 0xFF0000FF;
    public PointStyle pointStyle = PointStyle.POINT;
    public boolean fillPoints;

    public void setColor(int color) {
        this.color = color;
    }

    public void setPointStyle(PointStyle style) {
        pointStyle = style;
    }

    public void setFillPoints(boolean fill) {
        fillPoints = fill;
    }
}
