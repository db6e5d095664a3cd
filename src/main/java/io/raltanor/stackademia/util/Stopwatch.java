/*
 * Measures wall-clock intervals in milliseconds. start records a reference time, and stop computes
 * the elapsed time, keeps it for getDuration and logs it at debug level unless disabled. Each
 * instance takes its numeric id from one shared synchronized counter.
 */
package io.raltanor.stackademia.util;

/**
 * This is a Stopwatch class that can be used to easily track
 * the execution intervals of methods
 */
public class Stopwatch {
	private boolean			disabled	= false;
	private long 			ref;
	
	public long getDuration() {
		return duration;
	}

	private long 			duration;
	private String			id;

	public static synchronized String createID() {
		return String.valueOf(idCounter++);
	}

	//@formatter:off
	private static long idCounter;

	// @formatter:on

	{
		id = createID();
	}

	public void start() {
		this.ref = System.currentTimeMillis();
	}

	public void stop() {
		stop("Stopwatch");
	}

	public void stop(String instanceName) {

		if (instanceName == null) {
			// Only a null name passed by the caller reaches this fallback, because the no-argument
			// stop passes a fixed name.
			instanceName = "Stopwatch (" + id + ")";
		}

		this.duration = System.currentTimeMillis() - ref;

		if (!disabled)
			SimpleLogger.logDebug(instanceName + " (" + id + ")", "Execution time: " + this.duration + " ms");
	}

	// aliases
	public void tic() {
		start();
	}

	public void toc() {
		stop();
	}

	public void toc(String instanceName) {
		stop(instanceName);
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
