/*
 * Turns a Friend into the body of the request that adds a friend, keeping only the name, date of
 * birth, classifications and avatar id. The constructor builds three parts. The first is a profile
 * holding a PersonName made from the friend, together with its date of birth. The second is a
 * friends-and-family part that wraps each classification in its own one-field holder, and the
 * third holds avatar preferences. The private nested classes have only final fields and getters,
 * so their field names and nesting set the body's shape.
 */
package com.evtetec.wdpro.service.model.fnf;

import com.evtetec.wdpro.service.model.PersonName;

import java.io.Serializable;

/**
 * Service request format for adding a friend.
 */
public class FriendCreationReqBody implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Profile object
   */
  private final LocalProfile profile;

  /**
   * Friends and Family object
   */
  private final FriendsAndFamily friendsAndFamily;

  /**
   * Preferences object
   */
  private final Preferences preferences;


  /**
   * Class constructor from a Friend instance.
   * 
   * @param friend Friend
   */
  public FriendCreationReqBody(final Friend friend) {
    PersonName name = new PersonName(friend);
    final LocalProfile localProfile = new LocalProfile(name, friend.getDateOfBirth());
    this.profile = localProfile;
    // Created even when both classifications are null, in which case each holder carries a null
    // name.
    this.friendsAndFamily =
        new FriendsAndFamily(friend.getGroupClassification(), friend.getAccessClassification());

    Friend.WdproAvatar wdproAvatar = friend.getWdproAvatar();
    // Preferences exist only when the friend has an avatar, and a friend without one gets null
    // preferences; the favorite character is always null here.
    this.preferences =
        wdproAvatar != null ? new Preferences(wdproAvatar.getId(), null) : null;
  }


  /**
   * @return the profile object
   */
  public LocalProfile getProfile() {
    return profile;
  }

  public Preferences getPreferences() {
    return preferences;
  }


  /**
   * @return the friendsAndFamily object
   */
  public FriendsAndFamily getFriendsAndFamily() {
    return friendsAndFamily;
  }

  /**
   * Avatar and favorite character ids sent with the new friend; this class only ever fills in the
   * avatar id.
   */
  private static final class Preferences implements Serializable {

    private static final long serialVersionUID = 1L;
    private final String avatarIdentifier;
    private final String favoriteCharacterIdentifier;

    public Preferences(String avatarIdentifier, String favoriteCharacterIdentifier) {
      this.avatarIdentifier = avatarIdentifier;
      this.favoriteCharacterIdentifier = favoriteCharacterIdentifier;
    }

    public final String getAvatarIdentifier() {
      return avatarIdentifier;
    }

    public final String getFavoriteCharacterIdentifier() {
      return favoriteCharacterIdentifier;
    }

  }



  /**
   * Wraps the access classification value in a field called name, placing it one level below the
   * friendsAndFamily entry; GroupClassification below does the same for the group value.
   */
  private static final class AccessClassification implements Serializable {

    private static final long serialVersionUID = 1L;

    private final AccessClassificationType name;

    public AccessClassification(final AccessClassificationType name) {
      this.name = name;
    }

    public final AccessClassificationType getName() {
      return name;
    }
  }


  private static final class GroupClassification implements Serializable {

    private static final long serialVersionUID = 1L;

    private final GroupClassificationType name;

    public GroupClassification(final GroupClassificationType name) {
      this.name = name;
    }

    public final GroupClassificationType getName() {
      return name;
    }
  }


  /**
   * Name and date of birth taken from the friend; dateOfBirth is passed through unchanged as a
   * string.
   */
  private static final class LocalProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Name object
     */
    private PersonName name;

    /**
     * Friend's date of birth.
     */
    private final String dateOfBirth;


    public LocalProfile(PersonName personName, String dateOfBirth) {
      this.name = personName;
      this.dateOfBirth = dateOfBirth;
    }

    public final PersonName getName() {
      return name;
    }

    public final String getDateOfBirth() {
      return dateOfBirth;
    }

  }


  /**
   * Pairs the two classification holders; the constructor always allocates both wrappers, so
   * neither field is null.
   */
  private static final class FriendsAndFamily implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * GroupClassification object
     */
    private final GroupClassification groupClassification;

    /**
     * AccessClassification object
     */
    private final AccessClassification accessClassification;


    /**
     * Class constructor.
     * 
     * @param groupClassification GroupClassificationType
     * @param accessClassification AccessClassificationType
     */
    public FriendsAndFamily(final GroupClassificationType groupClassification,
        final AccessClassificationType accessClassification) {
      this.groupClassification = new GroupClassification(groupClassification);
      this.accessClassification = new AccessClassification(accessClassification);
    }


    /**
     * @return the groupClassification object
     */
    public final GroupClassification getGroupClassification() {
      return groupClassification;
    }


    /**
     * @return the accessClassification object
     */
    public final AccessClassification getAccessClassification() {
      return accessClassification;
    }
  }


}
