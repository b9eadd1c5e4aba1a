/*
 * A typed media URL; FacilityDTO.getImageUrl picks the first one whose type string matches a
 * MediaType.
 */
package com.evtetec.wdpro.facility.dto;

public final class MediaDTO {

    /**
     * Package-private, so only code in this package, such as FacilityDTO, reads them.
     */
    String type, url;

    public enum MediaType {
        SMALL_THUMB("finderListMobileSquare"),
        DETAIL_HERO("finderDetailMobileHero"),
        DASHBOARD_SQUARE_ANIMATION("finderDashboardMobileSquareAnimation"),
        DASHBOARD_HERO_ANIMATION("finderDashboardMobileHeroAnimation"),
        DETAIL_HERO_ANIMATION("finderDetailMobileHeroAnimation"),
        DIGITAL_REDEMPTION("digitalRedemptionAndroid");


        String type;

        MediaType (final String type) {
            this.type = type;
        }
    }

}
