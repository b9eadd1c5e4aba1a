/*
 * Empty module type; the module-provider factories store an instance without reading it.
 */
package com.evtetec.wdpro.commons.di;

public final class CommonsModule {}
