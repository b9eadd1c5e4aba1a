/*
 * Read-only model of a terms-and-conditions record: an id, type and name, a list of Policy entries
 * and optional disclaimers held as string-to-string maps. Each Policy has its own text and also a
 * list of keyed PolicyDescription maps, so text can sit both on the policy and in its
 * descriptions. ContactAddress is a separate nested holder of postal lines that no field here
 * refers to. No class here has setters or a constructor that takes values, so none of these
 * methods fills in any field.
 */
package com.evtetec.wdpro.service.model.dining;

import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class TermsAndContidions implements Serializable {

  private static final long serialVersionUID = 1L;

  private String id;

  private String type;

  private String name;

  private List<Policy> policies;
  
  private Optional<List<Map<String , String >>> disclaimers;
  
  public String getId() {
    return id;
  }

  public String getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public List<Policy> getPolicies() {
    return policies;
  }
  
  /**
   * Unwraps the Optional and falls back to a new empty LinkedList when it is absent; that fallback
   * is built fresh on every call, so adding to it changes nothing stored here.
   */
  public List<Map<String, String>> getDisclaimers() {
    return disclaimers.or(new LinkedList<Map<String, String>>());
  }

  public static class ContactAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    private String idattentionLine;

    private String recipientLine;

    private String line1;

    private String city;

    private String stateOrProvince;

    private String postalCode;

    private String country;

    public String getIdattentionLine() {
      return idattentionLine;
    }

    public String getRecipientLine() {
      return recipientLine;
    }

    public String getLine1() {
      return line1;
    }

    public String getCity() {
      return city;
    }

    public String getStateOrProvince() {
      return stateOrProvince;
    }

    public String getPostalCode() {
      return postalCode;
    }

    public String getCountry() {
      return country;
    }

  }

  public static class PolicyDescription implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String type;

    private String text;

    private String usageType;

    public String getId() {
      return id;
    }

    public String getType() {
      return type;
    }

    public String getText() {
      return text;
    }

    public String getUsageType() {
      return usageType;
    }

  }

  public static class Policy implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String category;

    /**
     * Each list element maps string keys to a PolicyDescription, so one policy can hold several
     * keyed sets of descriptions.
     */
    private List<Map<String, PolicyDescription>> descriptions;

    private String name;

    private String text;

    public String getId() {
      return id;
    }

    public String getCategory() {
      return category;
    }

    public List<Map<String, PolicyDescription>> getDescriptions() {
      return descriptions;
    }

    public String getName() {
      return name;
    }

    public String getText() {
      return text;
    }

  }

}
