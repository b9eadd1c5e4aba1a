/*
 * Empty class with no fields or methods, so it carries no data of its own.
 */
package com.evtetec.messaging.mobile.android.lib.model.list;

public class BuListsOnSwitch {
}
