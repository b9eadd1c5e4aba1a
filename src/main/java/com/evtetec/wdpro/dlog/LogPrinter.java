package com.evtetec.wdpro.dlog;

/**
 * This is the backend behind DLog, and one implementation is picked per environment.
 */
interface LogPrinter {
    /**
     * Message priorities, with the values of android.util.Log.
     */
    int VERBOSE = 2, DEBUG = 3, INFO = 4, WARN = 5, ERROR = 6;

    /**
     * @param loggingLevel the index of the lowest priority printed, counted from VERBOSE: 0 prints
     *                     everything, 1 from DEBUG on, 4 only errors.
     */
    void setLoggingLevel(int loggingLevel);
    boolean isDebugEnabled();
    /**
     * Prints the message when its priority is within the logging level; throwable may be null.
     */
    void print(int priority, String message, Throwable throwable);
}
