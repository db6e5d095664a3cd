// Stand-in for Firebase Performance's Trace: start and stop record nothing.
package com.google.firebase.perf.metrics;

public final class Trace {
    public Trace() {}

    public void start() {}

    public void stop() {}
}
