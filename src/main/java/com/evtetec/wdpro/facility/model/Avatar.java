/*
 * Represents an avatar with an id, a name and a map of media entries keyed by the AvatarMedia key
 * strings. Each image getter looks up one fixed key and returns its URL, or null when the map or
 * the entry is missing. Equality, ordering and hashing rest on the name alone, while isDefault
 * looks only at the id.
 */
package com.evtetec.wdpro.facility.model;

import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Map;

/**
 * This is POJO class to represent Avatar in general: its name/id and the
 * avatar media.
 */
public class Avatar implements Serializable, Comparable<Avatar> {

	private static final long serialVersionUID = 1L;

	/**
	 * Ids returned by the service for the default avatars
	 */
	public static final String DEFAULT_AVATAR_ID = "15655408";
	public static final String DEFAULT_AVATAR_GRAY_ID = "16818308";

	/**
	 * Avatar media options
	 */
	public static enum AvatarMedia {
		/**
		 * square avatar option
		 */
		AVATAR_MOBILE_SQUARE("avatarMobileSquare"),
		/**
		 * transparent character option
		 */
		CHARACTER_TRANSPARENT("characterTransparent");

		/**
		 * String used as the key when looking up this option in an avatar's media map.
		 */
		private String key;

		AvatarMedia(String key) {
			this.key = key;
		}

		@Override
		public final String toString() {
			return key;
		}

		public final String getKey() {
			return key;
		}
	}

	private String id;

	private String name;

	private Map<String, MobileThumbnailUrl> media;

	public Avatar() {
	}

	public Avatar(String avatarId, String name,
			Map<String, MobileThumbnailUrl> media) {
		this.id = avatarId;
		this.name = name;
		this.media = media;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Map<String, MobileThumbnailUrl> getMedia() {
		return media;
	}

	public String getImageAvatar() {
		return getMediaUrlForKey(AvatarMedia.AVATAR_MOBILE_SQUARE.toString());
	}

	public String getImageOverlay() {
		return getMediaUrlForKey(AvatarMedia.CHARACTER_TRANSPARENT.toString());
	}

	/**
	 * Returns null when there is no media map or no entry for the key; otherwise returns the URL
	 * of that entry.
	 */
	private String getMediaUrlForKey(String key) {
		String retValue = null;

		Map<String, MobileThumbnailUrl> items = getMedia();

		if (items != null) {
			MobileThumbnailUrl avatarMedia = items.get(key);
			if (avatarMedia != null) {
				retValue = avatarMedia.getUrl();
			}
		}

		return retValue;
	}

	/**
	 * True for a null or empty id or for either default id constant; for example, an id of ""
	 * counts as default.
	 */
	public boolean isDefault() {
		return Strings.isNullOrEmpty(id) || DEFAULT_AVATAR_ID.equals(this.id)
				|| DEFAULT_AVATAR_GRAY_ID.equals(this.id);
	}

	@Override
	public int compareTo(Avatar that) {
		// Orders by name with null names placed last, so the names Ann, null and Bob sort as Ann,
		// Bob, null.
		return ComparisonChain.start()
				.compare(this.name, that.name, Ordering.natural().nullsLast())
				.result();
	}

	@Override
	public boolean equals(Object otherAvatar) {
		// Equal only when this avatar has a non-null name and the other avatar has the same name;
		// id and media are ignored.
		return otherAvatar instanceof Avatar && this.name != null
				&& this.name.equals(((Avatar) otherAvatar).name);
	}

	@Override
	public int hashCode() {
		// Uses the name hash so that it agrees with equals. When the name is null it falls back to
		// the identity hash.
		return name != null ? name.hashCode() : super.hashCode();
	}

}
