package com.selrivia.practiceapp.graph;

import java.io.IOException;

/**
 * Reduces 16-bit PCM bytes to at most graphSize averaged points and tracks their range.
 */
public class DirectPrinter {

	private double graphYPoints[];
	private int samples;
	/**
	 * setupGraphArray never resets these, so min and max carry over across calls.
	 */
	int min = Integer.MAX_VALUE;
	int max = Integer.MIN_VALUE;
	private int graphSize;
	private double[] graphXPoints;
	
	public DirectPrinter( int outputArraySize )
	{
		graphSize = outputArraySize;		
		graphXPoints = new double[ outputArraySize ];
	}

	
/**
 * Downsamples 16-bit PCM data into graph points and tracks their min and max
 * @param wav
 * @param channels
 * @throws IOException
 */
	public void setupGraphArray(byte wav[], int channels) throws IOException {

		int t = 0;

		samples = (wav.length - t) / 2;

		if(channels == 2){
			samples/=2;
		}

		int lessSamples = graphSize;

		
		int leftStep = 1;
		// Integer division: 100000 samples over 1024 points gives a leftStep of 97.
		double d = samples / lessSamples;
		// Each point takes leftStep + 1 samples, so from 2 on this keeps the points within
		// graphSize.
		if (d >= 2) {
			leftStep = (int) (Math.floor (d));
		} else {
			if (graphSize > samples) {
				lessSamples = samples;
			} else {
				lessSamples = graphSize;
			}
		}

		
		
		graphYPoints = new double[ lessSamples ];
		// From here on, samples holds the number of graph points, not audio samples; at the end
		// the number filled.
		samples = lessSamples;

		int sum = 0;
		int loopCount = 0;
		int i = 0;
		int graphIndex = 0;
		while( i < wav.length-1 )
		{
			int low = (int) wav[ i++ ];
			int high = (int) wav[ i++ ];

			int sample = high << 8;
			sample += low & 255;

			// skip the second channel's sample
			if(channels == 2){
				// In stereo, only the first channel of each frame is used and the second channel's
				// two bytes are skipped.
				i+=2;
			}
			
			sum += sample;
			loopCount++;

			if ( loopCount > leftStep ) {
				
				int k = sum/loopCount;
				graphYPoints[ graphIndex ] = k;
				graphXPoints[ graphIndex ] = graphIndex;

				sum = 0;
				loopCount = 0;
				graphIndex++;
				
				if(k < min){
					min  = k;
				}
				
				if(k > max){
					max = k;
				}				

			} 

		}
		// The number of points filled, which can be fewer than the arrays hold.
		samples = graphIndex;

	}

	public double[] getgraphYPoints(){
		return graphYPoints;
	}

	public void setgraphYPoints(double[] graphYPoints){
		this.graphYPoints = graphYPoints;
	}

	public int getSamples() {
		return samples;
	}

	public void setSamples(int samples) {
		this.samples = samples;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}
	
	public double[] getXArray(){
		return graphXPoints;
	}
	
}
