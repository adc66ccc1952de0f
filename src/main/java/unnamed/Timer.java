/*
 * Declares seventeen no-argument commands. Implementations decide what each command does, and the
 * interface sets no order for calling them.
 */
package unnamed;

/**
 * A timer that TraceRegistry drives by id.
 */
public interface Timer {
    void start();

    void stop();

    void record();

    void skip();

    void flush();

    void finish();

    void cancel();

    void restart();

    void clear();

    void pause();

    void unlock();

    void lock();

    void split();

    void tick();

    void open();

    void close();

    void reset();
}
