package com.evtetec.wdpro.service.model.fnf;

/**
 * What a guest may see of the plans of the guest who shares them, read from the service's
 * accessClassificationCode.
 */
public enum AccessClassificationType {
    PLAN_MANAGE_VIEW_ALL,
    PLAN_VIEW_ALL,
    PLAN_VIEW_SHARED;

    /**
     * The type of a code, ignoring case, or null for an unknown code.
     */
    public static AccessClassificationType getAccessClassificationType(String code) {
        for (AccessClassificationType type : values()) {
            if (type.name().equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}
