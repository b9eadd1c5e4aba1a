package com.evtetec.wdpro.facility.dao;

import com.evtetec.wdpro.database.DisneySqliteOpenHelper;

import javax.inject.Inject;

/**
 * A DAO for facility locations based on SQLite processes.
 */
public final class FacilityLocationDAO{

    /**
     * A reference to {@link com.evtetec.wdpro.database.DisneySqliteOpenHelper}.
     */
    private DisneySqliteOpenHelper sqliteOpenHelper;

    /**
     * The FacilityLocationDAO dependency injection constructor
     * @param sqliteOpenHelper
     */
    @Inject
    public FacilityLocationDAO(final DisneySqliteOpenHelper sqliteOpenHelper) {
        // Stores the injected helper as given. No null check is made here.
        this.sqliteOpenHelper = sqliteOpenHelper;
    }


}
