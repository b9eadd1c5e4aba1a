/*
 * Mirrors the JSON shape of charge account details: a list of payment method entries, each with
 * nested card, authorization and address data, using package-private fields and no constructors.
 * `getAsPaymentAccountsResult` turns this into a single-account `PaymentAccountsResult` through
 * `PaymentAccount`'s protected constructor, which reads only the first entry of the list.
 */
package com.evtetec.wdpro.service.model.payment;

import com.google.common.collect.Lists;

import java.util.List;

public class ChargeAccountDetails {
  


	// Details of Card JSON POJO classes


  static class PaymentMethodInfo {
    String paymentMethodName;
  	String paymentMethodtypeName;
    int paymentMethodId;
    boolean isSubAccountPaymentMethod;
    boolean active;
    boolean chargingPriviligesIndicator;
    String paymentMethodEndDate;
    CardTo cardTO;


    static class CardTo {
     	static class CardAuthorizationInfo{
     			String retrievalReferenceNumber;
                 String retrievalReferenceNumberKey;
     			int expirationYear;
     			int expirationMonth;
     		}
    	String creditCardType;
     	String creditCardNumber; //Contains Masked out credit card number
     	String cardStatus;
     	String name; //Card Holder's name
     	Address address;
     	CardAuthorizationInfo cardAuthorizationInfo;
     	static class Address {
     		String state;
     		String postalCode;
     		String addressLineOne;
     		String addressLineTwo;
     		String city;
     		String country;			
     	}

    }

  }
    /**
     * Always returns a list of exactly one account. If the method info list is null or empty, that
     * account has no charge methods.
     */
    public PaymentAccountsResult getAsPaymentAccountsResult(){
      PaymentAccount paymentAccount = new PaymentAccount(this);
      return new PaymentAccountsResult(Lists.newArrayList(paymentAccount));
    }


    /**
     * Inside this class, `PaymentMethodInfo` means the nested class above, not the top-level class
     * of the same name in this package.
     */
    private List<PaymentMethodInfo> paymentmethodInfo;



	public List<PaymentMethodInfo> getPaymentmethodInfo() {
		return paymentmethodInfo;
	}
}
