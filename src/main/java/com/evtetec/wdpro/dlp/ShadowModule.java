/*
 * Declares no members. Its instances are passed as the module to
 * ShadowModule_ProvidesTakeOverActionsFactory.create.
 */
package com.evtetec.wdpro.dlp;

public final class ShadowModule {

}
