package com.evtetec.wdpro.service.model;

import java.util.Collections;
import java.util.List;

/**
 * Describes one name part: its text, its type and the age groups it applies to. A missing
 * appliesTo list reads back as an empty immutable list.
 */
public class NamePart {
    private String text;
    private String type;
    private List<String> appliesTo;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public List<String> getAppliesTo() {
        return appliesTo != null ? appliesTo : Collections.<String>emptyList();
    }
}
