package com.evtetec.wdpro.profile_ui.utils;

/**
 * Util class for Avatar related operations.
 */
public final class AvatarUtils {
	 /**
     * Splits avatar id.
     *
     * @param id an avatar identifier
     */
	public static String splitAvatarId(String id) {
        // Keeps the part before the first ";", so "a;b;c" gives "a". Ids without ";" are returned
        // unchanged.
        if (id.indexOf(";") != -1) {
            id = id.substring(0, id.indexOf(";"));
        }
        return id;
    }
}
