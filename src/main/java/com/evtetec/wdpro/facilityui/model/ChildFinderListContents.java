/*
 * Three constants labelling child finder list contents: characters, guest services and the rest.
 */
package com.evtetec.wdpro.facilityui.model;

public enum ChildFinderListContents {
    CHARACTERS,
    GUEST_SERVICES,
    OTHERS
}
