package com.evtetec.wdpro.service.model;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Selects name parts by type and, optionally, by age group. Each getter returns a new list
 * filtered from entries.
 */
public class NameParts {
    private List<NamePart> entries;

    public List<NamePart> getSuffixes() {
        return filterEntries("suffix", null);
    }

    public List<NamePart> getPrefixes() {
        return filterEntries("prefix", null);
    }

    public List<NamePart> getChildSuffixes() {
        return filterEntries("suffix", "child");
    }

    public List<NamePart> getChildPrefixes() {
        return filterEntries("prefix", "child");
    }

    public List<NamePart> getAdultSuffixes() {
        return filterEntries("suffix", "adult");
    }

    public List<NamePart> getAdultPrefixes() {
        return filterEntries("prefix", "adult");
    }

    /**
     * Keeps entries whose type equals the given type exactly, case-sensitive. A null age skips the
     * age check; otherwise appliesTo must contain the age. For example, ("suffix", "child") keeps
     * a suffix with appliesTo [child, adult] and drops one with [adult]. A null entries list
     * throws NullPointerException.
     */
    private List<NamePart> filterEntries(final String type, final String age) {
       return Lists.newArrayList(Iterables.filter(entries, new Predicate<NamePart>() {
            @Override
            public boolean apply(NamePart namePart) {
                return type.equals(namePart.getType()) &&
                        (age == null || (namePart.getAppliesTo() != null && namePart.getAppliesTo().contains(age)));
            }
        }));
    }
}
