/*
 * Maps facilities and type enums to FacilityType entries held in one injected list. Each lookup
 * searches the list linearly, so the first match in list order wins.
 */
package com.evtetec.wdpro.facilityui.manager;

import android.text.TextUtils;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.model.FacilityType;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class FacilityTypeContainer {

    public List<FacilityType> facilityTypes;

    @Inject 
    public FacilityTypeContainer(List<FacilityType> facilityTypes) {
        this.facilityTypes = facilityTypes;
    }

    public FacilityType lookupByFacility(Facility facility) {
        if (facility != null) {
            // Points of interest are resolved through their ancestor, first by matching the
            // ancestor id and then by the ancestor's database type. TextUtils.equals treats two
            // nulls as equal, so a type with a null ancestor id matches a point of interest whose
            // ancestor id is null.
            if (facility.getType() == Facility.FacilityDataType.POINT_OF_INTEREST) {
                String ancestorFacilityId = facility.getAncestorFacility();
                for (FacilityType ft : facilityTypes) {
                    if (TextUtils.equals(ft.getAncestorId(), ancestorFacilityId)) {
                        return ft;
                    }
                }
                return lookupByDatabaseType(facility.getAncestorFacilityType());
            } else {
                return lookupByDatabaseType(facility.getType());
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when no entry carries this database type, so lookupByFacility can return null
     * even for a non-null facility.
     */
    private FacilityType lookupByDatabaseType(Facility.FacilityDataType databaseType) {
        for (FacilityType ft : facilityTypes) {
            if (ft.getDatabaseType() == databaseType) {
                return ft;
            }
        }
        return null;
    }

    /**
     * Matches on the FacilityTypes enum rather than the database type, and returns null when
     * nothing matches.
     */
    public FacilityType getFacilityTypeByType(FacilityType.FacilityTypes facilityType) {
        for (FacilityType facilityTypeObj : facilityTypes) {
            if (facilityTypeObj.getType() == facilityType) {
                return facilityTypeObj;
            }
        }
        return null;
    }
}
