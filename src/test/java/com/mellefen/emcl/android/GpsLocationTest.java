/*
 * Checks that GpsLocation, set up with the network provider, reports no latitude before any fix,
 * reports the position of a simulated fix, and ignores fixes after close.
 */
package com.mellefen.emcl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GpsLocationTest {

    @Test
    public void theChosenProviderGivesTheCurrentPosition() {
        Context ctx = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        GpsLocation gps = new GpsLocation();
        assertTrue(gps.init(ctx, null, "network"));
        // No fix has arrived yet, so the latitude is null rather than 0.
        assertNull(gps.currentLocLat());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(12.9716);
        fix.setLongitude(77.5946);
        shadowOf(lm).simulateLocation(fix);
        // Runs the main looper so that the simulated fix reaches the listener before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The 1e-9 tolerance allows for rounding in the stored doubles.
        assertEquals(12.9716, gps.currentLocLat(), 1e-9);
        assertEquals(77.5946, gps.currentLocLongi(), 1e-9);
        // Closed, it hears no more fixes.
        assertTrue(gps.close());
        Location later = new Location(LocationManager.NETWORK_PROVIDER);
        later.setLatitude(28.6139);
        later.setLongitude(77.2090);
        shadowOf(lm).simulateLocation(later);
        shadowOf(Looper.getMainLooper()).idle();
        // The latitude still matches the first fix, not the later one.
        assertEquals(12.9716, gps.currentLocLat(), 1e-9);
    }
}
