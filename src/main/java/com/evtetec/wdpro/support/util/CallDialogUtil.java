package com.evtetec.wdpro.support.util;

/**
 * Util object to handle call dialogs and actions
 */
public final class CallDialogUtil {
}
