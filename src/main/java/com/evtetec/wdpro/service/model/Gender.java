package com.evtetec.wdpro.service.model;

/**
 * Gender enum class.
 */
public enum Gender {
    /**
     * The declaration order fixes ordinal() and compareTo, so reordering the constants changes
     * both.
     */
    FEMALE,
    MALE,
    NOT_SPECIFIED;
}
