/*
 * Payment card model with a builder, a deprecated all-argument constructor and Gson field names
 * that cross over: the JSON key cardSubType fills cardType and the JSON key cardType fills
 * paymentMethodType. Besides plain getters it derives a last-four-digits view and a masked number,
 * and toString shows only those digits and hides the CVV2. Identity goes through isSameCard, which
 * normalises expiration years and card type names through CreditCardUtils before comparing. equals
 * requires isSameCard plus matching raw CVV2 and expiration year.
 */
package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    // Number of trailing card number digits that are kept visible
    private static final int FOUR_DIGITS = 4;

    /**
     * The only way to set paymentMethodId and brandName at construction; the deprecated
     * constructor leaves both null. Setters return void, so each is called on its own line.
     */
    public static class CardBuilder {
        private String cardholderName;
        private BillingAddress billingAddress;
        private String cvv2;
        private String cardNumber;
        private String expirationMonth;
        private String expirationYear;
        private String paymentMethodType;
        private String paymentMethodId;
        private String cardType;
        private CreditCardUtils.BrandName brandName;

        public CardBuilder() {
        }

        public void setCardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
        }

        public void setBillingAddress(BillingAddress billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setCvv2(String cvv2) {
            this.cvv2 = cvv2;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public void setExpirationMonth(String expirationMonth) {
            this.expirationMonth = expirationMonth;
        }

        public void setExpirationYear(String expirationYear) {
            this.expirationYear = expirationYear;
        }

        public void setPaymentMethodType(String paymentMethodType) {
            this.paymentMethodType = paymentMethodType;
        }

        public void setPaymentMethodId(String paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setBrandName(CreditCardUtils.BrandName brandName) {
            this.brandName = brandName;
        }
    }

    /**
     * Gson reads the JSON cardSubType key into this field; isSameCard resolves it to a
     * CreditCardType by full name or short name.
     */
    @SerializedName("cardSubType")
    private String cardType;
    private CreditCardUtils.BrandName brandName;
    private String cardholderName;
    private BillingAddress billingAddress;
    private String cvv2;
    private String cardNumber;
    private String expirationMonth;
    private String expirationYear;
    /**
     * Gson reads the JSON cardType key into this field, not into cardType above.
     */
    @SerializedName("cardType")
    private String paymentMethodType;
    private String paymentMethodId;

    public Card() {}

    /**
     * Constructor 
     * 
     * @param cardholderName 
     * @param billingAddress
     * @param cvv2
     * @param cardNumber
     * @param expirationMonth
     * @param expirationYear
     * @param paymentMethodType
     * @param cardType
     */
    @Deprecated
    public Card(final String cardholderName, final BillingAddress billingAddress, 
            final String cvv2, final String cardNumber, 
            final String expirationMonth, final String expirationYear, 
            final String paymentMethodType, final String cardType) {
        this.cardholderName = cardholderName;
        this.billingAddress = billingAddress;
        this.cvv2 = cvv2;
        this.cardNumber = cardNumber;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.paymentMethodType = paymentMethodType;
        this.cardType = cardType;
    }

    /**
     * Constructor.
     * 
     * @param cardBuilder
     */
    public Card(CardBuilder cardBuilder) {
        this.cardholderName = cardBuilder.cardholderName;
        this.billingAddress = cardBuilder.billingAddress;
        this.cvv2 = cardBuilder.cvv2;
        this.cardNumber = cardBuilder.cardNumber;
        this.expirationMonth = cardBuilder.expirationMonth;
        this.expirationYear = cardBuilder.expirationYear;
        this.paymentMethodType = cardBuilder.paymentMethodType;
        this.paymentMethodId = cardBuilder.paymentMethodId;
        this.cardType = cardBuilder.cardType;
        this.brandName = cardBuilder.brandName;
    }

    public String getCardHolderName() {
        return cardholderName;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public String getCardType() {
        return cardType;
    }

    public CreditCardUtils.BrandName getBrandName() {
        return brandName;
    }

    public String getCvv2() {
        return cvv2;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * Returns null for a null or empty number or one shorter than four characters. Example: for
     * "4111111111111111" (length 16) substring(12, 16) gives "1111"; a number of exactly four
     * characters is returned whole.
     */
    public String getCardNumberLastFourDigits() {
        String lastFourDigitsCard = null;
        if (!Strings.isNullOrEmpty(cardNumber)) {
            if (cardNumber.length() == FOUR_DIGITS) {
                lastFourDigitsCard = cardNumber;
            } else if (cardNumber.length() > FOUR_DIGITS) {
                lastFourDigitsCard = cardNumber.substring(
                        cardNumber.length() - FOUR_DIGITS, cardNumber.length());
            }
        }

        return lastFourDigitsCard;
    }    

    /**
     * Always prefixes twelve x characters whatever the real length, e.g. "xxxxxxxxxxxx1111"; null
     * whenever getCardNumberLastFourDigits is null.
     */
    public String getCardNumberMasked() {
        String lastFourDigits = getCardNumberLastFourDigits();
        String maskedCardNumber = null;
        if (!Strings.isNullOrEmpty(lastFourDigits)) {
            maskedCardNumber = "xxxxxxxxxxxx" + lastFourDigits;
        }
        return maskedCardNumber;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setBrandName(CreditCardUtils.BrandName brandName) {
        this.brandName = brandName;
    }

    @Override
    public String toString() {
        // Logs the CVV2 as a fixed placeholder and the card number as its last four digits only,
        // so the full values never reach log output.
        return MoreObjects.toStringHelper(this)
        .add("cardHolderName", cardholderName)
        .add("expirationYear", expirationYear)
        .add("billingAddress", billingAddress)
        .add("cvv2", "not shown")
        .add("cardNumber", getCardNumberLastFourDigits())
        .add("expirationMonth", expirationMonth)
        .add("expirationYear", expirationYear)
        .add("paymentMethodType", paymentMethodType)
        .add("paymentMethodId", paymentMethodId)
        .add("cardTpye", cardType)
        .toString();
    }

    @Override
    public int hashCode() {
        // Hashes the raw strings of eight fields; paymentMethodId and brandName play no part in
        // it.
        return Arrays.hashCode(new Object[]{billingAddress, cardNumber, cardType, cardholderName, cvv2, expirationMonth, expirationYear, paymentMethodType});
    }
    
    @Override
    /* Cards are equal when CVV2 and expiration year match and isSameCard holds
     * (billing address, card number, holder name, expiration month and year,
     * payment method type and card type).
     */
    public boolean equals(final Object obj){
    	if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Card that = (Card) obj;
        // Raw expiration years are compared here and isSameCard compares them again after
        // ensureTwoDigitYear, so equals is at least as strict as isSameCard; CVV2 is checked only
        // here.
        return Objects.equal(cvv2, that.cvv2) && 
                Objects.equal(expirationYear, that.expirationYear) &&
                isSameCard(that);
    }

	/**
	 * card must not be null, since its fields are read without a check. CVV2 is not compared, so
	 * two cards differing only in CVV2 still count as the same card.
	 */
	public boolean isSameCard(Card card) {
		String expirationYear = CreditCardUtils.ensureTwoDigitYear(this.expirationYear);
		String cardExpYear = CreditCardUtils.ensureTwoDigitYear(card.expirationYear);
		// Tries the full type name first and falls back to the short name when that yields null.
		CreditCardUtils.CreditCardType cardType = CreditCardUtils.CreditCardType.getFromName(this.cardType);
		if(null == cardType){
			cardType = CreditCardUtils.CreditCardType.getFromShortName(this.cardType);
		}
		CreditCardUtils.CreditCardType cardSubType = CreditCardUtils.CreditCardType.getFromName(card.cardType);
		if(null == cardSubType){
			cardSubType = CreditCardUtils.CreditCardType.getFromShortName(card.cardType);
		}
		// Card types are compared as resolved enum values; if neither side's string resolves, both
		// are null and Objects.equal treats them as matching.
		return Objects.equal(billingAddress, card.billingAddress) &&
		        Objects.equal(cardNumber, card.cardNumber) &&
				Objects.equal(cardholderName, card.cardholderName) && 
				Objects.equal(expirationMonth, card.expirationMonth) &&
		        Objects.equal(paymentMethodType, card.paymentMethodType) &&
		        Objects.equal(expirationYear, cardExpYear) &&
				Objects.equal(cardType, cardSubType);
	}
    
    /**
     * cardNumber must be non-null. matches() needs the whole string to be mask characters followed
     * by at least one digit: the masked form "xxxxxxxxxxxx1111" matches, a plain digit string does
     * not.
     */
    public boolean isCardMasked() {
        return cardNumber.matches("[x,X]+(\\d+)");
    }

}
