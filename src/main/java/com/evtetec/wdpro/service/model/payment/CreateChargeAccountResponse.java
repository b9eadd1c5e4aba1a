/*
 * Gson target for a charge-account response, mapping the JSON keys "charge-account-Id" and
 * "SORMessage"; `brandName` uses its own field name as the key.
 */
package com.evtetec.wdpro.service.model.payment;

import com.google.gson.annotations.SerializedName;

public class CreateChargeAccountResponse {
  @SerializedName("charge-account-Id")
  private String chargeAccountId;
  @SerializedName("SORMessage")
  private String sorMessage;
  private String brandName;

  public String getChargeAccountId() {
    return chargeAccountId;
  }

  public String getSORMessage(){
    return this.sorMessage;
  }

  public String getBrandName() {
    return brandName;
  }
  
}
