package com.evtetec.wdpro.profile_ui.mvp;

/**
 * Basic operation of each view that serves as an interface for its presenter to communicate back with.
 */
public interface BaseView {

}
