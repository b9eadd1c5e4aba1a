/*
 * Holds a character's name, description, image URLs and list of appearances. Jackson or a caller
 * fills the nested Builder through methods named after each property and then calls build().
 * build() copies the appearances into an ImmutableList, or uses an empty list when none were
 * given. Builder.character fills a builder from an existing instance so that a few fields can be
 * replaced. Equality and hashing depend only on characterId.
 */
package com.evtetec.wdpro.facility.model;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * It is the Character immutable POJO.
 */
@JsonDeserialize(builder = Character.Builder.class)
public final class Character implements Serializable {

  /**
   * Fixed version id for Java serialization. Changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 5746126485395382319L;

  private final String bannerUrl;
  private final String thumbnailUrl;
  private final String characterId;
  private final String description;
  private final String recoveryBannerUrl;
  private final String recoveryThumbnailUrl;
  private final String name;
  private final String avatarSmall;
  private final String avatarLarge;
  /**
   * Not null after construction: it holds either an unmodifiable copy of the builder's list or an
   * empty list.
   */
  private List<Appearance> appearances;

  private Character(Builder builder) {
    this.bannerUrl = builder.bannerUrl;
    this.thumbnailUrl = builder.thumbnailUrl;
    this.characterId = builder.characterId;
    this.description = builder.description;
    this.recoveryBannerUrl = builder.recoveryBannerUrl;
    this.recoveryThumbnailUrl = builder.recoveryThumbnailUrl;
    this.name = builder.name;
    this.avatarSmall = builder.avatarSmall;
    this.avatarLarge = builder.avatarLarge;
    // ImmutableList.copyOf detaches the list from the builder's source, so later changes to that
    // source are not seen. It throws NullPointerException if any element is null. A null list
    // becomes an empty list instead.
    this.appearances = builder.appearances != null ? ImmutableList.copyOf(builder.appearances)
        : Collections.<Appearance>emptyList();

  }

  public final String getBannerUrl() {
    return bannerUrl;
  }

  public final String getThumbnailUrl() {
    return thumbnailUrl;
  }

  public final String getCharacterId() {
    return characterId;
  }

  public final String getDescription() {
    return description;
  }

  /**
   * Characters are equal when their characterId values match, whatever their other fields hold;
   * the same reference returns true at once.
   */
  @Override
  public final boolean equals(Object object) {

    boolean equals;

    if (this == object) {
      equals = true;
    } else if (null != object && this.getClass() == object.getClass() && object instanceof Character) {
      Character character = (Character) object;
      // characterId is dereferenced here, so it must be non-null for equality checks.
      equals = this.characterId.equals(character.characterId);
    } else {
      equals = false;
    }

    return equals;
  }

  @Override
  public final int hashCode() {
    // Uses characterId alone so that it agrees with equals; a null id throws here.
    return this.characterId.hashCode();
  }

  public final String getRecoveryBannerUrl() {
    return recoveryBannerUrl;
  }

  public final String getRecoveryThumbnailUrl() {
    return recoveryThumbnailUrl;
  }

  public final String getName() {
    return name;
  }

  public final String getAvatarSmall() {
    return avatarSmall;
  }

  public final String getAvatarLarge() {
    return avatarLarge;
  }

  public final List<Appearance> getAppearances() {
    return appearances;
  }

  /**
   * An empty withPrefix lets Jackson call methods such as name(String) for the JSON property name.
   * The builder does no field checks, so build accepts any combination of values.
   */
  @JsonPOJOBuilder(withPrefix = "")
  public static class Builder {

    private String bannerUrl;
    private String thumbnailUrl;
    private String characterId;
    private String description;
    private String recoveryBannerUrl;
    private String recoveryThumbnailUrl;
    private String name;
    private String avatarSmall;
    private String avatarLarge;
    private List<Appearance> appearances;

    /**
     * Copies every field of an existing character, including its appearance list, so the caller
     * can override a few values and build a changed copy.
     */
    public Builder character(Character character) {
      this.bannerUrl = character.getBannerUrl();
      this.thumbnailUrl = character.getThumbnailUrl();
      this.characterId = character.getCharacterId();
      this.description = character.getDescription();
      this.recoveryBannerUrl = character.getRecoveryBannerUrl();
      this.recoveryThumbnailUrl = character.getRecoveryThumbnailUrl();
      this.name = character.getName();
      this.avatarLarge = character.getAvatarLarge();
      this.avatarSmall = character.getAvatarSmall();
      this.appearances = character.getAppearances();
      return this;
    }

    public Builder bannerUrl(String bannerUrl) {
      this.bannerUrl = bannerUrl;
      return this;
    }

    public Builder thumbnailUrl(String thumbnailUrl) {
      this.thumbnailUrl = thumbnailUrl;
      return this;
    }

    public Builder characterId(String characterId) {
      this.characterId = characterId;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder recoveryBannerUrl(String recoveryBannerUrl) {
      this.recoveryBannerUrl = recoveryBannerUrl;
      return this;
    }

    public Builder recoveryThumbnailUrl(String recoveryThumbnailUrl) {
      this.recoveryThumbnailUrl = recoveryThumbnailUrl;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    /**
     * The list is stored as given and is copied only in build, so changes made to it before build
     * are included.
     */
    public Builder appearances(List<Appearance> appearances) {
      this.appearances = appearances;
      return this;
    }

    public Builder avatarSmall(String avatarSmall) {
      this.avatarSmall = avatarSmall;
      return this;
    }

    public Builder avatarLarge(String avatarLarge) {
      this.avatarLarge = avatarLarge;
      return this;
    }

    /**
     * Each call creates a new Character from the builder's current values.
     */
    public Character build() {
      return new Character(this);
    }

  }

}
