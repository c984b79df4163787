/*
 * Reads a whole WAV file into memory, finds its data chunk and keeps only the bytes after that
 * chunk's header as the inherited bytes field. setupAudioSample then records graphSize and runs
 * the base class's amplitude setup; read errors are printed rather than thrown.
 */
package com.selrivia.practiceapp.graph;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class is used for implementation of audio wav file to find the number of samples
 * 
 * 
 */


public class WavAudioSample extends AudioSample {

	/**
	 * Combines a little-endian byte pair into a signed short and divides it by 32768: bytes 0 and
	 * 64 give 16384, which becomes 0.5.
	 */
	static double bytesToDouble(byte firstByte, byte secondByte) {
		
		
		// convert two bytes to one short (little endian)
		short s = (short) ((secondByte << 8) | (firstByte & 0xff));

		// convert to range from -1 to (just below) 1
		return s / 32768.0;
	}

	public static byte[] toByteArrayUsingJava(String fname) throws IOException {

		InputStream is = new FileInputStream(fname);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int reads = is.read();

		while(reads != -1){
		    baos.write(reads);
		    reads = is.read();
		}
		is.close();

		return baos.toByteArray();

	}
	public byte[] openWav(String filename) throws IOException {

		byte wav[] = toByteArrayUsingJava( filename );
		
		int channels = wav[22];

		// walk the RIFF chunks until the "data" chunk
		int t = 12;
		// Starting at offset 12, each step moves past a chunk id to its little-endian 32-bit size,
		// then past the chunk body to the next id; the final 8 skips the data id and its size
		// field.
		while (!(wav[t] == 'd' && wav[t + 1] == 'a' && wav[t + 2] == 't' && wav[t + 3] == 'a')) {
			t += 4;
			int chunkSize = (wav[t] & 0xff) + (wav[t + 1] & 0xff) * 256 + (wav[t + 2] & 0xff) * 65536
					+ (wav[t + 3] & 0xff) * 16777216;
			t += 4 + chunkSize;
		}

		t += 8;

		int samples = (wav.length - t) / 2;

		if(channels ==2)
		{
			samples /= 2;
		}

		byte[] audioArray = new byte[ wav.length-t ];

		int j = 0;
		for ( int i = t; i < wav.length;i++ )
		{
			audioArray[ j ] = wav[ i ];
			j++;
		}



		return audioArray;
	}

	@Override
	public void setupAudioSample( String filename, int n, int graphSize ) {

		try
		{
			bytes = openWav(filename);
			Log.d("AudioSample", "Inside setupAudioSample() : " + bytes.length );
			this.graphSize  = graphSize;
			setupUnscaledAmplitude();
		} catch (FileNotFoundException e) {
			System.out.println("File not found : " + filename);
		} catch (IOException ioe) {
			System.out.println("Could not read file (permission issue?) " + filename);
		}
	}

}
