/*
 * Orders avatars for display: the first avatar whose id contains "Default" goes first, then names
 * starting with an ASCII letter, digit or double quote in plain string order, then every other
 * name ordered by a Simplified Chinese collator. A new list is built and returned; the input list
 * is not reordered.
 */
package com.evtetec.wdpro.profile_ui.model;

import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Ordering;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * A {@link AvatarSorter} that sorts english names before Chinese names, keeping the default avatar first.
 */
public final class SimplifiedChineseAvatarSorter implements AvatarSorter {

    /**
     * One static collator is shared by every call and orders the Chinese group by that locale's
     * collation rules.
     */
    private static final Collator stringComparator = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);

    @Inject
    public SimplifiedChineseAvatarSorter() {
    }

    @Override
    public final List<UiAvatar> sort(List<UiAvatar> avatars) {

        List<UiAvatar> chineseNames = new ArrayList<>();
        List<UiAvatar> englishNames = new ArrayList<>();

        Predicate<UiAvatar> many = new Predicate<UiAvatar>() {
            @Override
            public boolean apply(UiAvatar avatar) {
                return avatar.id.contains("Default");
            }
        };

        UiAvatar defaultAvatar = null;
        try {
            // Iterables.find throws when no id matches, so defaultAvatar stays null and nothing is
            // pinned first; when several ids contain "Default", only the first is kept and the
            // filter below drops the rest.
            defaultAvatar = Iterables.find(avatars, many);
        } catch (Exception x) {
        }

        Predicate<UiAvatar> rest = new Predicate<UiAvatar>() {
            @Override
            public boolean apply(UiAvatar avatar) {
                return !avatar.id.contains("Default");
            }
        };

        for (UiAvatar a : Iterables.filter(avatars, rest)) {
            // The whole name must match, but only its first character is constrained: "Mickey" or
            // "1st" count as English, while an empty name or one opening with a Han character
            // counts as Chinese.
            boolean isChinese = !a.name.matches("[A-Za-z0-9\"\u201c\u201d]+.*"); // regex to check for english names

            if (isChinese) {
                chineseNames.add(a);
            } else {
                englishNames.add(a);
            }
        }

        List<UiAvatar> chineseNamesAlphabetical = Ordering.from(new Comparator<UiAvatar>() {
            @Override
            public int compare(UiAvatar lhs, UiAvatar rhs) {
                return stringComparator.compare(lhs.name, rhs.name);
            }
        }).sortedCopy(chineseNames);

        List<UiAvatar> englishNamesAlphabetical = Ordering.from(new Comparator<UiAvatar>() {
            @Override
            public int compare(UiAvatar lhs, UiAvatar rhs) {
                // String.compareTo orders by UTF-16 code unit, so "Zed" sorts before "apple".
                return lhs.name.compareTo(rhs.name);
            }
        }).sortedCopy(englishNames);

        englishNamesAlphabetical.addAll(chineseNamesAlphabetical);
        if (defaultAvatar != null) {
            englishNamesAlphabetical.add(0, defaultAvatar);
        }

        return englishNamesAlphabetical;
    }
}
