/*
 * Lists two data-center regions, EU and US, as enum constants.
 */
package com.ixrerex.core.enums;

public enum IxrerexDataCenter {
    EU, US
}
