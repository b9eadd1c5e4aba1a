/*
 * Orders avatars for display. The first avatar whose name contains "Default" goes first. Every
 * avatar whose name lacks it follows, sorted by name with a US-locale Collator. For example, Zed,
 * Default A and amy come back as Default A, amy, Zed.
 */
package com.evtetec.wdpro.profile_ui.model;

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Ordering;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Default avatar sorter
 *
 */
public final class DefaultAvatarSorter implements AvatarSorter {

    private static final Collator stringComparator = Collator.getInstance(Locale.US);

    @Inject
    public DefaultAvatarSorter() {
    }

    @Override
    public List<UiAvatar> sort(List<UiAvatar> avatars) {

        final Predicate<UiAvatar> isDefaultAvatar = new Predicate<UiAvatar>() {
            @Override
            public boolean apply(UiAvatar avatar) {
                return avatar.name.contains("Default");
            }
        };

        UiAvatar defaultAvatar = null;
        try {
            // Iterables.find throws NoSuchElementException when nothing matches; the empty catch
            // leaves defaultAvatar null in that case.
            defaultAvatar = Iterables.find(avatars, isDefaultAvatar);
        } catch (Exception e) {
        }

        Predicate<UiAvatar> isSortable = new Predicate<UiAvatar>() {
            @Override
            public boolean apply(UiAvatar avatar) {
                // Excludes every name containing Default, so if several avatars match, only the
                // one found above is put back into the result.
                boolean sortable = avatar.name.contains("Default");
                return !sortable;
            }
        };

        Ordering<UiAvatar> sortedList = Ordering.from(new Comparator<UiAvatar>() {
            @Override
            public int compare(UiAvatar item1, UiAvatar item2) {
                return stringComparator.compare(item1.name, item2.name);
            }
        });
        final List<UiAvatar> sortable = sortedList.sortedCopy(Iterables.filter(avatars, isSortable));

        if (defaultAvatar != null) {
            // sortedCopy returns a new mutable list, so inserting at index 0 works and the
            // caller's list is left unchanged.
            sortable.add(0, defaultAvatar);
        }

        return sortable;
    }

}
