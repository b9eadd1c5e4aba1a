/*
 * Guava predicate that keeps a finder item only when its id is not in the given set of parent ids.
 */
package com.evtetec.wdpro.facilityui.adapters;

import com.evtetec.wdpro.facilityui.model.FinderItem;
import com.google.common.base.Predicate;

import java.util.Set;

public final class ExcludeParentIdsPredicate implements Predicate<FinderItem> {
    /**
     * The set is raw, so its elements are compared with the item's id through equals.
     */
    final Set parentIds;

    public ExcludeParentIdsPredicate(Set parentIds) {
        this.parentIds = parentIds;
    }

    @Override
    public final boolean apply(FinderItem finderItem) {
        return !this.parentIds.contains(finderItem.getId());
    }
}
