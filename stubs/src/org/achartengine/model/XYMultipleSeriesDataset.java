/* Stand-in for achartengine (not served): see stubs/README.md. */
package org.achartengine.model;

import java.util.ArrayList;

public class XYMultipleSeriesDataset {

    private final ArrayList<TimeSeries> series = new ArrayList<TimeSeries>();

    /**
     * Takes only TimeSeries; achartengine's accepts any XYSeries.
     */
    public void addSeries(TimeSeries s) {
        series.add(s);
    }

    public int getSeriesCount() {
        return series.size();
    }

    public TimeSeries getSeriesAt(int index) {
        return series.get(index);
    }
}
