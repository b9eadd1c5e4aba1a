/*
 * Represents a friend of a guest: the inherited name parts plus profile details, access and group
 * classifications, an optional parent guest profile, a links map and an avatar id. The nested
 * Builder gathers these values, and the public constructor copies each one into a final field.
 * Avatar image URLs sit in the links map under the "wdproAvatar" key as an inner map. The
 * builder's addOrReplaceAvatarLink writes that inner map's "href" entry, and getFriendAvatarLink
 * reads back the first non-null URL.
 */
package com.evtetec.wdpro.service.model.fnf;

import com.evtetec.wdpro.service.model.Gender;
import com.evtetec.wdpro.service.model.GuestIdentifier;
import com.evtetec.wdpro.service.model.GuestType;
import com.evtetec.wdpro.service.model.PersonName;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a Guest's Friend
 */
public class Friend extends PersonName implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Key of the avatar entry in the links map and key of the URL within that entry; the reader
     * and the writer below both use them.
     */
    private static final String AVATAR = "wdproAvatar";
    private static final String HREF = "href";

    private final Gender gender;

    private final String age;

    private final String dateOfBirth;

    private final GuestType guestType;

    private final List<GuestIdentifier> guestIdentifiers;

    /**
     * Gson reads and writes this field under the name accessClassificationCode instead of the
     * field name; the group classification below works the same way.
     */
    @SerializedName("accessClassificationCode")
    private final AccessClassificationType accessClassification;

    @SerializedName("groupClassificationCode")
    private final GroupClassificationType groupClassification;

    private final FnFProfile parentGuestProfile;

    private final Links links;

    private final WdproAvatar wdproAvatar;

    public Friend(final Builder builder) {
        super(builder);
        this.gender = builder.gender;
        this.age = builder.age;
        this.dateOfBirth = builder.dateOfBirth;
        this.guestType = builder.guestType;
        this.guestIdentifiers = builder.guestIdentifiers;
        this.accessClassification = builder.accessClassification;
        this.groupClassification = builder.groupClassification;
        this.parentGuestProfile = builder.parentGuestProfile;
        // Links and the identifier list are stored by reference, so if the builder already held a
        // Links map, a later addOrReplaceAvatarLink call on that builder also changes this
        // friend's links.
        this.links = builder.links;
        this.wdproAvatar = builder.wdproAvatar;
    }

    public Gender getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public GuestType getGuestType() {
        return guestType;
    }

    public List<GuestIdentifier> getGuestIdentifiers() {
        return guestIdentifiers;
    }

    public FnFProfile getParentGuestProfile() {
        return parentGuestProfile;
    }

    public Links getLinks() {
        return links;
    }

    public AccessClassificationType getAccessClassification() {
        return accessClassification;
    }

    public GroupClassificationType getGroupClassification() {
        return groupClassification;
    }

    public WdproAvatar getWdproAvatar() {
        return wdproAvatar;
    }

    public Map<String, String> getAllAvatarLinks() {
        // Returns null both when there is no links map and when the map has no avatar entry.
        return links != null ? links.getKeyLinks(AVATAR) : null;
    }

    public String getFriendAvatarLink() {
        Map<String, String> avatarLinks = getAllAvatarLinks();
        if(avatarLinks != null) {
            // Takes the first non-null URL in the inner map's iteration order; with the single
            // href entry the builder writes, that is the href value, and the result is null when
            // the map is missing or all values are null.
            for (String link : avatarLinks.values()) {
                if (link != null) {
                    return link;
                }
            }
        }

        return null;
    }

    /**
     * Holds only an avatar id; FriendCreationReqBody sends it as the avatar identifier in the new
     * friend's preferences.
     */
    public static class WdproAvatar implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String id;

        public WdproAvatar(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static class Builder extends PersonName.Builder {

        private Gender gender;

        private String age;

        private String dateOfBirth;

        private GuestType guestType;

        private List<GuestIdentifier> guestIdentifiers;

        private AccessClassificationType accessClassification;

        private GroupClassificationType groupClassification;

        private FnFProfile parentGuestProfile;

        private Links links;

        private WdproAvatar wdproAvatar;

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }

        public Builder setGender(Gender gender) {
            this.gender = gender;
            return this;
        }

        public Builder setGuestType(GuestType guestType) {
            this.guestType = guestType;
            return this;
        }

        public Builder setGuestIdentifiers(List<GuestIdentifier> guestIdentifiers) {
            this.guestIdentifiers = guestIdentifiers;
            return this;
        }

        public Builder setAccessClassification(AccessClassificationType accessClassification) {
            this.accessClassification = accessClassification;
            return this;
        }

        public Builder setGroupClassification(GroupClassificationType groupClassification) {
            this.groupClassification = groupClassification;
            return this;
        }

        public Builder setParentGuestProfile(FnFProfile parentGuestProfile) {
            this.parentGuestProfile = parentGuestProfile;
            return this;
        }

        public Builder setLinks(final Links links) {
            this.links = links;
            return this;
        }

        public Builder addOrReplaceAvatarLink(String avatarUrl) {
            // Creates the links map and the avatar entry on demand, so the call works on a fresh
            // builder; an existing avatar entry is updated in place and keeps its other keys.
            if(links == null) {
                links = new Links();
            }

            Map<String, String> avatarLinks = links.getKeyLinks(AVATAR);
            if(avatarLinks == null) {
                avatarLinks = new HashMap<>();
            }

            avatarLinks.put(HREF, avatarUrl);
            // Putting the inner map back is needed when it was just created; for an existing entry
            // it stores the same map again.
            links.put(AVATAR, avatarLinks);
            return this;
        }

        public Builder setWdProAvatar(WdproAvatar wdproAvatar) {
            this.wdproAvatar = wdproAvatar;
            return this;
        }
    }
}
