package com.evtetec.wdpro.support.international_phone_numbers;

/**
 * A country offered by the phone number picker: its name, its code and its dial code.
 */
public final class UICountry {

    public final String name;
    public final String code;
    public final String dialCode;

    public UICountry(String name, String code, String dialCode) {
        this.name = name;
        this.code = code;
        this.dialCode = dialCode;
    }

    /**
     * Countries are equal when code and dial code are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UICountry)) {
            return false;
        }
        UICountry other = (UICountry) o;
        return com.google.common.base.Objects.equal(code, other.code)
                && com.google.common.base.Objects.equal(dialCode, other.dialCode);
    }

    @Override
    public int hashCode() {
        return com.google.common.base.Objects.hashCode(code, dialCode);
    }

    @Override
    public String toString() {
        return name;
    }
}
