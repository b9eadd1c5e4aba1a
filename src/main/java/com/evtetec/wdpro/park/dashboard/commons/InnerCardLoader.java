/*
 * Lets a card switch its inner loading indicator on or off.
 */
package com.evtetec.wdpro.park.dashboard.commons;

public interface InnerCardLoader {

    void setDisplayingLoader(boolean displayingLoader);

}
