/*
 * Talks to a remote guest-profile service over HTTP. It reads and updates a guest's profile,
 * affiliations, avatars, subscriptions and security questions, and handles registration and the
 * password recovery and change flows. Each public method builds one request, takes base URLs,
 * client id, site, region and language from the shared environment, and executes it synchronously.
 * Nearly all requests go through the OAuth client; one password change uses the plain client with
 * a caller-supplied bearer token. Failures arrive as UnSuccessStatusException with a decoded error
 * payload, and each catch block checks its codes and input names in a fixed order, throwing the
 * first matching UserErrorHandler exception or else rethrowing the original.
 */
package com.evtetec.wdpro.service.business;

import static com.google.common.base.Preconditions.checkNotNull;

import com.evtetec.wdpro.commons.Time;
import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.Encoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.HttpApiClient.RequestBuilder;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.ServerError;
import com.evtetec.wdpro.httpclient.UnSuccessStatusException;
import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError;
import com.evtetec.wdpro.httpclient.authentication.model.ServiceError.ErrorEntry;
import com.evtetec.wdpro.service.business.UserErrorHandler.CredentialsException;
import com.evtetec.wdpro.service.business.UserErrorHandler.IncrementalRegistrationKidException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidAddressException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidEmailException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidOldPasswordException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidPasswordException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidPasswordLikePhoneNumberException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidPasswordMissingExpectedCharsException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidPasswordSizeException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidPasswordTooCommonsException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidPasswordUsingProfileInformationException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidRedeemTokenException;
import com.evtetec.wdpro.service.business.UserErrorHandler.InvalidValueFilthyException;
import com.evtetec.wdpro.service.business.UserErrorHandler.PasswordSameAsOtherFieldsException;
import com.evtetec.wdpro.service.business.UserErrorHandler.PinCodeExpireException;
import com.evtetec.wdpro.service.business.UserErrorHandler.UserAlreadyExistException;
import com.evtetec.wdpro.service.business.UserErrorHandler.WrongUserCredentialsException;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Address.AddressBuilder;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.AvatarEntries;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.CompactProfile;
import com.evtetec.wdpro.service.model.GuestBody;
import com.evtetec.wdpro.service.model.GuestError;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.ProfileData;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.service.model.ProfileGuestBody;
import com.evtetec.wdpro.service.model.ProfileResponse;
import com.evtetec.wdpro.service.model.RedeemResponse;
import com.evtetec.wdpro.service.model.RegistrationRequest;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityAnswers.SecurityAnswer;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.service.model.VerifyCodeResponse;
import com.evtetec.wdpro.service.util.URLUtils;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implementation of {@link UserApiClient}.
 *
 */
public final class UserApiClientImpl implements UserApiClient {

  private static String AVATARS_FIELD_PARAM = "entries(.(id,name,media(avatarMobileSquare(url),characterTransparent" +
      "(url))))";
  /**
   * Client used for almost every call; its builders add guest, public or API-key authentication
   * per request.
   */
  private OAuthApiClient httpApiClient;
  /**
   * Plain client used only by changePassword, where the caller's own token is sent in the
   * Authorization header instead of client-managed authentication.
   */
  private HttpApiClient httpClient;
  /**
   * Read at request time for every base URL, client id, site, region, language code, domain prefix
   * and optional OneView value.
   */
  private ProfileEnvironment environment;
  /**
   * Supplies the formatters that turn birth dates into yyyy-MM-dd strings for the registration,
   * recovery and verification bodies.
   */
  private Time time;

  /**
   * Dependencies are only stored here; no request is made until one of the methods below runs.
   */
  @Inject
  public UserApiClientImpl(OAuthApiClient httpApiClient, HttpApiClient httpClient,
      ProfileEnvironment profileEnvironment, Time time) {
    this.httpApiClient = httpApiClient;
    this.httpClient = httpClient;
    this.environment = profileEnvironment;
    this.time = time;
  }

  @Override
  public Affiliations getAffiliations(String swid, String site) throws IOException {
    // Reads one guest's affiliations for the given site, with guest authentication and the
    // optional OneView header.
    RequestBuilder<Affiliations> builder = httpApiClient.get(environment.getProfileServiceBaseUrl(), Affiliations
        .class)
        .withGuestAuthentication()
        .appendEncodedPath("v4/guests")
        .appendPath(swid)
        .appendEncodedPath("affiliations")
        .withParam("site", site);

    addOneViewEnvHeaderToRequest(builder);

    Affiliations result = builder
        .withResponseDecoder(new Decoder.GsonDecoder())
        .acceptsJson()
        .setJsonContentType()
        .execute().payload;
    return result;
  }

  @Override
  public List<ManagedGuestAffiliation> getManagedGuestsAffiliations(String swid, String site) throws IOException {
    // Same pattern as getAffiliations but against the managed-guests endpoint, decoded into the
    // nested holder class whose entries list is unwrapped below.
    RequestBuilder<ManagedGuestAffiliations> builder = httpApiClient.get(environment.getProfileServiceBaseUrl(),
        ManagedGuestAffiliations.class)
        .withGuestAuthentication()
        .appendEncodedPath("v4/guests")
        .withResponseDecoder(new Decoder.GsonDecoder())
        .appendPath(swid)
        .appendEncodedPath("managed-guests/affiliations")
        .withParam("site", site);

    addOneViewEnvHeaderToRequest(builder);

    ManagedGuestAffiliations managedGuestAffiliations = builder
        .acceptsJson()
        .setJsonContentType()
        .execute().payload;

    // A missing body or a missing entries array both give an empty list, so this method never
    // returns null.
    if(managedGuestAffiliations == null ||
        managedGuestAffiliations.entries == null) {
      return Collections.emptyList();
    }
    return managedGuestAffiliations.entries;
  }

  /**
   * Adds the OneView environment header only when the environment has a value; with null the
   * request goes out without it. Takes a raw builder so the affiliation and compact-profile
   * requests can all share it.
   */
  private void addOneViewEnvHeaderToRequest(RequestBuilder builder) {
    String oneViewEnv = environment.getOneViewEnv();
    if(oneViewEnv != null) {
      builder.withHeader("X-Disney-Internal-Oneview-Env", oneViewEnv);
    }
  }

  @Override
  public Profile getProfile(String swid) throws IOException {
    RequestBuilder<ProfileResponse> builder;

    // Builds the result from up to three requests: the compact profile first (security questions,
    // favorites, xid and possibly the avatar), then the full profile, then an avatar lookup only
    // as a fallback.
    CompactProfile compactProfile = fetchCompactProfile(swid);

    builder = httpApiClient.get(environment.getProfileServiceBaseUrl(), ProfileResponse.class)
        .withGuestAuthentication()
        .appendEncodedPath("v4/clients")
        .appendPath(environment.getAuthzClientId())
        .appendEncodedPath("guests")
        .appendPath(swid)
        .appendEncodedPath("profile")
        .withErrorPayload(GuestError.class)
        .acceptsJson()
        .withResponseDecoder(new Decoder.GsonDecoder());
    ProfileResponse profileResponse = builder.execute().payload;

    // Copies each phone's internationalPrefix into countryCode; the phone serializer in
    // updateProfile writes countryCode back as internationalPrefix, so the value round-trips
    // between the two methods.
    for (Phone phone : profileResponse.getPhones()) {
      String countryCode = phone.getInternationalPrefix();
      phone.setCountryCode(countryCode);
    }

    Avatar avatar = compactProfile.getAvatar();

    // The fallback runs only when the compact profile has no avatar and the full profile names a
    // character; for example a null avatar with a non-empty character value triggers a public
    // lookup by that id in the configured region, while an empty value leaves the avatar null.
    if (avatar == null && !Strings.isNullOrEmpty(profileResponse.getCharacterVal())) {
      String characterIdValue = profileResponse.getCharacterVal();

      RequestBuilder<Avatar> avatarBuilder = httpApiClient.get(environment.getServiceBaseUrl(), Avatar.class)
          .withPublicAuthentication()
          .appendEncodedPath("facility-service/avatars")
          .appendEncodedPath(characterIdValue)
          .withParam("region", environment.getRegion())
          .acceptsJson()
          .withResponseDecoder(new Decoder.GsonDecoder());
      avatar = avatarBuilder.execute().payload;
    }

    // Country codes are normalised on the way out: a profile or address country of UK becomes GB,
    // any other value passes through unchanged.
    return new Profile(profileResponse.getEtag(), profileResponse.getUserName(),
        profileResponse.getDateOfBirth(),
        profileResponse.getGender(), profileResponse.getEmail(), profileResponse.getLanguagePreference(),
        profileResponse.getStatus(), getProfileUnitedKingdomCountryCodeFixed(profileResponse.getCountryCode()),
        profileResponse.getName(), getAddressesForUnitedKingdomCountryCodeFixed(profileResponse.getAddresses()),
        compactProfile.getSecurityQuestions(), profileResponse.getPhones(), profileResponse.getRegistrationDate(),
        avatar, compactProfile.getFavorites(), compactProfile.getXid(),
        profileResponse.getAgeBand(), profileResponse.getSubscriptions(), profileResponse.getLoginType(),
        profileResponse.getCommunicationPreference());
  }

  @Override
  public CompactProfile getCompactProfile(String swid) throws IOException {
    // Same request as the first step of getProfile, without the full profile or the avatar
    // fallback.
    return fetchCompactProfile(swid);
  }

  /**
   * Shared by getProfile and getCompactProfile so both send guest authentication, the configured
   * site and the optional OneView header identically.
   */
  private CompactProfile fetchCompactProfile(String swid) throws IOException {

    RequestBuilder<CompactProfile> builder = httpApiClient
        .get(environment.getProfileServiceBaseUrl(), CompactProfile.class)
        .withGuestAuthentication().appendEncodedPath("v4/guests").appendPath(swid)
        .appendEncodedPath("compact-profile")
        .withParam("site", environment.getSite());

    addOneViewEnvHeaderToRequest(builder);

    CompactProfile compactProfile = builder
        .acceptsJson().setJsonContentType()
        .withResponseDecoder(new Decoder.GsonDecoder())
        .execute().payload;
    return compactProfile;
  }

  @Override
  public ProfileResponse updateSubscriptions(String swid, List<Subscription> subscriptions) throws IOException {
    // Posts only the subscription list through the shared profile update endpoint, wrapped so it
    // serializes under marketing; unlike updateProfile, no custom serializers or error mapping are
    // applied.
    GuestBody body = new SubscriptionsGuestBody(subscriptions);
    return getUpdateProfileBuilder(swid, body).execute().payload;
  }

  @Override
  public ProfileResponse updateProfile(String swid, ProfileGuestBody profileGuestBody) throws IOException,
      InvalidAddressException, InvalidValueFilthyException, UserAlreadyExistException,
      IncrementalRegistrationKidException {
    try {
      // Sends a profile update with a Gson setup tuned per element type, then translates service
      // errors into typed exceptions.
      RequestBuilder<ProfileResponse> builder = getUpdateProfileBuilder(swid, profileGuestBody);
      GsonBuilder gsonBuilder = new GsonBuilder();

      // Phone and Address adapters are registered on a builder that also serializes nulls, so
      // fields set to null elsewhere in the body are sent explicitly.
      gsonBuilder
          .registerTypeAdapter(Phone.class,
              new JsonSerializer<Phone>() {
                @Override
                public JsonElement serialize(Phone phone, Type typeOfSrc, JsonSerializationContext context) {
                  JsonElement jsonElement;
                  // A phone without a number goes through a fresh default Gson, which leaves out
                  // null fields; a phone with a number is written field by field below.
                  if (phone.getNumber() == null) {
                    Gson gson = new GsonBuilder().create();
                    jsonElement = gson.toJsonTree(phone);
                  } else {
                    JsonObject jObj = new JsonObject();
                    // Id is sent as null when it is empty or just repeats phoneGuid; for example
                    // id g1 with phoneGuid g1 gives a null Id, while id 7 with phoneGuid g1 keeps
                    // 7.
                    jObj.addProperty("Id", (Strings.isNullOrEmpty(phone.getId()) || phone.getId().equals(phone
                        .getPhoneGuid())) ? null : phone.getId());
                    // countryCode is written under internationalPrefix, the reverse of the copy
                    // made in getProfile.
                    jObj.addProperty("internationalPrefix", phone.getCountryCode());
                    jObj.addProperty("number", phone.getNumber());
                    jObj.addProperty("phoneGuid", phone.getPhoneGuid());
                    jObj.addProperty("preferred", phone.isPreferred());
                    jObj.addProperty("type", phone.getType());
                    jsonElement = jObj;
                  }
                  return jsonElement;
                }
              })
          .registerTypeAdapter(Address.class,
              new JsonSerializer<Address>() {
                @Override
                public JsonElement serialize(Address address, Type typeOfSrc, JsonSerializationContext context) {
                  JsonElement jsonElement;
                  // A new address (no id) leaves out null fields; an existing one is serialized
                  // with nulls, so cleared fields reach the service as explicit nulls.
                  if (address.getId() == null) {
                    Gson gson = new GsonBuilder().create();
                    jsonElement = gson.toJsonTree(address);
                  } else {
                    GsonBuilder tempGsonBuilder = new GsonBuilder();
                    tempGsonBuilder.serializeNulls();
                    jsonElement = tempGsonBuilder.create().toJsonTree(address);
                  }
                  return jsonElement;
                }
              }).serializeNulls();

      // Only updateProfile installs these serializers; updateSubscriptions sends the builder
      // exactly as getUpdateProfileBuilder returns it.
      builder.withRequestEncoder(new Encoder.GsonEncoder(gsonBuilder));

      // if there is at least one address validate the address
      List<Address> addresses = profileGuestBody.getAddresses();
      // Address validation is requested only when the body carries at least one address; a null or
      // empty list skips it.
      if (addresses != null && !addresses.isEmpty()) {
        builder.withParam("validateAddress", "true");
      }

      return builder.execute().payload;
    } catch (UnSuccessStatusException e) {
      // Decoded as GuestError because getUpdateProfileBuilder registers that error type; with no
      // error data the original exception is rethrown unchanged.
      GuestError error = (GuestError) e.error;

      if (error != null && error.getErrorData() != null) {
        List<String> inputNames = new ArrayList<>();
        // Collects every failing input name up front, since both the kid check and the address
        // check need the full list.
        for (ServiceError.ErrorEntry errorEntry : error.getErrorData().getErrors()) {
          inputNames.add(errorEntry.getInputName());
        }

        IncrementalRegistrationKidException incrementalRegistrationKidException = new
            IncrementalRegistrationKidException(inputNames);

        // the set of failing inputs that marks an incremental registration of a kid
        List<String> kidInputNames = incrementalRegistrationKidException.inputNames;
        // The kid case needs all four of the billing address, email, last name and family sites
        // inputs plus at least one of the two site terms inputs; for example those four with
        // WDW-NGE-TOU matches, but without profile.email it does not and the flow goes on to the
        // code checks.
        if (kidInputNames != null && kidInputNames.contains("profile.addresses.type.BILLING")
            && kidInputNames.contains("profile.email") && kidInputNames.contains("profile.lastName")
            && kidInputNames.contains("WDIGFamilySites")
            && (kidInputNames.contains("DLR-NGE-TOU") || kidInputNames.contains("WDW-NGE-TOU"))) {
          throw incrementalRegistrationKidException;
        }

        // Entries are scanned in order and the first filthy or in-use code throws; both take
        // precedence over address errors, which are checked only when no entry matched.
        for (ServiceError.ErrorEntry errorEntry : error.getErrorData().getErrors()) {
          if ("INVALID_VALUE_FILTHY".equals(errorEntry.getCode())) {
            throw new InvalidValueFilthyException();
          } else if ("INUSE_VALUE".equals(errorEntry.getCode())) {
            throw new UserAlreadyExistException();
          }
        }

        // Throws only for billing or shipping address problems; otherwise control reaches the
        // rethrow of the original exception.
        checkInvalidAddressException(inputNames);
      }

      throw e;
    }
  }

  private RequestBuilder<ProfileResponse> getUpdateProfileBuilder(String swid, GuestBody profileGuestBody) {
    // Shared by updateSubscriptions and updateProfile: a POST to the client-scoped guest profile
    // endpoint with guest authentication, GuestError as the error type, the environment language
    // and a fixed conversation header.
    RequestBuilder<ProfileResponse> builder = httpApiClient
        .post(environment.getProfileServiceBaseUrl(), ProfileResponse.class)
        .withGuestAuthentication().appendEncodedPath("v4/clients").appendPath(environment.getAuthzClientId())
        .appendEncodedPath("guests").appendPath(swid).appendEncodedPath("profile")
        .withErrorPayload(GuestError.class)
        .acceptsJson()
        .withParam("langPref", environment.getLanguageCode()).withHeader("X-Conversation-ID",
            "TemporalConversationId").withHeader("Content-Type", "*/*")
        .withBody(profileGuestBody)
        .withResponseDecoder(new Decoder.GsonDecoder());
    return builder;
  }

  /**
   * Rebuilds each address through AddressBuilder with only the country replaced, so the returned
   * list is always new and a null input gives an empty list rather than null.
   */
  private static List<Address> getAddressesForUnitedKingdomCountryCodeFixed(List<Address> profileAddresses) {
    List<Address> addressListFixed = new ArrayList<>();
    if (profileAddresses != null) {
      for (Address address : profileAddresses) {
        AddressBuilder addressBuilder = new Address.AddressBuilder(address);
        addressBuilder.setCountry(getProfileUnitedKingdomCountryCodeFixed(address.getCountry()));
        addressListFixed.add(addressBuilder.build());
      }
    }

    return addressListFixed;
  }

  /**
   * Maps UK to GB and returns any other value, including null, unchanged.
   */
  private static String getProfileUnitedKingdomCountryCodeFixed(String profileCountryCode) {
    return "UK".equals(profileCountryCode) ? "GB" :
        profileCountryCode;
  }

  @Override
  public void sendForgotPasswordEmail(String email, Date birthdate, String languageDomain,
      String languageCode) throws IOException, CredentialsException {
    // Only the lookup value is required; without a birth date the other body fields stay unset.
    checkNotNull(email, "The email cannot be null");
    ForgotPassBody body = new ForgotPassBody();
    body.lookupValue = email;

    // With a birth date the body also carries it as yyyy-MM-dd, marks the lookup as email when the
    // value contains @ and as mobile otherwise, and prefixes the language domain with the
    // environment domain.
    if (birthdate != null) {
      body.dateOfBirth = time.createFormatter("yyyy-MM-dd").format(birthdate);
      body.lookupValueType = email.contains("@") ? "email" : "mobile";
      body.domain = environment.getDomain() + languageDomain;

    }

    try {
      httpApiClient.post(environment.getProfileServiceBaseUrl(), Void.class)
          .withApiKey().withPublicAuthentication()
          .appendEncodedPath("v4/clients").appendPath(environment.getAuthzClientId())
          .appendEncodedPath("notification/recover-password").withErrorPayload(GuestError.class).withBody(body)
          .setJsonContentType().withParam("langPref", languageCode).execute();

    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      // INFORMATION_IS_ERROR means wrong credentials and is checked first; an INVALID_VALUE entry
      // whose input is lookupValue, in any letter case, means a bad email; any other error
      // rethrows.
      if (error != null) {
        if (error.getErrorByCode("INFORMATION_IS_ERROR") != null) {
          throw new WrongUserCredentialsException();
        }

        ErrorEntry errorEntry = error.getErrorByCode("INVALID_VALUE");
        if (errorEntry != null && "lookupValue".equalsIgnoreCase(errorEntry.getInputName())) {
          throw new InvalidEmailException();
        }
      }

      throw e;
    }
  }

  @Override
  public List<SecurityQuestion> getAllSecurityQuestions() throws IOException {
    // Reads the approved question list with public authentication; a null entries list is replaced
    // below so callers get an empty list.
    List<SecurityQuestion> questions = httpApiClient
        .get(environment.getProfileServiceBaseUrl(), SecurityQuestions.class)
        .withPublicAuthentication().appendEncodedPath("v4/approved-security-questions")
        .acceptsJson().setJsonContentType().execute().payload.entries;

    if (questions == null) {
      questions = Collections.emptyList();
    }

    return questions;
  }

  @Override
  public List<SecurityQuestion> getUserSelectedSecurityQuestions(String email) throws IOException {
    checkNotNull(email, "email cannot be null");

    // Looks up the user's chosen questions on the GRX base URL; the email is sent under the JSON
    // name id.
    SecurityQuestionsBody body = new SecurityQuestionsBody();
    body.userId = email;
    body.affiliate = "Disney";

    List<SecurityQuestion> questions = httpApiClient
        .post(environment.getGrxUrl(), UserSecurityQuestions.class)
        .withPublicAuthentication().appendEncodedPath("v1/security-questions/id")
        .withBody(body)
        .acceptsJson().setJsonContentType().execute().payload.securityQuestions;

    if (questions == null) {
      questions = Collections.emptyList();
    }

    return questions;
  }

  @Override
  public String verifySecurityQuestionsResponses(String email, Map<SecurityQuestion, String> questionResponseMap)
      throws IOException {
    checkNotNull(email);
    checkNotNull(questionResponseMap);

    SecurityQuestionsBody body = new SecurityQuestionsBody();
    body.userId = email;
    body.affiliate = "Disney";
    body.securityQuestionAnswers = new ArrayList<>();

    // One SecurityAnswer per map entry, in the map's iteration order; an empty map sends an empty
    // list.
    for (Entry<SecurityQuestion, String> entry : questionResponseMap.entrySet()) {
      SecurityAnswer securityAnswer = new SecurityAnswer(entry.getKey(), entry.getValue());
      body.securityQuestionAnswers.add(securityAnswer);
    }

    String urlParam = String
        .format("v1/auth-code/password-reset/submit-answers?applicationId=%s&affiliateName=Disney",
            "test");
    // The response is decoded as a raw JSONObject, and only changeCode.code is read from it.
    JSONObject resultPayload = httpApiClient.post(environment.getGrxUrl(),
        JSONObject.class)
        .withPublicAuthentication().appendEncodedPath(urlParam)
        .withBody(body)
        .acceptsJson().setJsonContentType().withResponseDecoder(new Decoder.JSONObjectDecoder()).execute().payload;

    // Returns the code only when both changeCode and its code key exist; otherwise the method
    // returns null.
    if (resultPayload.has("changeCode")) {
      JSONObject changeCode = resultPayload.optJSONObject("changeCode");

      if (changeCode.has("code")) {
        return changeCode.optString("code");
      }
    }
    return null;
  }

  @Override
  public void resetPassword(SecurityAnswer answer1, SecurityAnswer answer2, String email, String newPassword)
      throws IOException, CredentialsException {
    // The body keys both answers by their question code; the email goes in as lookupValue.
    ResetPassSecurityBody body = new ResetPassSecurityBody(email, newPassword, answer1, answer2);
    try {
      httpApiClient.put(environment.getProfileServiceBaseUrl(), Void.class).withApiKey()
          .withPublicAuthentication().appendEncodedPath("v4/clients")
          .appendPath(environment.getAuthzClientId())
          .appendEncodedPath("guests/change-password-security-answers").withBody(body)
          .withErrorPayload(GuestError.class).acceptsJson().setJsonContentType().execute();

    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      // Without a decoded GuestError there is nothing to map; otherwise processPasswordError may
      // throw a specific password exception, and if none applies the original exception is
      // rethrown.
      if (error == null) {
        throw e;
      }

      processPasswordError(error);
      throw e;
    }
  }

  @Override
  public void resetPassword(String pinCode, String newPassword, String swid, String domain,
      String langPref) throws IOException, PinCodeExpireException, InvalidValueFilthyException, CredentialsException {
    ResetPassPinCodeBody body = new ResetPassPinCodeBody();
    body.clickbackCode = pinCode;
    body.newPassword = newPassword;
    // The swid is wrapped in braces before sending, so abc becomes {abc}; the domain argument is
    // appended to the environment domain.
    body.swid = "{" + swid + "}";
    body.domain = environment.getDomain() + domain;

    try {
      httpApiClient.post(environment.getProfileServiceBaseUrl(), Void.class).withPublicAuthentication()
          .appendEncodedPath("v4/clients").appendPath(environment.getAuthzClientId())
          .appendEncodedPath("clickback/change-password").withBody(body).withErrorPayload(GuestError.class)
          .withParam("langPref", langPref).acceptsJson().setJsonContentType().execute();
    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      if (error == null) {
        throw e;
      }

      // Checks run in this order and the first hit throws: expired code, password same as other
      // fields, filthy value, then a generic invalid password for CHANGE_PASSWORD_FAILED or a
      // weak-password input error, and only then the specific codes in processPasswordError. So a
      // weak-password INVALID_VALUE on newPassword surfaces as InvalidPasswordException even when
      // a more specific code is also present.
      if (error.getErrorByCode("CHANG_PASSWORD_CODE_FAILURE") != null) {
        throw new PinCodeExpireException();
      }

      if (error.getErrorByCode("SAME_AS_OTHER_FIELDS") != null) {
        throw new PasswordSameAsOtherFieldsException();
      }

      if (error.getErrorByCode("INVALID_VALUE_FILTHY") != null) {
        throw new InvalidValueFilthyException();
      }

      if (error.getErrorByCode("CHANGE_PASSWORD_FAILED") != null || isWeakPassword(error)) {
        throw new InvalidPasswordException();
      }

      processPasswordError(error);
      throw e;
    }
  }

  @Override
  public void changePassword(String authToken, String email, String newPassword) throws IOException,
      CredentialsException {
    // All three arguments are required; the token is sent as a BEARER Authorization header on the
    // plain client rather than through OAuth handling.
    checkNotNull(authToken);
    checkNotNull(email);
    checkNotNull(newPassword);

    ResetPassBody body = new ResetPassBody(newPassword, email);

    try {
      httpClient.post(environment.getProfileServiceBaseUrl(), Void.class).appendEncodedPath("v4/clients")
          .appendPath(environment.getAuthzClientId()).appendEncodedPath("clickback-token/change-password")
          .withHeader("Authorization", "BEARER " + authToken).withBody(body)
          .withErrorPayload(GuestError.class).acceptsJson().setJsonContentType().execute();
    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      if (error == null) {
        throw e;
      }

      processPasswordError(error);
      throw e;
    }
  }

  @Override
  public RedeemResponse redeemCode(String code) throws IOException, InvalidRedeemTokenException {
    checkNotNull(code);

    RedeemResponse result = null;

    // Only clickbackCode is filled in this body; newPassword and loginValue stay null.
    ResetPassBody body = new ResetPassBody(code);
    try {

      result = httpApiClient.post(environment.getProfileServiceBaseUrl(), RedeemResponse.class)
          .withPublicAuthentication().appendEncodedPath("v4/clients").appendPath(environment.getAuthzClientId())
          .appendEncodedPath("clickback/redeem").withBody(body)
          .withErrorPayload(GuestError.class).acceptsJson().setJsonContentType().execute().payload;
    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      if (error == null) {
        throw e;
      }

      // An invalid or already used clickback token becomes InvalidRedeemTokenException; any other
      // error rethrows.
      if (error.getErrorByCode("AUTHORIZATION_INVALID_OR_USED_CLICKBACK_TOKEN") != null) {
        throw new InvalidRedeemTokenException();
      }
      throw e;
    }

    return result;
  }

  @Override
  public void updatePassword(String swid, String oldPassword, String newPassword)
      throws IOException, UserErrorHandler.InvalidValueFilthyException, CredentialsException {
    checkNotNull(oldPassword);
    checkNotNull(newPassword);
    try {
      UpdatePassBody body = new UpdatePassBody();
      body.password = oldPassword;
      body.newPassword = newPassword;
      httpApiClient.put(environment.getProfileServiceBaseUrl(), Void.class).withGuestAuthentication()
          .appendEncodedPath("v4/clients").appendPath(environment.getAuthzClientId())
          .appendEncodedPath("guests").appendPath(swid)
          .appendEncodedPath("change-password").withErrorPayload(GuestError.class)
          .withBody(body).acceptsJson().setJsonContentType().execute();

    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      if (error == null) {
        throw e;
      }

      // An INVALID_VALUE or INVALID_VALUE_PASSWORD_IS_ERROR entry on the password input means the
      // old password was wrong.
      ErrorEntry errorEntry = error.getErrorByCode("INVALID_VALUE");
      ErrorEntry errorEntryPassword = error.getErrorByCode("INVALID_VALUE_PASSWORD_IS_ERROR");

      // This check runs before processPasswordError, so an INVALID_VALUE on password becomes
      // InvalidOldPasswordException here even though isWeakPassword would also match it.
      if ((errorEntry != null && "password".equals(errorEntry.getInputName()))
          ||
          (errorEntryPassword != null && "password".equals(errorEntryPassword.getInputName()))) {
        throw new InvalidOldPasswordException();
      }

      if (error.getErrorByCode("INVALID_VALUE_FILTHY") != null) {
        throw new UserErrorHandler.InvalidValueFilthyException();
      }

      processPasswordError(error);
      throw e;
    }
  }

  /**
   * Maps password-rule codes to exceptions in a fixed priority, first match wins: phone-like, too
   * common, missing characters, size, profile information, then the generic weak-password test.
   * Returns normally when nothing matches, so every caller rethrows its original exception
   * afterwards.
   */
  private static void processPasswordError(GuestError error) throws UserErrorHandler
      .InvalidPasswordLikePhoneNumberException, UserErrorHandler.InvalidPasswordTooCommonsException,
      UserErrorHandler.InvalidPasswordMissingExpectedCharsException, UserErrorHandler.InvalidPasswordSizeException,
      UserErrorHandler.InvalidPasswordUsingProfileInformationException, UserErrorHandler.InvalidPasswordException {
    if (error.getErrorByCode("INVALID_VALUE_PASSWORD_LIKE_PHONE_NUMBER") != null) {
      throw new InvalidPasswordLikePhoneNumberException();
    } else if (error.getErrorByCode("INVALID_VALUE_PASSWORD_TOO_COMMON") != null) {
      throw new InvalidPasswordTooCommonsException();
    } else if (error.getErrorByCode("INVALID_VALUE_PASSWORD_MISSING_EXPECTED_CHARS") != null) {
      throw new InvalidPasswordMissingExpectedCharsException();
    } else if (error.getErrorByCode("INVALID_VALUE_PASSWORD_SIZE") != null) {
      throw new InvalidPasswordSizeException();
    } else if (error.getErrorByCode("INVALID_PASSWORD_USING_PROFILE_INFORMATION") != null) {
      throw new InvalidPasswordUsingProfileInformationException();
    } else if (isWeakPassword(error)) {
      throw new InvalidPasswordException();
    }
  }

  @Override
  public LoginResponse createNewAccount(String firstName, String lastName, String password, Calendar dob, String
      dobCountry, String defaultEmail, Map<String, Boolean>
      possibleSubscriptions, List<String> legalAssertions, List<Address> addresses)
      throws IOException, InvalidAddressException, InvalidValueFilthyException, CredentialsException {
    return createNewAccountInternal(firstName, lastName, password, dob, dobCountry, defaultEmail, possibleSubscriptions,
        legalAssertions, addresses);
  }

  private LoginResponse createNewAccountInternal(String firstName, String lastName, String password, Calendar dob,
      String dobCountry, String defaultEmail, Map<String, Boolean> possibleSubscriptions, List<String> legalAssertions,
      List<Address> addresses) throws IOException, InvalidAddressException, InvalidValueFilthyException,
      CredentialsException {
    try {
      // Starts from email login with the environment language; the birth date is formatted as
      // yyyy-MM-dd from the calendar's time.
      RegistrationRequest.RegistrationRequestBuilder requestBuilder = new RegistrationRequest
          .RegistrationRequestBuilder()
          .setFirstName(firstName).setLastName(lastName)
          .setPassword(password)
          .setDateOfBirth(time.createFormatter("yyyy-MM-dd").format(dob.getTime()))
          .setCountryCode(dobCountry)
          .setEmail(defaultEmail)
          .setLoginType(ProfileData.LoginType.EMAIL).setLanguagePreference(environment.getLanguageCode())
          .setAddresses(addresses);

      // A value without @ is treated as a mobile number: it becomes a single MOBILE phone and the
      // login type switches to MOBILE, while the same value is still set as the email.
      if (!defaultEmail.contains("@")) {
        List<Phone> phones = new ArrayList<>();
        Phone phone = new Phone(null, defaultEmail, "MOBILE", null);
        phones.add(phone);
        requestBuilder.setLoginType(ProfileData.LoginType.MOBILE).setPhones(phones);
      }

      // add subscriptions
      if (possibleSubscriptions != null && !possibleSubscriptions.isEmpty()) {
        // Each map entry becomes one Subscription from its key and flag; a null or empty map
        // leaves subscriptions unset.
        List<Subscription> subscriptions = new ArrayList<>();
        for (Entry<String, Boolean> entry : possibleSubscriptions.entrySet()) {
          Subscription subscription = new Subscription(entry.getKey(), entry.getValue());
          subscriptions.add(subscription);
        }

        requestBuilder.setSubscriptions(subscriptions);
      }

      // add accepted legal
      if (legalAssertions != null && !legalAssertions.isEmpty()) {
        // A null or empty list is left unset rather than sent empty.
        requestBuilder.setLegalAssertions(legalAssertions);
      }

      // call the registration
      return httpApiClient.post(environment
          .getProfileServiceBaseUrl(), LoginResponse.class)
          .withApiKey().withPublicAuthentication().appendEncodedPath("v4/clients")
          .appendPath(environment.getAuthzClientId()).appendEncodedPath("guests/register")
          .withBody(requestBuilder.build()).withParam("autogenerateUsername", "true")
          .withParam("autogeneratePassword", "false").withParam("validateAddress", "true")
          .withErrorPayload(GuestError.class).withResponseDecoder(new Decoder.GsonDecoder()).setJsonContentType()
          .execute().payload;
    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      if (error != null && error.getErrorData() != null) {
        List<String> inputNames = new ArrayList<>();
        // Entries are checked one at a time and the first one with a recognised code, or with a
        // failing password input, throws. Input names are gathered as the loop goes, so the
        // address check below sees the full list only because it runs after a loop that threw
        // nothing.
        for (ServiceError.ErrorEntry errorEntry : error.getErrorData().getErrors()) {
          inputNames.add(errorEntry.getInputName());

          // INUSE_VALUE is tested before the password codes, and a password input with any other
          // code falls through to the generic InvalidPasswordException.
          if ("INUSE_VALUE".equals(errorEntry.getCode())) {
            throw new UserAlreadyExistException();
          } else if ("INVALID_PASSWORD_USING_PROFILE_INFORMATION".equals(errorEntry.getCode())) {
            throw new InvalidPasswordUsingProfileInformationException();
          } else if ("INVALID_VALUE_PASSWORD_MISSING_EXPECTED_CHARS".equals(errorEntry.getCode())) {
            throw new InvalidPasswordMissingExpectedCharsException();
          } else if ("INVALID_VALUE_PASSWORD_TOO_COMMON".equals(errorEntry.getCode())) {
            throw new InvalidPasswordTooCommonsException();
          } else if ("INVALID_VALUE_FILTHY".equals(errorEntry.getCode())) {
            throw new InvalidValueFilthyException();
          } else if ("INVALID_VALUE_PASSWORD_SIZE".equals(errorEntry.getCode())) {
            throw new InvalidPasswordSizeException();
          } else if ("INVALID_VALUE_PASSWORD_LIKE_PHONE_NUMBER".equals(errorEntry.getCode())) {
            throw new InvalidPasswordLikePhoneNumberException();
          } else if ("password".equals(errorEntry.getInputName()) || "profile.authCredential.password".equals(
                  errorEntry.getInputName())) {
            throw new InvalidPasswordException();
          }
        }

        checkInvalidAddressException(inputNames);
      }

      throw e;
    }
  }

  @Override
  public void updateSecurityQuestions(String swid, SecurityAnswers securityAnswers) throws IOException,
      UserErrorHandler.SameAnswerException {

    checkNotNull(swid);
    checkNotNull(securityAnswers);

    try {
      // The body is only the answers list taken from SecurityAnswers; no GuestError type is
      // registered, so the catch treats the error payload as a ServerError.
      httpApiClient.post(environment.getProfileServiceBaseUrl(), Void.class).withGuestAuthentication()
          .appendEncodedPath("v4/guests").appendPath(swid).appendEncodedPath("security-questions")
          .withBody(securityAnswers.getSecurityQuestionAnswers())
          .acceptsJson().setJsonContentType().execute();

    } catch (UnSuccessStatusException e) {
      // Any payload that is not a ServerError counts as absent and the original exception is
      // rethrown; a SAME_ANSWER_FOR_MULTIPLE_QUES system code anywhere in the list throws
      // SameAnswerException.
      ServerError sError = e.error instanceof ServerError ? (ServerError) e.error : null;

      if (sError != null) {
        for (ServerError.Error error : sError.getErrors()) {
          if ("SAME_ANSWER_FOR_MULTIPLE_QUES".equals(error
              .systemErrorCode)) {
            throw new UserErrorHandler.SameAnswerException();
          }
        }
      }
      throw e;
    }

  }

  @Override
  public List<Avatar> getAllAvatars(String destination) throws IOException {
    // Lists avatars under the given destination from the public finder service; the attributes
    // value is passed through URLUtils.urlEncode before being added.
    AvatarEntries result = httpApiClient.get(environment.getServiceBaseUrl(), AvatarEntries.class)
        .withPublicAuthentication()
        .appendEncodedPath("finder-service/public/finder/list/ancestor")
        .appendEncodedPath(destination)
        .withResponseDecoder(new Decoder.GsonDecoder())
        .withParam("region", environment.getRegion())
        .withParam("filters", "Avatar")
        .withParam("mobile", "true")
        .withParam("attributes", URLUtils.urlEncode("Avatar(media,descriptions)"))
        .setJsonContentType().acceptsJson().execute().payload;
    // Avatars removed by filterDefaultEmptyAvatars are excluded, and the rest are rewrapped so the
    // plain list can be returned.
    return new AvatarEntries(result.filterDefaultEmptyAvatars()).getEntries();
  }

  @Override
  public void updateAvatar(String swid, String avatarId) throws JSONException, IOException {
    checkNotNull(swid, "The swid cannot be null");
    checkNotNull(avatarId, "The avatarId cannot be null");

    // The same id fills both avatarId and favoriteCharacterId, and the body is sent as a JSON
    // string built with org.json.
    JSONObject body = new JSONObject();
    body.put("avatarId", avatarId);
    body.put("favoriteCharacterId", avatarId);
    httpApiClient.post(environment.getProfileServiceBaseUrl(), Void.class)
        .withGuestAuthentication()
        .appendEncodedPath("v4/guests").appendPath(swid).appendEncodedPath("preference")
        .withBody(body.toString())
        .acceptsJson().setJsonContentType().execute();
  }

  @Override
  public ClientConfiguration getClientConfiguration(String countryCode) throws IOException {

    RequestBuilder<ClientConfiguration> requestBuilder =
        httpApiClient.get(environment.getProfileServiceBaseUrl(), ClientConfiguration.class)
            .withPublicAuthentication().appendEncodedPath("v4/clients")
            .appendPath(environment.getAuthzClientId()).appendEncodedPath("configuration/site")
            .withResponseDecoder(new Decoder.GsonDecoder()).withErrorPayload(GuestError.class).acceptsJson();

    // countryCode is optional; null leaves the query parameter out.
    if (countryCode != null) {
      requestBuilder.withParam("countryCode", countryCode);
    }

    return requestBuilder.execute().payload;
  }

  @Override
  public VerifyCodeResponse verifyCode(String phoneProfile, String pinCode, Date birthDate)
      throws IOException, PinCodeExpireException {
    VerifyCodeBody body = new VerifyCodeBody();
    // The birth date is formatted as yyyy-MM-dd and sent with the mobile value and pin.
    body.dateOfBirth = time.createFormatter("yyyy-MM-dd").format(birthDate);
    body.mobile = phoneProfile;
    body.pin = pinCode;

    try {
      return httpApiClient.post(environment.getProfileServiceBaseUrl(), VerifyCodeResponse.class)
          .withPublicAuthentication().appendEncodedPath("v4/clients").appendPath(environment.getAuthzClientId())
          .appendEncodedPath("notification/recover-password/verify").withErrorPayload(GuestError.class).withBody(body)
          .acceptsJson().setJsonContentType().execute().payload;

    } catch (UnSuccessStatusException e) {
      GuestError error = (GuestError) e.error;

      // Both an expired pin and INFORMATION_IS_ERROR are reported as PinCodeExpireException;
      // anything else rethrows.
      if (error != null &&
          (error.getErrorByCode("PINCODE_EXPIRE") != null || error.getErrorByCode("INFORMATION_IS_ERROR") != null)) {
        throw new PinCodeExpireException();
      }

      throw e;
    }
  }

  /**
   * True when an INVALID_VALUE entry names password or newPassword; if not, the same test is
   * applied to a FORMAT_ERROR entry. For example, INVALID_VALUE on email together with
   * FORMAT_ERROR on newPassword returns true.
   */
  private static boolean isWeakPassword(GuestError error) {
    ErrorEntry errorEntry = error.getErrorByCode("INVALID_VALUE");
    if (errorEntry != null &&
        ("password".equals(errorEntry.getInputName()) || "newPassword".equals(errorEntry.getInputName()))) {
      return true;
    } else {
      errorEntry = error.getErrorByCode("FORMAT_ERROR");
      return errorEntry != null &&
          ("password".equals(errorEntry.getInputName()) || "newPassword".equals(errorEntry.getInputName()));
    }
  }

  /**
   * Builds the exception from all input names and lets it classify them; it is thrown only for
   * billing or shipping address errors, else the method returns so the caller can rethrow.
   */
  private static void checkInvalidAddressException(List<String> inputNames) throws InvalidAddressException {
    InvalidAddressException invalidAddressException = new InvalidAddressException(inputNames);
    if (invalidAddressException.isBillingAddressError() || invalidAddressException.isShippingAddressError()) {
      throw invalidAddressException;
    }
  }

  @Override
  public UserApiClient noCache() {
    // Always throws; this implementation has no uncached variant.
    throw new UnsupportedOperationException("Illegal use of method!");
  }

  /**
   * For gson
   */
  class ManagedGuestAffiliations {
    /**
     * Gson holder for the managed-guests response; a missing entries array leaves this null, which
     * the caller turns into an empty list.
     */
    List<ManagedGuestAffiliation> entries;
  }

  /**
   * Gson holder for the approved security questions response.
   */
  private static class SecurityQuestions {
    private List<SecurityQuestion> entries;
  }

  /**
   * Gson holder for the GRX lookup of a user's chosen questions.
   */
  private static class UserSecurityQuestions {
    private List<SecurityQuestion> securityQuestions;
  }

  /**
   * Recovery request body; lookupValue is always set, the other fields only when a birth date is
   * given.
   */
  private static final class ForgotPassBody {
    String lookupValue;
    String dateOfBirth;
    String lookupValueType;
    String domain;
  }

  /**
   * Body for the security-answer reset; field names are the JSON keys.
   */
  private static final class ResetPassSecurityBody {
    String lookupValue;
    String newPassword;
    Map<String, String> securityAnswers;

    public ResetPassSecurityBody(String email, String password, SecurityAnswer answer1, SecurityAnswer answer2) {
      this.lookupValue = email;
      this.newPassword = password;
      securityAnswers = new HashMap<>();
      // The answers go into a HashMap keyed by question code, so two answers with the same code
      // collapse into one entry, the second overwriting the first.
      securityAnswers.put(answer1.getQuestionCode(), answer1.getAnswer());
      securityAnswers.put(answer2.getQuestionCode(), answer2.getAnswer());
    }

  }

  /**
   * Body for the pin-code reset; swid arrives already wrapped in braces from resetPassword.
   */
  private static final class ResetPassPinCodeBody {
    String clickbackCode; // pin code
    String newPassword;
    String swid;
    String domain;
  }

  /**
   * Shared by changePassword (new password and login value) and redeemCode (clickback code only);
   * each constructor leaves the other fields null.
   */
  private static final class ResetPassBody {
    String newPassword;
    String loginValue;
    String clickbackCode;

    ResetPassBody(String password, String email) {
      this.newPassword = password;
      this.loginValue = email;
    }

    ResetPassBody(String pinCode) {
      this.clickbackCode = pinCode;
    }
  }

  /**
   * Shared by both GRX calls; securityQuestionAnswers is filled only by
   * verifySecurityQuestionsResponses.
   */
  private static final class SecurityQuestionsBody {
    String affiliate;
    @SerializedName("id")
    String userId;
    List<SecurityAnswer> securityQuestionAnswers;
  }

  /**
   * Implements GuestBody so it can go through getUpdateProfileBuilder; the list is sent under
   * marketing.
   */
  private static final class SubscriptionsGuestBody implements GuestBody {

    @SerializedName("marketing")
    List<Subscription> subscriptions;

    public SubscriptionsGuestBody(List<Subscription> subscriptions) {
      this.subscriptions = subscriptions;
    }
  }

  /**
   * Old and new password for the guest change-password PUT.
   */
  private static final class UpdatePassBody {
    String password;
    String newPassword;

  }

  /**
   * Body for pin verification; field names are the JSON keys.
   */
  private static final class VerifyCodeBody {
    String dateOfBirth;
    String mobile;
    String pin;
  }
}
