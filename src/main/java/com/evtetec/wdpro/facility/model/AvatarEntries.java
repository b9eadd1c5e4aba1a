package com.evtetec.wdpro.facility.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wrapper class to map the avatar entries to be used as parameter on
 * the Avatar View
 */
public class AvatarEntries {

	// Here we just changing the name while mapping the response to Java objects
	@SerializedName("entries")
	public List<Avatar> avatars = Collections.emptyList();

	/**
	 * The list is kept as given; null is allowed and the filters treat it as empty.
	 */
	public AvatarEntries(List<Avatar> avatars) {
		this.avatars = avatars;
	}

	public List<Avatar> getEntries() {
		return this.avatars;
	}

	/**
	 * Method to filter any set of avatar by the given predicate.
	 * 
	 * @param predicate
	 *            - the given predicate to filter the avatars
	 * @return List of filtered avatars; empty list when nothing match it
	 */
	private List<Avatar> filter(Predicate<Avatar> predicate) {
		// Collections2.filter returns a live view, so it is copied into a new mutable list that
		// callers may change without touching avatars.
		return this.avatars == null ? new ArrayList<Avatar>() : Lists
				.newArrayList(Collections2.filter(this.avatars, predicate));
	}

	/**
	 * Filter empty default avatars
	 * 
	 * @return list of avatars not considered default or empty
	 * @see AvatarEntries#filter(com.google.common.base.Predicate)
	 */
	public List<Avatar> filterDefaultEmptyAvatars() {

		return filter(new Predicate<Avatar>() {
			@Override
			public boolean apply(Avatar avatar) {
				// Null entries and default avatars are both dropped.
				return null != avatar && !avatar.isDefault();
			}
		});

	}

	/**
	 * Filter avatars by media
	 * 
	 * @param mediaFilter
	 *            -the avatar media key (e.g. {@link Avatar.AvatarMedia#CHARACTER_TRANSPARENT})
	 * @return list of avatars that match the given media
	 * @see AvatarEntries#filter(com.google.common.base.Predicate)
	 */
	public List<Avatar> filterByAvatarMedia(final String mediaFilter) {

		return filter(new Predicate<Avatar>() {
			@Override
			public boolean apply(Avatar avatar) {

				// Matches on key presence only; the URL stored under the key may still be null.
				return null != avatar && null != avatar.getMedia()
						&& avatar.getMedia().keySet().contains(mediaFilter);
			}
		});

	}
	
	/**
	 * Keyed by avatar id, so when two avatars share an id only the later one is kept.
	 */
	public Map<String, Avatar> filterByAvatarMediaAsMap(final String mediaFilter) {
		
		Map<String, Avatar> mapAvatars = Maps.newHashMap();
		
		if (this.avatars != null && !this.avatars.isEmpty()) {

			for (Avatar avatar : avatars) {

				if (null != avatar && null != avatar.getMedia()) {

					for (Map.Entry<String, MobileThumbnailUrl> entry : avatar
							.getMedia().entrySet()) {

						if (entry.getKey().equals(mediaFilter)) {
							mapAvatars.put(avatar.getId(), avatar);
						}

					}

				}

			}

		}
		return mapAvatars;
		
	}

}
