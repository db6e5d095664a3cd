/*
 * Lifecycle observer that only logs create, start, resume and stop events under one fixed tag, and
 * keeps a single shared instance. init stores the first non-null instance it is given and returns
 * that same instance on every later call. Pause and destroy events are not observed.
 */
package io.raltanor.stackademia.ui.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.raltanor.stackademia.util.SimpleLogger;

public class ForegroundBackgroundListener  implements LifecycleObserver {
    private final static String FOREGROUND_BACKGROUND_TAG = "Foreground Background Tag";

    private static ForegroundBackgroundListener foregroundBackgroundListener;

    public ForegroundBackgroundListener() {
        SimpleLogger.logDebug(FOREGROUND_BACKGROUND_TAG, "context");
    }

    /**
     * A later argument is ignored once an instance is stored. A null argument leaves the field
     * unset, so the call returns null.
     */
    public static ForegroundBackgroundListener init(ForegroundBackgroundListener foregroundBackgroundListener) {
        if (ForegroundBackgroundListener.foregroundBackgroundListener == null) {
            ForegroundBackgroundListener.foregroundBackgroundListener = foregroundBackgroundListener;
        }
        return ForegroundBackgroundListener.foregroundBackgroundListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        SimpleLogger.logDebug(FOREGROUND_BACKGROUND_TAG, "create");

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        SimpleLogger.logDebug(FOREGROUND_BACKGROUND_TAG, "resume");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void start() {
        SimpleLogger.logDebug(FOREGROUND_BACKGROUND_TAG, "start");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stop() {
        SimpleLogger.logDebug(FOREGROUND_BACKGROUND_TAG, "stop");
    }
}
