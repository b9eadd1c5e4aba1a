package com.evtetec.wdpro.ref_unify_messaging.listener;

/**
 * Qualifies which destination to redirect on Touch Handling
 */

public interface DeepLinkIntentProvider {
}
