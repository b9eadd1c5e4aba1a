/*
 * A named, grouped policy carrying typed description texts in a nested class.
 */
package com.evtetec.wdpro.facility.dto;

import java.util.List;

public final class PolicyDTO {

    public String id;
    public String group;
    public String name;
    public List<PolicyDescriptionDTO> descriptions;

    public static final class PolicyDescriptionDTO {
        public String type;
        public String text;
    }
}
