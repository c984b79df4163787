/*
 * Checks how many graph points DirectPrinter fills for stereo 16-bit input of different lengths,
 * without the app or the Robolectric runner.
 */
package com.selrivia.practiceapp.graph;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The audio graph's points, from recordings of different lengths. */
public class DirectPrinterTest {

    /** Stereo 16-bit PCM of the given number of frames. */
    private static DirectPrinter graph(int frames) throws Exception {
        DirectPrinter p = new DirectPrinter(1024);
        // Each frame takes 4 bytes: two channels of two bytes.
        p.setupGraphArray(new byte[frames * 4], 2);
        return p;
    }

    @Test
    public void theGraphHoldsTheFilledPointsOnly() throws Exception {
        // Over twice the graph's width in frames: each point takes three.
        assertEquals(833, graph(2500).getSamples());
        // A short recording fills half of its points, two frames each.
        assertEquals(250, graph(500).getSamples());
    }
}
