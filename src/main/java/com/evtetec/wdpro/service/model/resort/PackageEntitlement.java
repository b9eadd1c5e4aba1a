/*
 * Holds a package's name and its dining plans, converted from a package entitlement DTO. Builder
 * maps each dining plan DTO to a DiningPlan. ResortItem reads the resulting list to decide whether
 * dining plans were bought.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.AccommodationDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageEntitlement implements Serializable {

    private static final long serialVersionUID = 6883396509683164690L;

    private final String name;
    private final List<DiningPlan> diningPlans;

    protected PackageEntitlement(Builder builder) {
        this.name = builder.name;
        this.diningPlans = builder.diningPlans;
    }

    public String getName() {
        return name;
    }

    public List<DiningPlan> getDiningPlans() {
        return diningPlans;
    }

    public static class Builder {

        private String name;
        private List<DiningPlan> diningPlans;

        /**
         * The DTO is dereferenced directly, so it must be non-null. An absent name or plan list
         * leaves that field null.
         */
        public Builder(AccommodationDTO.PackageEntitlementDTO packageEntitlementDTO) {
            if (packageEntitlementDTO.name.isPresent()) {
                this.name = packageEntitlementDTO.name.get();
            }

            if (packageEntitlementDTO.diningPlans.isPresent()) {
                this.diningPlans = convertDiningPlans(packageEntitlementDTO.diningPlans.get());
            }
        }

        /**
         * Keeps DTO order and yields an empty list for an empty input. A null entry becomes a
         * DiningPlan with a null name, because DiningPlan's builder tolerates null.
         */
        private List<DiningPlan> convertDiningPlans(List<AccommodationDTO.DiningPlanDTO> diningPlanDTOs) {
            List<DiningPlan> diningPlans = new ArrayList<>();
            for (AccommodationDTO.DiningPlanDTO diningPlanDTO : diningPlanDTOs) {
                DiningPlan diningPlan = new DiningPlan.Builder(diningPlanDTO).build();
                diningPlans.add(diningPlan);
            }
            return diningPlans;
        }

        public PackageEntitlement build() {
            return new PackageEntitlement(this);
        }
    }

}
