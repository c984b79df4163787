/* Stand-in for achartengine (not served): see stubs/README.md. A titled list of x, y points. */
package org.achartengine.model;

import java.util.ArrayList;

/**
 * Unlike achartengine's TimeSeries, this extends no XYSeries and lacks add(Date, double).
 */
public class TimeSeries {

    private final String title;
    final ArrayList<double[]> points = new ArrayList<double[]>();

    public TimeSeries(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public synchronized void add(double x, double y) {
        points.add(new double[] { x, y });
    }

    public synchronized int getItemCount() {
        return points.size();
    }

    public synchronized double getX(int index) {
        return points.get(index)[0];
    }

    public synchronized double getY(int index) {
        return points.get(index)[1];
    }
}
