/*
 * A typed text, where FacilityDTO.getDescription returns the text whose type matches a
 * DescriptionType string.
 */
package com.evtetec.wdpro.facility.dto;

public final class DescriptionDTO {

    String type;
    String text;

    public enum DescriptionType {
        SHORT_DESCRIPTION("shortDescriptionMobile");

        String type;

        DescriptionType (final String type) {
            this.type = type;
        }
    }
}
