package com.evtetec.wdpro.service.model;

import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Map;

/**
 * Maps Avatar data from account.
 * 
 */
public class Avatar implements Serializable, Comparable<Avatar>
{
  /** The default Avatar id represents the basic color avatar for guests to choose from and update. */
  public static final String DEFAULT_AVATAR_ID = "15655408";

  /** The default Avatar id represents the basic gray avatar for guests to choose from and update. */
  public static final String DEFAULT_AVATAR_GRAY_ID = "16818308";

	private static final long serialVersionUID = 1L;

  /* values by which media urls for certain types of conditions on avatar widget should be built */
  public static enum AvatarMedia {
    AVATAR_MOBILE_SQUARE("avatarMobileSquare"),
    CHARACTER_TRANSPARENT("characterTransparent");

    private String key;

    private AvatarMedia(String key) {
       this.key = key;
    }

    /**
     * The getters use this key as the media map key, so changing toString breaks lookups.
     */
    @Override
    public final String toString() {
       return this.key;
    }

    public final String getKey() {
      return this.key;
    }
  }

  private String id;
  private String name;
  private Map<String, Media> media;

  public Avatar() {}

  /**
   * Stores the media map as given.
   */
  public Avatar(final String id, final String name, final Map<String, Media> media) {
    this.id = id;
    this.name = name;
    this.media = media;
  }

  public String getId() {
      return id;
  }

  public String getName() {
      return name;
  }

  public Map<String, Media> getMedia() {
      return media;
  }

  public String getImageAvatar() {
    return getMediaUrlForKey(AvatarMedia.AVATAR_MOBILE_SQUARE.toString());
  }

  public String getImageOverlay() {
    return getMediaUrlForKey(AvatarMedia.CHARACTER_TRANSPARENT.toString());
  }

  /**
   * Null when there is no media map, the key is missing, or the entry holds no media.
   */
  public String getMediaUrlForKey(String key) {
    String retValue = null;
    Map<String, Media> items = getMedia();
    if (items != null) {
       Media media = items.get(key);
       if (media != null) {
          retValue = media.getUrl();
       }
    }
    return retValue;
  }

  /**
   * A null or empty id also counts as default.
   */
  public boolean isDefault() {
    return Strings.isNullOrEmpty(id) || DEFAULT_AVATAR_ID.equals(id) || DEFAULT_AVATAR_GRAY_ID.equals(id);
  }
  
  
  @Override
	public int compareTo(final Avatar that) {
		// Orders by id only, with null ids last, consistent with equals; the argument must not be
		// null.
		return ComparisonChain.start().compare(this.id, that.id, Ordering.natural().nullsLast()).result();
	}
	

	/**
	 * Equality and hash use only the id; name and media are ignored.
	 */
	@Override
	public boolean equals( final Object obj ) {
		// self check
		if (this == obj) {
			return true;
		}
		// null check
		if (obj == null) {
			return false;
		}
		// type check and cast
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Avatar avatar = (Avatar) obj;

		if (this.id == null) {
			if (avatar.id != null) {
				return false;
			}
		} else if (!this.id.equals(avatar.id)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return this.id == null ? 0 : this.id.hashCode();
	}
}
