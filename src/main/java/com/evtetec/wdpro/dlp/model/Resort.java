/*
 * Enumerates the resort hotels as Property values, each pairing a localized name string resource
 * with a facility id string, and returns both through the two Property getters; the values are set
 * once by the constructor and nothing in this enum changes them afterwards.
 */
package com.evtetec.wdpro.dlp.model;

import com.evtetec.wdpro.facilityui.model.Property;

import fr.disneylandparis.android.R;

public enum Resort implements Property {

    /**
     * Every facility id here has the form code;entityType=resort;destination=dlp, so only the
     * leading segment differs between constants; keep that suffix when adding a hotel so its id
     * matches the others.
     */
    DISNEYLAND_HOTEL(R.string.disneyland_hotel, "DDLH;entityType=resort;destination=dlp"),
    HOTEL_NEW_YORK(R.string.new_york_hotel, "DNYH;entityType=resort;destination=dlp"),
    NEWPORT_BAY_CLUB(R.string.newport_bay_club_hotel, "DNBH;entityType=resort;destination=dlp"),
    SECQUOIA_LODGE(R.string.sequoia_lodge_hotel, "DSLH;entityType=resort;destination=dlp"),
    HOTEL_CHEYENNE(R.string.cheyenne_hotel, "DCHH;entityType=resort;destination=dlp"),
    HOTEL_SANTA_FE(R.string.santa_fe_hotel, "DSFH;entityType=resort;destination=dlp"),
    DAVY_CROCKETT_RANCH(R.string.david_crockett_hotel, "DDCH;entityType=resort;destination=dlp"),
    VILLAGES_NATURE_PARIS(R.string.villages_nature_paris, "VVNP;entityType=resort;destination=dlp"),
    VIENNA_DREAM_CASTLE_HOTEL(R.string.vienna_dream_castle_hotel, "MOVE;entityType=resort;destination=dlp"),
    VIENNA_MAGIC_CIRCUS_HOTEL(R.string.vienna_magic_circus_hotel, "HOIN;entityType=resort;destination=dlp"),
    RADISSON_BLU_HOTEL(R.string.radisson_blue_hotel, "HRAD;entityType=resort;destination=dlp"),
    ADAGIO_MARNE(R.string.adagio_hotel, "PIVA;entityType=resort;destination=dlp"),
    ALGONQUINS_EXPLORERS_HOTEL(R.string.algonquin_hotel, "MYTE;entityType=resort;destination=dlp"),
    KYRIAD_HOTEL(R.string.kyriad_hotel, "KYMA;entityType=resort;destination=dlp"),
    HOTEL_LELYSEE(R.string.lelysee_hotel, "ELVE;entityType=resort;destination=dlp"),
    B_AND_B_HOTEL(R.string.b_and_b_hotel, "BBHO;entityType=resort;destination=dlp");

    private int nameResourceId;
    /**
     * Package-private and not final, unlike the name id, so other classes in this package can read
     * or assign it without going through the getter.
     */
    String facilityId;

    private Resort(int nameResourceId, String facilityId) {
        this.nameResourceId = nameResourceId;
        this.facilityId = facilityId;
    }

    @Override
    public final int getNameResourceId() {
        return nameResourceId;
    }

    @Override
    public final String getFacilityId() {
        return facilityId;
    }
}
