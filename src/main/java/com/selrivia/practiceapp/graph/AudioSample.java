/*
 * Converts 16-bit little-endian PCM bytes into amplitudes scaled to 0..1, then averages them into
 * graphSize points. A subclass fills bytes and calls setupUnscaledAmplitude, which decodes the
 * samples, can zero spikes, normalizes them against min and max, clamps them to filter limits and
 * drops leading and trailing zeros. print must run after that to fill the arrays that getXArray
 * and getYArray return. The static flags are shared by every instance, and a golden sample ignores
 * both.
 */
package com.selrivia.practiceapp.graph;

import android.util.Log;

/**
 * Base class for turning 16-bit audio sample data into normalized amplitude values for graphing.
 */
public abstract class AudioSample {

	protected int graphSize = 1024;
	
	protected byte bytes[]; 
	private int samples[];
	private boolean golden;
	private int numActualSamples;
	public static boolean REMOVE_SPIKES = false;
	public static boolean FILTER_VALUES = false;
	protected int numSamples;
	protected double amplitudeArray[];
	protected double maxAmp;
	

	public void setGolden(boolean x) {
		golden = x;
	}

	private double[] xArray = null;
	private double[] yArray = null; 

	
/**
 * Averages the amplitude array into graphSize x/y points; the first bucket is skipped.
 */
	public void print() {



		try {
			
			int lessSamples = graphSize;

			xArray = new double[ graphSize ];
			yArray = new double[ graphSize ];

			 
			boolean skipped = false;

			int leftStep = 1;
			// numActualSamples / lessSamples is integer division, so 10000 samples over 1024
			// points gives 9, and each point averages 9 consecutive amplitudes; a quotient of 2 or
			// less keeps a step of 1.
			double d = numActualSamples / lessSamples;
			if (d > 2) {
				leftStep = (int) (Math.floor (d));
			}

			int li = 0;
			for( int i = 0; li < numActualSamples && i < graphSize; i++, li += leftStep )
			{

				double sum = 0;
				
				for (int k = 0; k < leftStep; k++) {
					sum += amplitudeArray[li + k];
				}
				// The first bucket is averaged but never stored, so xArray[0] and yArray[0] stay
				// 0.
				if (skipped) {
					xArray[ i ] = i;
					yArray[ i ] = sum / leftStep;
					Log.d("AudioSample", "yArray" + yArray[i]);
					System.out.println( sum / leftStep );

				} else {
					skipped = true;
				}
			}
		} catch( Exception e )
		{
			System.out.println( "Inside print() Exception : " + e );
		}

	}

	public double[] getXArray() {
		return xArray;
	}
	
	public double[] getYArray(){
		return yArray;
	}
	
	
/**
 * Method to collect amplitude array , converting bytes into sample array
 */
	protected void setupUnscaledAmplitude()
	{
		
		try
		{
			int o = 0;
	
			double avg = 0;
			int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE, Amax = Integer.MIN_VALUE, Amin = Integer.MAX_VALUE;
			double filterLimits[] = new double[2];
	
			samples = new int[bytes.length / 2];
			int i = 0;
			// Each pair is low byte then high byte: 52 and 18 give 18*256 + 52 = 4660, while 255
			// and 255 give -256 + 255 = -1, because only the high byte keeps its sign.
			for (i = 0; i < bytes.length - 1;) {
				int low = (int) bytes[i++];
				int high = (int) bytes[i++];
				int sample = high << 8;
				sample += low & 255;
				samples[o] = sample;
				if (sample < Amin)
					Amin = sample;
				if (sample > Amax)
					Amax = sample;
				avg += sample;
				o++;
			}
	
			double iqLimit = 0.9;
			double lowSpikeRemoveValue = iqLimit * Amin;
			double highSpikeRemoveValue = iqLimit * Amax;
			numActualSamples = o;
			amplitudeArray = new double[numActualSamples];
			numSamples = numActualSamples;
			// Samples beyond 90% of the raw extremes are zeroed, and min, max and avg are then
			// taken from the altered samples.
			if (golden == false && REMOVE_SPIKES == true) {
				avg = 0;
				for (i = 0; i < numActualSamples; i++) {
					if ((samples[i] > highSpikeRemoveValue) || samples[i] < lowSpikeRemoveValue)
						samples[i] = 0;
	
					if (samples[i] < min)
						min = samples[i];
					if (samples[i] > max)
						max = samples[i];
					avg += samples[i];
				}
			} else {
				max = Amax;
				min = Amin;
			}
	
			avg /= o;
	
			if (min > 0)
				min = 0;
			double fAvg = (avg - min) / max;
	
			double lower = 0.3;
			if (golden == true || FILTER_VALUES == false)
				lower = 0.0;
	
			// With lower at 0 the limits are 0 and 2*fAvg; with filtering on and fAvg 0.5 they are
			// 0.15 and 0.7.
			filterLimits[0] = lower * fAvg;
			filterLimits[1] = 2 * (1 - lower) * fAvg;
	
			o = 0;
			maxAmp = Double.MIN_VALUE;
			for (int t = 0; t < numActualSamples; t++) {
	
				// Because min is at most 0, a min of -100 and a max of 300 map a sample of 100 to
				// 200/400 = 0.5.
				double a = ((double) samples[t] - min) / (max - min);
				if (a <= filterLimits[0])
					a = filterLimits[0];
				if (a >= filterLimits[1])
					a = filterLimits[1];
				amplitudeArray[t] = a;
			}
	
			int s = 0;
			boolean started = false;
			// Values before the first positive amplitude are dropped by shifting the rest down by
			// s, the index of that value; numSamples then shrinks by s and is cut back past
			// trailing values at or below 0.
			for (i = 0; i < numActualSamples; i++) {
	
				boolean skip = false;
				if ((!started) && (amplitudeArray[i] == 0.0))
					skip = true;
	
				if ((!started) && amplitudeArray[i] > 0.0) {
					started = true;
					s = i;
				}
	
				if (!skip)
					amplitudeArray[i - s] = amplitudeArray[i];
			}
	
			numSamples -= s;
			i = numSamples - 1;
	
			while (amplitudeArray[i] <= 0.0 && i > 0)
				i--;

			numSamples = i + 1;
		} catch( Exception e )
		{
			System.out.println( "Inside setupUnscaledAmplitude() Exception : " + e );
		}
	}

	/**
	 * This method will read the audio wav file and find the number of samples  
	 * @param fileName
	 * @param n
	 * @param graphSize
	 */
	public abstract void setupAudioSample(String fileName, int n, int graphSize);

}
