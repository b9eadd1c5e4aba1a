/*
 * Selectable avatar for a recycler grid, view type 12. Identity, equality, hashing and natural
 * order all rest only on the id, so name, URL and checked state never affect comparisons.
 */
package com.evtetec.wdpro.profile_ui.model.adapter_items;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import com.evtetec.wdpro.profile_ui.utils.AvatarUtils;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

public final class UiAvatar implements RecyclerViewType, Comparable<UiAvatar> {
    public String id;
    public String name;
    public String avatarUrl;
    public boolean checked;

    public UiAvatar(String id, String name, String avatarUrl) {
        // Stores the result of AvatarUtils.splitAvatarId rather than the raw id, so every id-based
        // comparison, including the "Default" check in the sorter, sees that value.
        this.id = AvatarUtils.splitAvatarId(id);
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int getViewType() {
        return 12;
    }

    @Override
    public int compareTo(UiAvatar right) {
        ComparisonChain chain = ComparisonChain.start();
        // Ids compare in natural string order and null ids sort after all others; two null ids
        // compare equal, which keeps compareTo consistent with equals.
        return chain.compare(this.id, right.id, Ordering.natural().nullsLast()).result();
    }

    @Override
    public int hashCode() {
        // Hashes only the id, matching equals; a null id hashes to 0.
        return (id == null) ? 0 : id.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Two avatars are equal when their ids are both null or equal, whatever their names, URLs
        // or checked flags.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        UiAvatar other = (UiAvatar) obj;
        if (id == null) {
            if (other.id != null)
                return false;
        } else if (!id.equals(other.id))
            return false;
        return true;
    }

}
