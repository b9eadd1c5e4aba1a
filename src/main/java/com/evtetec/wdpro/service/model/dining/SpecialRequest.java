/*
 * Special-request form attached to a dining item, together with its links. The form has two
 * request items, allergies and accessibility requests. Each item has a type, a multi flag and a
 * list of options. The only setter in the file is on the option selection flag, so callers mark
 * choices by changing options in place.
 */
package com.evtetec.wdpro.service.model.dining;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SpecialRequest implements Serializable {

    public static class SpecialRequestForm implements Serializable {

        private static final long serialVersionUID = 1L;

        private SpecialRequestItem allergies;

        private SpecialRequestItem accessibilityRequests;

        public SpecialRequestItem getAllergies() {
            return allergies;
        }

        public SpecialRequestItem getAccessibilityRequests() {
            return accessibilityRequests;
        }
    }

    public static class SpecialRequestItem implements Serializable {

        private static final long serialVersionUID = 1L;

        private String type;

        /**
         * Presumably tells whether several options may be selected together. Nothing in this class
         * enforces it when setSelected is called.
         */
        private boolean multi;

        /**
         * Has no initializer, so getOptions returns null when the data lacks options. The live
         * list is returned.
         */
        private List<SpecialRequestOption> options;

        public String getType() {
            return type;
        }

        public boolean isMulti() {
            return multi;
        }

        public List<SpecialRequestOption> getOptions() {
            return options;
        }
    }

    public static class SpecialRequestOption implements Serializable {

        private static final long serialVersionUID = 1L;

        private String value;

        private String text;

        /**
         * The field name keeps its "is" prefix, so reflective JSON mapping by field name uses that
         * exact name.
         */
        private boolean isSelected;

        public String getValue() {
            return value;
        }

        public String getText() {
            return text;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Changes the option in place, and since getOptions returns the live list, the change is
         * seen by the owning form.
         */
        public void setSelected(final boolean isSelected) {
            this.isSelected = isSelected;
        }
    }

    private static final long serialVersionUID = 1L;

    private SpecialRequestForm form;

    /**
     * A raw Map that stays null unless populated, and callers must cast its contents.
     */
    private Map links;

    public SpecialRequestForm getForm() {
        return form;
    }

    public Map getLinks() {
        return links;
    }
}
