/*
 * Shadows MediaRecorder wherever a test names it. prepare can be made to fail once, start and stop
 * check the recorder's state, and stop writes a synthetic WAV to the output path. header fills the
 * 44-byte RIFF header and stop fills the samples after it, 0.2 s of silence on each side of the
 * tone.
 */
package com.selrivia.practiceapp;

import java.io.FileOutputStream;
import java.io.IOException;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's recorder for the host: stopping writes what the microphone heard to the output
 * file, a 16 kHz 16-bit mono PCM WAV, where Robolectric's own recorder writes nothing. The
 * microphone hears {@link #speech} seconds of a voice-like tone between short silences. As on a
 * phone, start needs a successful prepare and stop a started recording.
 */
@Implements(MediaRecorder.class)
public class DeviceRecorder extends ShadowMediaRecorder {

    /**
     * Static, so a change applies to every later stop. At 0.6 it gives 9600 voiced samples.
     */
    public static double speech = 0.6;
    /** The next prepare fails, as when the storage can't take the file. */
    public static boolean failPrepare;

    @Implementation
    @Override
    protected void prepare() {
        if (failPrepare) {
            // Cleared before throwing, so only the next prepare fails.
            failPrepare = false;
            throw new IllegalStateException("prepare failed");
        }
        super.prepare();
    }

    @Implementation
    @Override
    protected void start() {
        if (getState() != STATE_PREPARED)
            throw new IllegalStateException("start called in state " + getState());
        super.start();
    }

    @Implementation
    @Override
    protected void stop() {
        if (getState() != STATE_RECORDING)
            throw new IllegalStateException("stop called in state " + getState());
        super.stop();
        // With no output path set, the recording stops but no file is written.
        if (getOutputPath() == null)
            return;
        // With the defaults: silence is 3200 samples (0.2 s) and voiced is 9600, so n is 16000.
        // That gives 32000 data bytes and a 32044-byte file. The silent samples stay zero from the
        // array's initial values.
        int rate = 16000, silence = rate / 5, voiced = (int) (rate * speech), n = 2 * silence + voiced;
        byte[] wav = new byte[44 + 2 * n];
        header(wav, rate, 2 * n);
        for (int i = 0; i < voiced; i++) {
            double t = (double) i / rate;
            // A 180 Hz sine whose amplitude swings between 0.6 and 1.0 of 9000 three times a
            // second, so the samples never reach the 16-bit limit.
            short s = (short) (9000 * Math.sin(2 * Math.PI * 180 * t) * (0.6 + 0.4 * Math.sin(2 * Math.PI * 3 * t)));
            // Samples are stored little-endian, low byte first.
            wav[44 + 2 * (silence + i)] = (byte) s;
            wav[45 + 2 * (silence + i)] = (byte) (s >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write(wav);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the four chunk tags at offsets 0, 8, 12 and 36.
     */
    private static void header(byte[] b, int rate, int dataBytes) {
        String[] tags = { "RIFF", "WAVE", "fmt ", "data" };
        int[] at = { 0, 8, 12, 36 };
        for (int t = 0; t < 4; t++)
            for (int i = 0; i < 4; i++)
                b[at[t] + i] = (byte) tags[t].charAt(i);
        // Each row is an offset, a value and a size, written little-endian: RIFF size, fmt size
        // 16, PCM format 1, one channel, sample rate, byte rate (rate*2), block align 2, 16 bits,
        // data size.
        int[][] ints = { { 4, 36 + dataBytes, 4 }, { 16, 16, 4 }, { 20, 1, 2 }, { 22, 1, 2 }, { 24, rate, 4 },
                         { 28, rate * 2, 4 }, { 32, 2, 2 }, { 34, 16, 2 }, { 40, dataBytes, 4 } };
        for (int[] v : ints)
            for (int i = 0; i < v[2]; i++)
                b[v[0] + i] = (byte) (v[1] >> (8 * i));
    }
}
