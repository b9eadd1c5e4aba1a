package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.authentication.model.LoginResponse;
import com.evtetec.wdpro.midichlorian.CacheContextModifier;
import com.evtetec.wdpro.midichlorian.annotations.CacheEvict;
import com.evtetec.wdpro.midichlorian.annotations.Cacheable;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.CompactProfile;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.ProfileGuestBody;
import com.evtetec.wdpro.service.model.ProfileResponse;
import com.evtetec.wdpro.service.model.RedeemResponse;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.service.model.VerifyCodeResponse;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public interface UserApiClient extends CacheContextModifier<UserApiClient>, UserErrorHandler {

    @Cacheable
    CompactProfile getCompactProfile(String swid) throws IOException;

    @Cacheable
    ClientConfiguration getClientConfiguration(String swid) throws IOException;

    /**
     * PaymentApiClientImpl reads this when creating a charge account, so a cached profile may be
     * used there.
     */
    @Cacheable
    Profile getProfile(String swid) throws IOException;

    /**
     * Section for managed Guests
     */
    @Cacheable
    List<ManagedGuestAffiliation> getManagedGuestsAffiliations(final String swid, final String nextPageKey)
            throws IOException;

    /**
     * Return all available avatars.
     *
     * @return a list of all available avatars.
     */
    @Cacheable
    List<Avatar> getAllAvatars(final String swid) throws IOException;

    /**
     * Declares JSONException as well as IOException, so callers must handle both.
     */
    @CacheEvict
    void updateAvatar(final String swid, final String avatarId) throws JSONException, IOException;

    List<SecurityQuestion> getAllSecurityQuestions() throws IOException;

    List<SecurityQuestion> getUserSelectedSecurityQuestions(String swid) throws IOException;

    void sendForgotPasswordEmail(final String email,
                                 final Date birthDate,
                                 final String swid,
                                 final String clientId)
            throws IOException, CredentialsException;

    /**
     * Verify the given security question answers are correct
     *
     * @param swid
     * @param questionsResponses A key is one of the security questions set by the user. The value is the user's answer
     *                           to the addSecurityQuestion question. The String values are not escaped.
     * @return Returns the token to be used when calling reset password to reset the password. The user must be authorized
     * to the account before sending the token
     * @throws IOException
     */
    String verifySecurityQuestionsResponses(String swid, Map<SecurityQuestion, String> questionsResponses)
            throws IOException;

    /**
     * Set a new password, must match the verification token
     *
     * @param answer1
     * @param answer2
     * @param token
     * @param swid
     */
    void resetPassword(SecurityAnswers.SecurityAnswer answer1, SecurityAnswers.SecurityAnswer answer2,
                       String token, String swid) throws IOException, CredentialsException;

    /**
     * Reset password
     *
     * @param token           the token from the email link to verify the user
     * @param pinCode         the PIN code to verify the user
     * @param newPassword     the new password to set for the user
     * @param confirmPassword a second password for verification
     * @param userTime        the user's current time
     */
    void resetPassword(String token, String pinCode,
                       String newPassword, String confirmPassword, String userTime)
            throws IOException, PinCodeExpireException, InvalidValueFilthyException, CredentialsException;

    /**
     * Verify the token that was sent to user's email
     *
     * @param token    the token from the email link to verify the user
     * @param swid
     * @param date
     */
    VerifyCodeResponse verifyCode(String token, String swid, Date date) throws IOException, PinCodeExpireException;

    /**
     * Updates the security question answers for the given swid
     *
     * @param swid The id number representing the user
     * @param answers the new security answers
     */
    @CacheEvict
    void updateSecurityQuestions(String swid, SecurityAnswers answers)
            throws IOException, SameAnswerException;

    /**
     * Can also throw InvalidValueFilthyException, which is not a CredentialsException and needs
     * its own catch.
     */
    void updatePassword(String swid, String currentPassword, String newPassword)
            throws CredentialsException, IOException, InvalidValueFilthyException;

    /**
     * Unlike updatePassword, this declares no InvalidValueFilthyException.
     */
    void changePassword(String swid, String currentPassword, String newPassword)
            throws IOException, CredentialsException;

    @CacheEvict
    ProfileResponse updateSubscriptions(String swid, List<Subscription> subscriptions)
            throws IOException;

    /**
     * Catching CredentialsException here covers only UserAlreadyExistException.
     * InvalidAddressException, InvalidValueFilthyException and IncrementalRegistrationKidException
     * extend Exception directly and need their own handlers.
     */
    @CacheEvict
    ProfileResponse updateProfile(String swid, ProfileGuestBody guestBody)
            throws IOException, InvalidAddressException,
            InvalidValueFilthyException, UserAlreadyExistException, IncrementalRegistrationKidException;

    /**
     * @param email         the email address of the user
     * @param password      the password of the user
     * @param firstName     the first name (required not null)
     * @param birthDate     the user or managed guest birthday
     * @param lastName      the last name (required not null)
     * @param country       the ISO 3166-1 country code of the user (required not null)
     * @param opts          properties to opt in language emails,text messages,SMS
     * @param locations     the locations
     * @param addresses     the user addresses (must be one of the type BILLING, SHIPPING)
     * @return the authentication tokens for the newly created user
     */
    LoginResponse createNewAccount(String email,
                                   String password,
                                   String firstName,
                                   Calendar birthDate,
                                   String lastName,
                                   String country,
                                   Map<String, Boolean> opts,
                                   List<String> locations,
                                   List<Address> addresses)
            throws IOException, InvalidAddressException, InvalidValueFilthyException, CredentialsException;

    /**
     * Cached like the other swid-based reads, and also keyed by an idType argument.
     */
    @Cacheable
    Affiliations getAffiliations(String swid, String idType) throws IOException;

    /**
     * Redeem the given token
     */
    RedeemResponse redeemCode(final String token) throws IOException, InvalidRedeemTokenException;

}
