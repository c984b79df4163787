/*
 * Transforms a text file line by line into a second file, passing each line through the shared
 * CipherUtils instance to encrypt or decrypt it.
 */
package com.selrivia.practiceapp.utility;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileEncDec {

	private String infile;
	private String outfile;
	private BufferedReader in;
	private BufferedWriter out;

	/**
	 * Both files are opened at once, so the output file is created or emptied here, before any
	 * transform runs.
	 */
	public FileEncDec(String infile, String outfile) throws IOException {

		this.infile = infile;
		this.outfile = outfile;

		in = new BufferedReader(new FileReader(infile));
		out = new BufferedWriter(new FileWriter(outfile));
	}

	public void encrypt() throws IOException {
		CipherUtils worker = CipherUtils.getInstance();
		String aLine, eline;
		if (in != null && out != null) {
			while ((aLine = in.readLine()) != null) {
				eline = worker.encrypt(aLine);
				out.write(eline);
				out.newLine();
			}

			// The streams are closed after a single pass, so each instance serves one encrypt or
			// decrypt call.
			in.close();
			out.close();
		}
	}

	public void decrypt() throws IOException {
		CipherUtils worker = CipherUtils.getInstance();
		String aLine, eline;
		if (in != null && out != null) {
			while ((aLine = in.readLine()) != null) {
				eline = worker.decrypt(aLine);
				out.write(eline);
				out.newLine();
			}

			in.close();
			out.close();
		}
	}

}
