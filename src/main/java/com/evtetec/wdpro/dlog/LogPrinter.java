package com.evtetec.wdpro.dlog;

/**
 * This is the backend behind DLog, and one implementation is picked per environment.
 */
interface LogPrinter {
    void setLoggingLevel(int loggingLevel);
    boolean isDebugEnabled();
}
