package com.evtetec.wdpro.service.model;

/**
 * Guest Body Interface.
 */
public interface GuestBody {

}
