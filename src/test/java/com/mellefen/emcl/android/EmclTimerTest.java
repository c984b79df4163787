/*
 * Checks EmclTimer under Robolectric: a one-shot timer fires once, a periodic timer repeats until
 * cancelled, and a timer fires again after the timer system is closed and initialized anew. Every
 * callback appends its obj to fired, so the tests count what was delivered and in what order.
 */
package com.mellefen.emcl.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmclTimerTest {

    private final List<Object> fired = new ArrayList<>();

    /** Lets the given time pass, in small steps, as a device's clock does. */
    private void pass(long ms) throws InterruptedException {
        // Each 50 ms step moves the main looper's clock and then sleeps 5 ms of real time;
        // pass(1100) makes 22 steps, followed by a final 50 ms sleep.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
        Thread.sleep(50);
    }

    @Test
    public void oneShotFiresOncePeriodicRepeatsAndCancelStops() throws Exception {
        assertTrue(EmclTimer.init(null));
        HandlerFunction record = new HandlerFunction() {
            @Override
            public void callback(int type, int index, Object handle, Object obj) {
                fired.add(obj);
            }
        };
        EmclTimer once = new EmclTimer(record);
        EmclTimer repeat = new EmclTimer(record);
        // The last argument comes back as obj in the callback, which is how fired tells the two
        // timers apart.
        assertTrue(once.setTimer(1, 0, 300, false, "once"));
        assertTrue(repeat.setTimer(2, 0, 200, true, "tick"));
        pass(1100);
        assertEquals(1, fired.stream().filter("once"::equals).count());
        long ticks = fired.stream().filter("tick"::equals).count();
        // A 200 ms period over 1100 ms could give five ticks; the test accepts four as its lower
        // bound.
        assertTrue("ticks " + ticks, ticks >= 4);
        assertTrue(repeat.cancelTimer());
        // The first pass lets a tick that is already under way land before the count is taken; the
        // next 600 ms must add none.
        pass(200);
        long after = fired.stream().filter("tick"::equals).count();
        pass(600);
        assertEquals(after, fired.stream().filter("tick"::equals).count());
    }

    @Test(timeout = 20000)
    public void aTimerFiresAgainAfterCloseAndInit() throws Exception {
        assertTrue(EmclTimer.init(null));
        EmclTimer once = new EmclTimer(new HandlerFunction() {
            @Override
            public void callback(int type, int index, Object handle, Object obj) {
                fired.add(obj);
            }
        });
        assertTrue(once.setTimer(1, 0, 100, false, "first"));
        pass(400);
        assertTrue(EmclTimer.close());
        assertTrue(EmclTimer.init(null));
        // The same instance is reused after close and init, and the list must hold exactly both
        // objects, in order.
        assertTrue(once.setTimer(1, 0, 100, false, "again"));
        pass(400);
        assertEquals(java.util.Arrays.asList("first", "again"), fired);
    }
}
