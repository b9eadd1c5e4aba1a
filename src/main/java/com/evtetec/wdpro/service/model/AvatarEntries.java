/*
 * Holds a deserialized list of avatars that may arrive under either the entries key or the results
 * key, which Gson maps onto avatars, and offers filtered views of it. Whenever entries is
 * non-empty, getEntries and the private filter copy it into avatars, so entries wins over results
 * and the copy persists for later calls. The two list filters share filter, which builds a fresh
 * list from a Guava predicate. The map filter walks avatars directly and keys its result by avatar
 * id.
 */
package com.evtetec.wdpro.service.model;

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
 * {@link AvatarEntries}
 * Avatar Entries class.
 */
public class AvatarEntries {
    /**
     * Defaults to an empty list so the isEmpty checks below have a list to read when the payload
     * lacks this key.
     */
    public List<Avatar> entries = Collections.emptyList();

    @SerializedName("results")
    public List<Avatar> avatars = Collections.emptyList();

    public AvatarEntries() {
    }

    public AvatarEntries(List<Avatar> avatars) {
        this.avatars = avatars;
    }


    /**
     * Side effect: a non-empty entries list replaces avatars, so later reads of avatars see the
     * same list.
     */
    public List<Avatar> getEntries() {
        if (!entries.isEmpty()) {
            avatars = entries;
        }
        return avatars;
    }

    private List<Avatar> filter(Predicate<Avatar> predicate){
        ArrayList<Avatar> avatars;
        if(this.avatars.isEmpty() && this.entries.isEmpty()){
            avatars = new ArrayList<>();
        } else {
            if (!this.entries.isEmpty()) {
                this.avatars = this.entries;
            }
            // Collections2.filter returns a live view; copying it into a new ArrayList detaches
            // the result from this object's list.
            avatars = Lists.newArrayList(Collections2.filter(this.avatars, predicate));
        }

        return avatars;
    }

    public List<Avatar> filterDefaultEmptyAvatars() {
        return filter(new Predicate<Avatar>() {
            @Override
            public boolean apply(Avatar input) {
                // Excludes null slots as well as avatars flagged as default.
                return input != null && !input.isDefault();
            }
        });
    }

    public List<Avatar> filterByAvatarMedia(final String mediaFilter) {
        return filter(new Predicate<Avatar>() {
            @Override
            public boolean apply(Avatar input) {
                boolean include = false;
                if (null != input && input.getMedia() != null) {
                    // Any media entry with the requested key qualifies
                    for (Map.Entry<String, Media> item : input.getMedia()
                            .entrySet()) {
                        if (item.getKey().equals(mediaFilter)) {
                            include = true;
                            break;
                        }
                    }
                }
                return include;
            }
        });
    }


    /**
     * Reads only avatars, so entries reach it only if getEntries or a filter call has already
     * copied them over. Avatars sharing an id overwrite each other, leaving the last one seen.
     */
    public Map<String, Avatar> filterByAvatarMediaAsMap(final String mediaFilter) {
        Map<String, Avatar> mapAvatars = Maps.newHashMap();
        if(avatars != null && !avatars.isEmpty()){
            for (Avatar avatar : avatars) {
                if(null != avatar && avatar.getMedia() != null) {
                    for(Map.Entry<String, Media> item : avatar.getMedia().entrySet()) {
                        if(item.getKey().equals(mediaFilter)){
                            mapAvatars.put(avatar.getId(), avatar);
                        }
                    }
                }
            }
        }
        return mapAvatars;
    }

}
