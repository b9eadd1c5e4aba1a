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
                                 final String languageDomain,
                                 final String languageCode)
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
     * Set a new password, the answers must match the user's security questions
     *
     * @param answer1
     * @param answer2
     * @param email       the user's email or mobile number
     * @param newPassword the new password to set for the user
     */
    void resetPassword(SecurityAnswers.SecurityAnswer answer1, SecurityAnswers.SecurityAnswer answer2,
                       String email, String newPassword) throws IOException, CredentialsException;

    /**
     * Reset password
     *
     * @param pinCode     the code from the email link or the PIN code to verify the user
     * @param newPassword the new password to set for the user
     * @param swid        the user's swid, without braces
     * @param domain      the language domain
     * @param langPref    the language code
     */
    void resetPassword(String pinCode, String newPassword,
                       String swid, String domain, String langPref)
            throws IOException, PinCodeExpireException, InvalidValueFilthyException, CredentialsException;

    /**
     * Verify the PIN code that was sent to user's mobile
     *
     * @param phoneProfile the user's mobile number
     * @param pinCode      the PIN code to verify the user
     * @param birthDate    the user's birth date
     */
    VerifyCodeResponse verifyCode(String phoneProfile, String pinCode, Date birthDate) throws IOException, PinCodeExpireException;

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
    void changePassword(String authToken, String email, String newPassword)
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
     * @param firstName     the first name (required not null)
     * @param lastName      the last name (required not null)
     * @param password      the password of the user
     * @param birthDate     the user or managed guest birthday
     * @param country       the ISO 3166-1 country code of the user (required not null)
     * @param email         the email address (or mobile number) of the user
     * @param opts          properties to opt in language emails,text messages,SMS
     * @param legalAssertions the codes of the accepted legal documents
     * @param addresses     the user addresses (must be one of the type BILLING, SHIPPING)
     * @return the authentication tokens for the newly created user
     */
    LoginResponse createNewAccount(String firstName,
                                   String lastName,
                                   String password,
                                   Calendar birthDate,
                                   String country,
                                   String email,
                                   Map<String, Boolean> opts,
                                   List<String> legalAssertions,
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
