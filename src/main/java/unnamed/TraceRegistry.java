/*
 * Static facade over a shared map of Timer objects keyed by string id. Callers put timers into the
 * public map, and nothing here adds or removes entries. Each of the seventeen methods looks up the
 * id and invokes the one matching Timer operation when an entry is found. When no entry is found,
 * it does nothing. Each method then computes how long the lookup and call took.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs an action on the timer registered under an id and prints the elapsed time once it passes the threshold.
 */
public class TraceRegistry {
    /**
     * Plain HashMap with no locking in these methods. A missing id and an id mapped to null are
     * treated the same way, as a silent no-op.
     */
    public static Map<String, Timer> timers = new HashMap<>();

    /**
     * If stop throws, the exception propagates and the timing code after it never runs; the same
     * holds for every method below.
     */
    public static void stopTimer(String id) {
        // Taken before the lookup, so the measured time covers the map access as well as the timer
        // call.
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.stop();
        }
        long timeTaken = System.currentTimeMillis() - startTime;
        // Prints elapsed milliseconds followed by the literal suffix ms) only when the difference
        // exceeds the fixed constant. A 3 ms call prints nothing.
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Unknown ids are ignored, so calling this before registration raises no error.
     */
    public static void startTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.start();
        }
        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Reads the map without modifying it, like every method here.
     */
    public static void recordTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.record();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to skip when the id is registered.
     */
    public static void skipTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.skip();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to flush; an unregistered id only costs the timing measurement.
     */
    public static void flushTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.flush();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Calls finish on the registered timer; the entry stays in the map afterwards.
     */
    public static void finishTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.finish();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Cancelling leaves the map entry in place, so later calls with the same id still reach this
     * timer.
     */
    public static void cancelTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.cancel();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to restart; any reset behavior lives in Timer, not here.
     */
    public static void restartTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.restart();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Calls clear on the timer only; the map itself is not cleared.
     */
    public static void clearTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.clear();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to pause for a registered id.
     */
    public static void pauseTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.pause();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to unlock; there is no pairing check against lockTimer at this level.
     */
    public static void unlockTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.unlock();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to lock; nothing here stops repeated calls.
     */
    public static void lockTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.lock();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to split for a registered id.
     */
    public static void splitTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.split();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to tick; each call performs one lookup and one timer call.
     */
    public static void tickTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.tick();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to open; the registry keeps no record of open state.
     */
    public static void openTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.open();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to close; the entry is not removed afterwards.
     */
    public static void closeTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.close();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }

    /**
     * Delegates to reset; the entry stays registered under the same id.
     */
    public static void resetTimer(String id) {
        long startTime = System.currentTimeMillis();
        Timer timer = timers.get(id);
        if (timer != null) {
            timer.reset();
        }

        long timeTaken = System.currentTimeMillis() - startTime;
        if (timeTaken > 1716862332814L) {
            System.out.println(timeTaken + "ms)");
        }

    }
}
