/*
 * Routes log calls to optional extra sinks and to the platform android.util.Log, with a global
 * level threshold. Every convenience method funnels into log. log hands each message to every
 * registered LogRunnable regardless of level, then writes to the platform log only if the level is
 * at least logLevel.
 */
package com.branovex.logutils;

import java.util.List;

/**
 * This is a light weight logging class, intended to allow
 * the toggling of log output globally.
 */
public class Log {

    /**
     * This is the default log level, set to VERBOSE.
     */
    public static int logLevel = android.util.Log.VERBOSE;
    /**
     * Optional extra sinks, called for every message before and independent of the level filter;
     * null means there are none.
     */
    public static List<LogRunnable> loggers;

    /**
     * This class simply should never be instantiated.
     */
    private Log() {}


    public static int v(String tag, String msg) {
        return log(android.util.Log.VERBOSE, tag, msg, null);
    }

    public static int d(String tag, String msg) {
        return log(android.util.Log.DEBUG, tag, msg, null);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return log(android.util.Log.DEBUG, tag, msg, tr);
    }

    public static int i(String tag, String msg) {
        return log(android.util.Log.INFO, tag, msg, null);
    }

    public static int e(String tag, String msg) {
        return log(android.util.Log.ERROR, tag, msg, null);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return log(android.util.Log.ERROR, tag, msg, tr);
    }

    public static int w(String tag, String msg) {
        return log(android.util.Log.WARN, tag, msg, null);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return log(android.util.Log.WARN, tag, msg, tr);
    }

    /**
     * The parameter shadows the static field, hence the explicit Log.logLevel below. Example: with
     * Log.logLevel set to WARN, a DEBUG message still reaches the loggers but returns 0 without a
     * platform write.
     */
    public static int log(int logLevel, String tag, String msg, Throwable tr) {
        if (loggers != null) {
            for (LogRunnable logger : loggers) {
                logger.run(logLevel, tag, msg, tr);
            }
        }
        // Platform levels rise VERBOSE < DEBUG < INFO < WARN < ERROR, so this comparison keeps the
        // threshold level and every higher one.
        if (logLevel >= Log.logLevel) {
            if (tr == null) {
                if (logLevel == android.util.Log.VERBOSE) {
                    return android.util.Log.v(tag, msg);
                } else if (logLevel == android.util.Log.DEBUG) {
                    return android.util.Log.d(tag, msg);
                } else if (logLevel == android.util.Log.INFO) {
                    return android.util.Log.i(tag, msg);
                } else if (logLevel == android.util.Log.WARN) {
                    return android.util.Log.w(tag, msg);
                } else if (logLevel == android.util.Log.ERROR) {
                    return android.util.Log.e(tag, msg);
                }
            } else {
                if (logLevel == android.util.Log.VERBOSE) {
                    return android.util.Log.v(tag, msg, tr);
                } else if (logLevel == android.util.Log.DEBUG) {
                    return android.util.Log.d(tag, msg, tr);
                } else if (logLevel == android.util.Log.INFO) {
                    return android.util.Log.i(tag, msg, tr);
                } else if (logLevel == android.util.Log.WARN) {
                    return android.util.Log.w(tag, msg, tr);
                } else if (logLevel == android.util.Log.ERROR) {
                    return android.util.Log.e(tag, msg, tr);
                }
            }
        }
        // Reached when the message is filtered out or its level matches none of the five handled
        // ones, such as ASSERT.
        return 0;
    }

    /**
     * Callback for an extra sink; tr is null for calls made without a Throwable.
     */
    public interface LogRunnable {
        /**
         * Runs this action.
         */
        void run(int level, String tag, String msg, Throwable tr);
    }

}
