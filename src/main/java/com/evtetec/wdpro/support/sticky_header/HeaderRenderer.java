/*
 * Declares an empty final class with no state or behavior.
 */
package com.evtetec.wdpro.support.sticky_header;

public final class HeaderRenderer {
}
