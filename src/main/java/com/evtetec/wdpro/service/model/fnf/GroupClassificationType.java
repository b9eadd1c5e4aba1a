package com.evtetec.wdpro.service.model.fnf;

/**
 * The group of a friend, read from the service's groupClassificationCode. No code names a group
 * yet, so every value reads as null.
 */
public enum GroupClassificationType {
}
