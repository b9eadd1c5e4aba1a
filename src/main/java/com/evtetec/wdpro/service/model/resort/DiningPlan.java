/*
 * Wraps the name of one dining plan, built from a dining plan DTO through Builder.
 */
package com.evtetec.wdpro.service.model.resort;

import com.evtetec.wdpro.service.dto.AccommodationDTO;

import java.io.Serializable;

public class DiningPlan implements Serializable {

    private static final long serialVersionUID = 894536431481023036L;

    private final String name;

    private DiningPlan(Builder builder) {
        name = builder.name;
    }

    public String getName() {
        return name;
    }

    public static class Builder {

        private String name;

        /**
         * A null DTO or an absent name leaves the name null rather than failing.
         */
        public Builder(AccommodationDTO.DiningPlanDTO diningPlanDTO) {
            if (diningPlanDTO != null && diningPlanDTO.name.isPresent()) {
                name = diningPlanDTO.name.get();
            }
        }


        public DiningPlan build() {
            return new DiningPlan(this);
        }
    }
}
