/*
 * Holds the list of payment accounts from the "payment-accounts" JSON key, or from a list passed
 * to the constructor.
 */
package com.evtetec.wdpro.service.model.payment;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class PaymentAccountsResult {

  @SerializedName("payment-accounts")
  private List<PaymentAccount> paymentAccounts;

  public PaymentAccountsResult() {
    // required empty constructor
  }

  public PaymentAccountsResult(List<PaymentAccount> paymentAccounts) {
    this.paymentAccounts = paymentAccounts;
  }

  public List<PaymentAccount> getPaymentAccounts() {
    // Never returns null; it falls back to an immutable empty list.
    return paymentAccounts != null? paymentAccounts: Collections.<PaymentAccount>emptyList();
  }
  
}
