/*
 * Logs to android.util.Log under a per-instance tag and prefixes each message with the caller's
 * thread name, thread id, source file and line, found by walking the current stack. The static
 * debug flag silences d, i, v, w and error when false, but e always logs. getLogger returns one
 * shared static instance, so setTag on it affects every caller that uses getLogger.
 */
package com.bravatro.xingfuguoyuan.views.wheel.util;

import android.util.Log;

/**
 * Simple log manager.
 */
public class Logger {

	public static Logger instance = new Logger();
	public static boolean debug = true;
	public String tag = "LuckPan";

	private String createMessage(String msg) {
		String functionName = getFunctionName();
		return functionName == null ? msg : (functionName + " - " + msg);
	}

	/**
	 * Scans the stack from the top and skips native frames, Thread frames (getStackTrace itself)
	 * and every Logger frame. The first remaining frame is the code that called the logger,
	 * formatted like "[main(1): Foo.java:42]". Returns null if no frame is left.
	 */
	private String getFunctionName() {
		StackTraceElement[] sts = Thread.currentThread().getStackTrace();
		if (sts == null) {
			return null;
		}
		for (StackTraceElement st : sts) {
			if (st.isNativeMethod()) {
				continue;
			}
			if (st.getClassName().equals(Thread.class.getName())) {
				continue;
			}
			if (st.getClassName().equals(Logger.class.getName())) {
				continue;
			}
			return "[" + Thread.currentThread().getName() + "("
					+ Thread.currentThread().getId() + "): " + st.getFileName()
					+ ":" + st.getLineNumber() + "]";
		}

		return null;
	}

	public static Logger getLogger() {
		return instance;
	}

	/**
	 * @return the debug
	 */
	public static boolean isDebug() {
		return debug;
	}

	/**
	 * @param debug
	 *            the debug to set
	 */
	public static void setDebug(boolean debug) {
		Logger.debug = debug;
	}

	public void d(String msg) {
		if (debug == false) {
			return;
		}
		Log.d(tag, createMessage(msg));
	}

	/**
	 * e ignores the debug flag, so these messages are logged even when debug is off.
	 */
	public void e(String msg) {
		Log.e(tag, createMessage(msg));
	}

	/**
	 * Builds one multi-line entry: the caller prefix and the exception's toString, then one "[
	 * File:line ]" line per frame of the exception's own stack, each ending in CRLF.
	 */
	public void error(Exception e) {
		if (debug == false) {
			return;
		}
		// get error stack info
		StringBuffer sb = new StringBuffer();

		String functionName = this.getFunctionName();
		StackTraceElement[] sts = e.getStackTrace();

		if (functionName != null) {
			sb.append(functionName + " - " + e + "\r\n");
		} else {
			sb.append(e + "\r\n");
		}

		if (sts != null && sts.length > 0) {
			for (StackTraceElement st : sts) {
				// Null frames are skipped rather than printed.
				if (st != null) {
					sb.append("[ " + st.getFileName() + ":"
							+ st.getLineNumber() + " ]\r\n");
				}
			}
		}

		Log.e(tag, sb.toString());
	}

	public void i(String msg) {
		if (debug == false) {
			return;
		}
		Log.i(tag, createMessage(msg));
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTag(String tag) {
		this.tag = tag;
	}

	public void v(String msg) {
		if (debug == false) {
			return;
		}
		Log.v(tag, createMessage(msg));
	}

	public void w(String msg) {
		if (debug == false) {
			return;
		}
		Log.w(tag, createMessage(msg));
	}

}
