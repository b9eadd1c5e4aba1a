/*
 * Holds an avatar's id, name and two media strings in package-private fields. Profile reads these
 * fields directly when it builds its Avatar.
 */
package com.evtetec.wdpro.service.model;

import java.io.Serializable;

public class ProfileAvatar implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_AVATAR_ID = "15655408";

    public static final String DEFAULT_AVATAR_GRAY_ID = "16818308";

    String id;
    String name;
    AvatarMediaInfo media;

    ProfileAvatar() {
    }

    static class AvatarMediaInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        String characterTransparent;
        String avatarMobileSquare;
    }
}
