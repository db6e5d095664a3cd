/*
 * Lifecycle observer that only logs create and resume events under one fixed tag, and keeps a
 * single shared instance. init stores the first non-null instance passed to it and returns that
 * same stored instance on every call after that.
 */
package io.raltanor.stackademia.ui.listeners;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import io.raltanor.stackademia.util.SimpleLogger;

public class ResumeLifecylceListener implements LifecycleObserver {
    private final static String RESUME_LIFECYCLE_TAG = "Resume Lifecycle Tag";

    private static ResumeLifecylceListener resumeLifecycleListener;

    public ResumeLifecylceListener() {
        SimpleLogger.logDebug(RESUME_LIFECYCLE_TAG, "context");
    }

    /**
     * A later argument is ignored. Passing null while nothing is stored returns null.
     */
    public static ResumeLifecylceListener init(ResumeLifecylceListener resumeLifecycleListener) {
        if (ResumeLifecylceListener.resumeLifecycleListener == null) {
            ResumeLifecylceListener.resumeLifecycleListener = resumeLifecycleListener;
        }
        return ResumeLifecylceListener.resumeLifecycleListener;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        SimpleLogger.logDebug(RESUME_LIFECYCLE_TAG, "create");

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        SimpleLogger.logDebug(RESUME_LIFECYCLE_TAG, "resume");
    }
}
