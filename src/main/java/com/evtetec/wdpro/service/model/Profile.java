package com.evtetec.wdpro.service.model;

import com.evtetec.wdpro.service.util.ProfileUtils;
import com.evtetec.wdpro.service.util.StringUtils;
import com.google.common.base.Optional;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <p>Represents a customer's profile or account.</p>
 */
public class Profile implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * isInfant uses a strict less-than, so only ages 0 and 1 count as infant.
     */
    public static final int AGE_INFANT = 2;

    /**
     * isAgeOverTen uses >=, so an age of exactly 10 counts as over ten.
     */
    public static final int AGE_TEN = 10;

    private String etag;
    private String username;
    private String dateOfBirth;
    private String gender;
    /**
     * Transient, so it is lost on Java serialization. getAvatar rebuilds it from avatar when that
     * is present.
     */
    private transient Avatar avatarObject;
    private Optional<ProfileAvatar> avatar = Optional.absent();
    private String email;
    private String languagePreference;
    private String status;
    private String countryCode;
    private PersonName name;
    private List<Address> addresses;
    private List<SecurityQuestion> securityQuestions;
    private List<LegalDocument> legalDocuments;
    private List<Phone> phones;
    private String registrationDate;
    private List<String> favorites;
    private String xid;
    private String characterVal;
    private ClientConfiguration.AgeBand ageBand;
    private List<Subscription> subscriptions;
    private String communicationPreference;
    private ProfileData.LoginType loginType;

    /**
     * Constructs a Profile instance.
     *
     * @param etag          The etag from Profile Service
     * @param username      The username.
     * @param dateOfBirth   The date of birth.
     * @param gender        The gender.
     * @param email         The email address.
     * @param languagePreference    The preferred language code.
     * @param status        The status of this account.
     * @param countryCode        The country code of this account.
     * @param name          The name instance. See {@link PersonName}
     * @param addresses     The list of addresses.
     * @param securityQuestions         The list of security question/answers.
     * @param phones        The list of phone numbers (home and mobile).
     * @param registrationDate The account creation date.
     * @param avatar          The image associated with this profile.
     * @param favorites     The list of favorites.
     * @param xid           The experiences Id.
     * @param ageBand       The {@link ClientConfiguration.AgeBand} of the account
     * @param subscriptions The list of subscriptions for the user
     * @param loginType     the login type {@link ProfileData.LoginType}, may be null
     * @param communicationPreference Preference for future communications
     */
    public Profile(String etag, String username, String dateOfBirth, String gender, String email,
                   String languagePreference, String status, String countryCode, PersonName name, List<Address> addresses, List<SecurityQuestion> securityQuestions,
                   List<Phone> phones, String registrationDate, Avatar avatar, List<String> favorites,
                   String xid, ClientConfiguration.AgeBand ageBand, List<Subscription> subscriptions, ProfileData.LoginType loginType, String communicationPreference) {
        this.etag = etag;
        this.username = username;
        this.dateOfBirth = dateOfBirth;
        this.gender = gender;
        this.email = email;
        this.languagePreference = languagePreference;
        this.status = status;
        this.countryCode = countryCode;
        this.name = name;
        // A null or empty input is stored as null. getAddresses turns that into an empty list.
        this.addresses = cleanAddresses(addresses);
        this.securityQuestions = securityQuestions;
        // Stored as the caller's own list reference, unlike addresses, which go into a new list.
        this.phones = phones;
        this.registrationDate = registrationDate;
        this.avatarObject = avatar;
        this.favorites = favorites;
        this.xid = xid;
        this.ageBand = ageBand;
        this.subscriptions = subscriptions;
        this.communicationPreference = communicationPreference;
        this.loginType = loginType;
    }

    private List<Address> cleanAddresses(List<Address> addresses) {
        // Each address is rebuilt through its builder into a fresh ArrayList, so later changes to
        // the caller's list do not reach this profile.
        List<Address> addressesAux = null;
        if (addresses != null && !addresses.isEmpty()) {
            addressesAux = new ArrayList<>();
            for (Address addr : addresses) {
                addressesAux.add(new Address.AddressBuilder(addr).build());
            }
        }
        return addressesAux;
    }

    public String getEtag() {
        return etag;
    }

    public String getUsername() {
        return username;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public List<Address> getAddresses() {
        return addresses != null ? addresses : Collections.<Address>emptyList();
    }

    public List<SecurityQuestion> getSecurityQuestions() {
        return securityQuestions != null ? securityQuestions : Collections.<SecurityQuestion>emptyList();
    }

    @Deprecated
    public List<LegalDocument> getLegalDocuments() {
        return legalDocuments != null ? legalDocuments : Collections.<LegalDocument>emptyList();
    }

    public List<Phone> getPhones() {
        return phones != null ? phones : Collections.<Phone>emptyList();
    }

    public String getGender() {
        return gender;
    }

    public ProfileData.LoginType getLoginType() {
        return loginType;
    }

    public PersonName getName() {
        return name;
    }

    /**
     * Builds the avatar lazily from the deserialized avatar and caches it. Later calls return the
     * same instance. A null media throws NullPointerException. When the constructor supplied an
     * avatar, the avatar field is ignored.
     */
    public Avatar getAvatar() {
        if (avatarObject == null && avatar.isPresent()) {
            Map<String, Media> mediaMap = new HashMap<>();
            ProfileAvatar profileAvatar = avatar.get();
            mediaMap.put("characterTransparent", new Media(profileAvatar.media.characterTransparent));
            mediaMap.put("avatarMobileSquare", new Media(profileAvatar.media.avatarMobileSquare));
            avatarObject = new Avatar(profileAvatar.id, profileAvatar.name, mediaMap);
        }
        return avatarObject;
    }

    public String getEmail() {
        return email;
    }

    public String getLanguagePreference() {
        return languagePreference;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getFavorites() {
        // Unlike the other list getters, this can return null.
        return favorites;
    }

    public String getXid() {
        return xid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Date getRegistrationDate() {
        // Parses on every call rather than caching.
        return StringUtils.parseDate(registrationDate);
    }

    /**
     * Returns true if the account's age band is adult.
     *
     */
    public boolean isAdult() {
        // A null age band gives false.
        return ClientConfiguration.AgeBand.ADULT.equals(ageBand);
    }

    /**
     * Returns true if the account is over age 10. Returns false otherwise.
     *
     */
    public boolean isAgeOverTen() {
        return ProfileUtils.calculateAge(dateOfBirth) >= AGE_TEN;
    }

    /**
     * Returns true if the account is Infant. Returns false otherwise.
     *
     */
    public boolean isInfant() {
        return ProfileUtils.calculateAge(dateOfBirth) < AGE_INFANT;
    }

    /**
     * Gets the shipping address.
     *
     */
    public Address getShippingAddress() {
        return getAddressByType("SHIPPING");
    }

    /**
     * Gets the billing address.
     *
     */
    public Address getBillingAddress() {
        return getAddressByType("BILLING");
    }

    /**
     * Returns the first address whose type matches exactly, case-sensitive. Returns null when none
     * matches or addresses is null.
     */
    private Address getAddressByType(String type) {
        Address address = null;
        if (addresses != null) {
            for (Address addr : addresses) {
                if (type.equals(addr.getType())) {
                    return addr;
                }
            }
        }
        return address;
    }

    /**
     * Gets the MOBILE phone number.
     *
     */
    public Phone getMobilePhone() {
        return getPhoneByType(Phone.TYPE_MOBILE);
    }

    /**
     * Gets the NIGHT phone number.
     *
     */
    public Phone getHomePhone() {
        return getPhoneByType(Phone.TYPE_HOME);
    }

    public String getCommunicationPreference() {
        return communicationPreference;
    }

    /**
     * Returns the first phone whose type matches, ignoring case. A phone with a null type never
     * matches. Returns null when none matches.
     */
    private Phone getPhoneByType(String type) {
        Phone phone = null;
        if (phones != null) {
            for (Phone ph : phones) {
                if (type.equalsIgnoreCase(ph.getType())) {
                    return ph;
                }
            }
        }
        return phone;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions != null ? subscriptions : Collections.<Subscription>emptyList();
    }

}
