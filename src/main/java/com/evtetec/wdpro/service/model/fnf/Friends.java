/*
 * Wraps a list of friends that Gson maps to and from the JSON member "friends". getFriends returns
 * an empty list instead of null when no list was set.
 */
package com.evtetec.wdpro.service.model.fnf;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Represents an object that contains a list of friends
 */
public class Friends implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("friends")
  private List<Friend> friendsList;

  public Friends(List<Friend> friendsList) {
    this.friendsList = friendsList;
  }

  public List<Friend> getFriends() {
    return friendsList != null ? friendsList : Collections.<Friend>emptyList();
  }
}
