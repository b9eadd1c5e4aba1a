/*
 * Implemented by any object that can hand out the shared CommonsComponent.
 */
package com.evtetec.wdpro.commons.di;

/**
 * Provide {@link CommonsComponent}.
 */
public interface CommonsComponentProvider {

    CommonsComponent getCommonsComponent();

}
