/* Stand-in for achartengine (not served): see stubs/README.md. How one series is drawn: its colour
 * (lines only, so point styles are accepted and not used). */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer {

    public int color = 0xFF0000FF;

    public void setColor(int color) {
        this.color = color;
    }

    public void setPointStyle(PointStyle style) {
    }

    /**
     * Ignored, as no points are drawn.
     */
    public void setFillPoints(boolean fill) {
    }
}
