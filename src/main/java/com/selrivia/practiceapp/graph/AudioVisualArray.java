/*
 * Reads a WAV file, drops a 44-byte header and keeps every 30th byte as an unsigned value from 0
 * to 255, each paired with a running x counter. The constructor does all the work. The getters
 * copy the kept points into new arrays, or return null when none were kept. yMin and yMax start at
 * 0 and 100 and can only widen, and xMax ends as the point count.
 */
package com.selrivia.practiceapp.graph;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class AudioVisualArray {

	public double yMax = 100;
	public double yMin = 0;
	public double xMax = 0;

	private ArrayList<Double> xArr;
	private ArrayList<Double> yArr;

	public AudioVisualArray(String filename) {
		xArr = new ArrayList<Double>();
		yArr = new ArrayList<Double>();

		// A null filename leaves both lists empty, so both getters return null.
		if( filename != null )
		{
			try
			{
				
				ByteArrayOutputStream mbOStream = removeAudioHeader( filename );
				byte[] data = mbOStream.toByteArray();

				double ctr = 0;
				// For 1000 bytes the cutoff is 600: sampled positions 0, 30, ..., 570 are dropped
				// when the byte and the two after it are equal, while positions 600 to 990 are
				// always kept.
				int arrLength = (data.length * 60) / 100;	//within the first 60% of the data, runs of equal bytes are skipped

				for( int i = 0; i < data.length; i++ ) {

					Double mD = new Double( data[ i ] & 0xff );
					int remainder = i % 30;						//take only one item out of every 30

					try {

						if( remainder == 0 ) {

							if( i < arrLength ) {

								if( data[ i ] == data[ i + 1 ] && data[ i + 1 ] == data[ i + 2 ] ) {
									//do nothing  
								} else {

									xArr.add( new Double( ctr ) );
									yArr.add( new Double( mD ) );

									ctr = ctr + 1;

									if( yMin > mD ) {
										yMin = mD;
									}

									if( yMax < mD ) {
										yMax = mD;
									}
								}
							} else {

								xArr.add( new Double( ctr ) );
								yArr.add( new Double( mD ) );

								ctr = ctr + 1;

								if( yMin > mD ) {
									yMin = mD;
								}

								if( yMax < mD ) {
									yMax = mD;
								}
							}
						}

					} catch( Exception mExc ) {
						mExc.printStackTrace();
					}
				}

				xMax = xArr.size();
			} catch( Exception mException )
			{
				mException.printStackTrace();
			}
		}
	}

/**
 * Reads the wav file and returns its data without the 44-byte header
 * @param audioFilepath
 */
	private ByteArrayOutputStream removeAudioHeader( String audioFilepath )
	{

		// Returns null when the path is null or the file is missing, and read errors are
		// swallowed; a null result makes the constructor's toByteArray call throw, and its catch
		// absorbs that, leaving no points.
		ByteArrayOutputStream byteOut = null;

		if( audioFilepath == null )
		{
			return null;
		}

		try
		{
			File mFile = new File( audioFilepath );

			if( mFile.exists() )
			{

				InputStream mInputStream = new FileInputStream( mFile );
				BufferedInputStream mBuffrInpStream = new BufferedInputStream( mInputStream );

				int sz = mInputStream.available();

				byte[] buf = new byte[ sz ];

				byteOut = new ByteArrayOutputStream();	


				while( true ) {
					int counter = mBuffrInpStream.read( buf, 0, buf.length );

					if( counter != -1 ) {

						byteOut.write( buf, 44, counter - 44 );
					} else {
						break;
					}

				}

				mBuffrInpStream.close();
				mInputStream.close();
				byteOut.close();
			}

		} catch( Exception e )
		{
		}

		return byteOut;
	}

	public double[] getXArray()
	{
		double[] xArray = null;

		if( xArr != null )
		{
			if( xArr.size() > 0 )
			{
				int size = xArr.size();
				xArray = new double[ size ];

				for( int i=0; i < size; i++ )
				{
					xArray[ i ] = xArr.get( i ).doubleValue();
				}
			}
		}

		return xArray;
	}

	public double[] getYArray()
	{
		double[] yArray = null;

		if( yArr != null )
		{
			if( yArr.size() > 0 )
			{
				int size = yArr.size();
				yArray = new double[ size ];

				for( int i=0; i < size; i++ )
				{
					yArray[ i ] = yArr.get( i ).doubleValue();
				}
			}
		}

		return yArray;
	}

}
