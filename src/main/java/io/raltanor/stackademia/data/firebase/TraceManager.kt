package io.raltanor.stackademia.data.firebase

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Holds Firebase Performance trace names for startup steps and two app-start Trace objects.
 */
object TraceManager {
    // Traces names
    @JvmField var WEBKIT = "webkit_init"
    @JvmField var ADJUST = "adjust_init"
    @JvmField var PUSHER = "pusher_init"
    @JvmField var ANR_WATCHDOG = "anr_watchdog_init"
    @JvmField var FONTS = "fonts_init"
    @JvmField var PREFS = "prefs_init"
    @JvmField var NIGHTMODE = "nightmode_init"
    @JvmField val CRASHLYTICS = "fabric_crashlytics_init"
    @JvmField var REALM = "realm_init"

    /**
     * Both traces are created from FirebasePerformance when TraceManager is first accessed, so
     * every caller shares the same Trace instance.
     */
    @JvmStatic
    val appStartTraceLoggedIn: Trace = FirebasePerformance.getInstance().newTrace("app_start_trace_logged_in")
    @JvmStatic
    val appStartTrace: Trace = FirebasePerformance.getInstance().newTrace("app_start_trace")
}
