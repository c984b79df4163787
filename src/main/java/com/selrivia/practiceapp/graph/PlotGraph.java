/*
 * Draws downsampled audio as a line chart with the AChartEngine library inside a given
 * LinearLayout. The constructor hands the raw bytes to a DirectPrinter sized for 1024 points and
 * reads them as two-channel audio, so the points exist before execute is called. execute takes the
 * series titles and copies just the filled points. It then builds the renderer and dataset, sets x
 * from 0 to 1024 and y from the printer's min to its max, and shows the chart. The first display
 * adds a chart view to the layout; later calls repaint that same view.
 */
package com.selrivia.practiceapp.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.selrivia.ip_hindi.ui.R;
import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.multilang.EnglishProperties;
import com.selrivia.practiceapp.multilang.Propertykey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class PlotGraph {

	private XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
	private XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	private GraphicalView mChartView = null;

	private LinearLayout mLLayout = null;
	private Context mContext = null;
	private Resources mResources = null;

	private List<double[]> xCordinateList = null;
	private List<double[]> yCordinateList = null;

	private String titles[] = null;

	@SuppressWarnings("unused")
	private AudioVisualArray mAVArray = null;
	private String fileName = null;
	private byte[] audioWavArray = null;
	private DirectPrinter mDPrinter = null;

	public PlotGraph( Context pContext, LinearLayout pLLayout, String fileName, byte[] audioWavArray) {


		mContext = pContext;
		this.fileName = fileName;
		mLLayout = pLLayout;
		mResources = pContext.getResources();
		this.audioWavArray = audioWavArray;
		// The printer's capacity of 1024 points matches the x-axis maximum set in execute.
		mDPrinter = new DirectPrinter( 1024 );

		try
		{

			// Channels are passed as 2, so every other 16-bit sample is skipped while
			// downsampling; an IOException is only printed.
			mDPrinter.setupGraphArray( audioWavArray,2 );

		} catch (IOException e)
		{
			System.err.print( "Inside PlotGraph() IOException : " + e );
		}

	}

/**
 * PlotGraph Execute call
 * @param parameters
 */
	public void execute( final String parameters[] ) {

		// A null or empty titles array returns without touching the chart.
		if( parameters != null ) {
			if( parameters.length > 0 ) {
				titles = parameters;
			} else {
				return;
			}

			xCordinateList = new ArrayList<double[]>();
			yCordinateList = new ArrayList<double[]>();

			int[] colors = new int[ titles.length ];
			PointStyle[] styles = new PointStyle[ titles.length ];

			int[] colorsArray = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW,
					Color.RED, Color.WHITE, Color.LTGRAY, Color.MAGENTA
			};

			PointStyle[] styleArray = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE, PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE
			};

			// Only the filled points are plotted.
			double[] xElements = Arrays.copyOf( mDPrinter.getXArray(), mDPrinter.getSamples() );
			double[] yElements = Arrays.copyOf( mDPrinter.getgraphYPoints(), mDPrinter.getSamples() );

			xCordinateList.add( xElements );
			yCordinateList.add( yElements );

			// For one to nine titles the helpers return one color and one point style per title,
			// so each series gets its own renderer.
			if( titles.length <= 10 ) {
				colors = getColorsList( titles.length );
				styles = getPointStyleList( titles.length );
			}


			//Chart Series
			renderer = buildRenderer( colors, styles );


			// Each series renderer draws filled points, while setRenderer has set the point size
			// to 0.
			int length = renderer.getSeriesRendererCount();

			for ( int i = 0; i < length; i++ ) {
			
				( (XYSeriesRenderer) renderer.getSeriesRendererAt(i) ).setFillPoints(true);
				
			}

			String chartTitle = "";

			// The chart title comes from the loaded language properties when they hold the
			// AUDIO_GRAPH key, and falls back to the English constant otherwise.
			if( AppConfig.mProperties != null && AppConfig.mProperties.getProperty( Propertykey.AUDIO_GRAPH ) != null ) {

				chartTitle = AppConfig.mProperties.getProperty( Propertykey.AUDIO_GRAPH );

			} else {

				chartTitle = EnglishProperties.AUDIO_GRAPH;
			}

			// The y range runs from the smallest to the largest averaged point the printer saw,
			// and these same bounds become the zoom limits.
			setChartSettings( renderer, chartTitle, "" , "", 0.0, 1024.0, mDPrinter.getMin(), mDPrinter.getMax(), Color.WHITE, Color.LTGRAY );

			// The dataset pairs each title with the x and y arrays at the same list index.
			dataset = buildDateDataset(titles, xCordinateList, yCordinateList);
			showPlotGraph();


		}

	}

/**
 * Graph settings
 */
	private void showPlotGraph() {


		// The chart view is built and added to the layout only on the first call; after that it is
		// just repainted.
		if( mChartView == null )
		{
			mChartView = ChartFactory.getLineChartView( mContext, dataset, renderer );

			mChartView.setBackgroundColor( mResources.getColor( R.color.White ) );

			renderer.setMarginsColor( mResources.getColor( R.color.White ) );

			renderer.setClickEnabled( false );
			renderer.setSelectableBuffer( 100 );

			System.out.println( "Inside OnResume" );

			// The click handler only logs and queries the chart, and it ignores the results.
			mChartView.setOnClickListener( new View.OnClickListener()
			{
				public void onClick(View v) {
					// handle the click event on the chart
					System.out.println( "Onclick Coming " );
					mChartView.getCurrentSeriesAndPoint();
					mChartView.toRealPoint( 0 );

				}
			});

			mLLayout.addView( mChartView );
		} else
		{
			mChartView.repaint();
		}



	}

	protected XYMultipleSeriesRenderer buildRenderer(int[] colors, PointStyle[] styles) {
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();
		return setRenderer(renderer, colors, styles);
	}


	/**
	 * Adds one XYSeriesRenderer per color and takes the style at the same index, so styles must be
	 * at least as long as colors. Point size 0 and hidden zoom buttons apply to the whole chart.
	 */
	protected XYMultipleSeriesRenderer setRenderer(XYMultipleSeriesRenderer renderer, int[] colors, PointStyle[] styles) {
		renderer.setAxisTitleTextSize( 16 );
		renderer.setChartTitleTextSize( 20 );
		renderer.setLabelsTextSize(15);
		renderer.setLegendTextSize(15);
		renderer.setPointSize( 0 );
		renderer.setZoomButtonsVisible(false);

		renderer.setOrientation(XYMultipleSeriesRenderer.Orientation.HORIZONTAL);

		final int length = colors.length;

		for (int i = 0; i < length; i++) {

			XYSeriesRenderer r = new XYSeriesRenderer();

			r.setColor(colors[i]);
			r.setPointStyle(styles[i]);

			renderer.addSeriesRenderer(r);
		}
		return renderer;
	}

	/**
	 * Sets the titles, fixed axis ranges, label alignment and colors, and passes the same four
	 * bounds as zoom limits.
	 */
	protected XYMultipleSeriesRenderer setChartSettings(XYMultipleSeriesRenderer renderer, String title,
			String xTitle, String yTitle, double xMin, double xMax, double yMin, double yMax, int axesColor,
			int labelsColor) {

		renderer.setChartTitle(title);
		renderer.setXTitle(xTitle);
		renderer.setYTitle(yTitle);
		renderer.setXAxisMin(xMin);
		renderer.setXAxisMax(xMax);
		renderer.setYAxisMin(yMin);
		renderer.setYAxisMax(yMax);

		renderer.setShowGrid(false);
		
		renderer.setXLabelsAlign(Paint.Align.RIGHT);
		renderer.setYLabelsAlign( Paint.Align.RIGHT );
		renderer.setZoomButtonsVisible( false );

		renderer.setAxesColor(axesColor);
		renderer.setLabelsColor(labelsColor);
		renderer.setClickEnabled( false );
		renderer.setZoomLimits( new double[] { xMin, xMax, yMin, yMax } );

		return renderer;
	}


	/**
	 * Builds one TimeSeries per title from the x and y arrays at the same list index, adding x[k],
	 * y[k] for each index of the x array; a null x array still adds the series, but it stays
	 * empty.
	 */
	protected XYMultipleSeriesDataset buildDateDataset( String[] titles, List<double[]> xValues, List<double[]> yValues) {
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		final int length = titles.length;

		for (int i = 0; i < length; i++) {
			TimeSeries series = new TimeSeries(titles[i]);
			double[] xV = xValues.get(i);
			double[] yV = yValues.get(i);

			if( xV != null )
			{

				final int seriesLength = xV.length;

				for ( int k = 0; k < seriesLength; k++) {
					series.add( xV[ k ], yV[ k ] );
				}
			}

			dataset.addSeries(series);
		}

		return dataset;
	}

	@SuppressWarnings("unused")
	double recursiveMinimum(double A[], int size) {
        if (size == 1) {
            return A[size-1];
        } else {
            double min = recursiveMinimum(A, size-1);
            if(min>A[size-1]){
                min = A[size-1];
            }
            return min;
        } 
    }


	@SuppressWarnings("unused")
	double recursiveMaximum(double A[], int size) {
        if (size == 1) {
            return A[size-1];
        } else {
        	double max = recursiveMaximum(A, size-1);
            if(max < A[size-1]){
                max = A[size-1];
            }
            return max;
        } 
    }
	
	/**
	 * Returns colors for one to nine series, starting with blue, green and cyan; any other length
	 * returns null.
	 */
	public int[] getColorsList( int length )
	{
		int[] colors = null;

		if( length == 1 )
		{

			colors = new int[]{
					Color.BLUE
			};

		} else if( length == 2 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN
			};
		} else if( length == 3 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN
			};
		} else if( length == 4 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW
			};
		} else if( length == 5 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW, Color.RED
			};
		} else if( length == 6 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW, Color.RED, Color.WHITE
			};
		} else if( length == 7 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW, Color.RED, Color.WHITE, Color.LTGRAY
			};
		} else if( length == 8 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW, Color.RED, Color.WHITE, Color.LTGRAY, Color.DKGRAY
			};
		} else if( length == 9 )
		{

			colors = new int[]{
					Color.BLUE, Color.GREEN, Color.CYAN, Color.YELLOW, Color.RED, Color.WHITE, Color.LTGRAY, Color.MAGENTA, Color.GRAY
			};
		}

		return colors;
	}

	/**
	 * Returns point styles for one to nine series, repeating triangle and diamond after the
	 * fourth; any other length returns null.
	 */
	public PointStyle[] getPointStyleList( int length )
	{
		PointStyle [] styles = null;

		if( length == 1 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE
			};
		} else if( length == 2 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND
			};
		} else if( length == 3 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE
			};
		} else if( length == 4 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE
			};
		} else if( length == 5 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE
			};
		} else if( length == 6 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE, PointStyle.POINT
			};
		} else if( length == 7 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE, PointStyle.POINT, PointStyle.DIAMOND
			};
		} else if( length == 8 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE, PointStyle.POINT, PointStyle.DIAMOND, PointStyle.X
			};
		} else if( length == 9 )
		{

			styles = new PointStyle[]{
					PointStyle.CIRCLE, PointStyle.DIAMOND, PointStyle.TRIANGLE, PointStyle.SQUARE, PointStyle.TRIANGLE, PointStyle.POINT, PointStyle.DIAMOND, PointStyle.X, PointStyle.DIAMOND
			};
		}
		return styles;
	}

}
