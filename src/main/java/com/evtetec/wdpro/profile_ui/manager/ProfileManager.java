/*
 * Declares the account and profile operations the UI can trigger, from login, logout and SSO
 * checks through registration, password resets, and profile, avatar and subscription updates,
 * together with the event type each one returns. Every event extends ResponseEvent and adds public
 * flags that name specific server rejections, so a receiver can show a targeted message rather
 * than a generic failure. Password rejections are reported through the InvalidPasswordState
 * setters, which CreateAccountDataEvent and SavePasswordEvent implement, and SavePasswordEvent is
 * the base for the update, reset and account-settings events. AffiliationsEvent and
 * UpdateAccountSettingsEvent replace the inherited success check with their own rules.
 */
package com.evtetec.wdpro.profile_ui.manager;

import com.evtetec.wdpro.midichlorian.annotations.UIEvent;
import com.evtetec.wdpro.profile_ui.model.adapter_items.UiAvatar;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.service.model.Address;
import com.evtetec.wdpro.service.model.Affiliations;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.service.model.ClientConfiguration;
import com.evtetec.wdpro.service.model.ManagedGuestAffiliation;
import com.evtetec.wdpro.service.model.PersonName;
import com.evtetec.wdpro.service.model.Phone;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.RedeemResponse;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.service.model.Subscription;
import com.evtetec.wdpro.service.model.VerifyCodeResponse;
import com.google.common.base.Optional;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ProfileManager {

    /**
     * Gives events a common way to be marked with a specific password rejection, so code that maps
     * a rejection onto an event can work with either CreateAccountDataEvent or any
     * SavePasswordEvent; each implementation shown only turns the matching flag on and never
     * clears it.
     */
    public interface InvalidPasswordState {
        void setInvalidOldPassword();

        void setInvalidPassword();

        void setInvalidPasswordLikePhoneNumber();

        void setInvalidPasswordPasswordMissingExpectedChars();

        void setInvalidPasswordSize();

        void setInvalidPasswordTooCommon();

        void setInvalidPasswordUsingProfileInformation();

        void setSameAsOtherField();
    }

    /**
     * Returns an SSOLoginDataEvent whose isSsoRequired flag is fixed at construction, alongside
     * the ordinary login flags it inherits.
     */
    @UIEvent
    SSOLoginDataEvent checkSSOAuthentication();

    /**
     * Subscriptions map a key to an opt-in boolean and affiliations are passed as plain strings;
     * the outcome comes back in CreateAccountDataEvent, whose flags such as alreadyTaken,
     * invalidAddress and the password flags name the reason for a rejection.
     */
    @UIEvent
    CreateAccountDataEvent createNewAccount(String email, String password, String firstName, Calendar dateOfBirth, String lastName, String zipCode, Map<String, Boolean> subscriptions, List<String> affiliations, Address address);

    @UIEvent
    FetchAllAvatarsEvent fetchAllAvatars();

    @UIEvent
    ProfileDataEvent fetchProfile(String swid);

    @UIEvent
    SecurityQuestionsEvent fetchSecurityQuestionsList();

    @UIEvent
    FetchSecurityQuestionsEvent fetchSelectedSecurityQuestions(String email);

    @UIEvent
    FetchClientConfigurationEvent getClientConfiguration(String clientId);

    @UIEvent
    AffiliationsEvent loadUserAffiliationsData(String swid);

    @UIEvent
    LoginDataEvent loginUser(String username, String password);

    @UIEvent
    LogoutDataEvent logoutUser();

    @UIEvent
    LogoutDataEvent logoutUserFromCurrentApp();

    /**
     * Four ways to reset a password are declared, differing in proof: two security answers with
     * the swid, an email code with a RedeemResponse, a username with pin code, code and token, or
     * an emailed code checked against date of birth and zip code; all report through
     * ResetPasswordEvent.
     */
    @UIEvent
    ResetPasswordEvent resetPassword(SecurityAnswers.SecurityAnswer securityAnswer1, SecurityAnswers.SecurityAnswer securityAnswer2, String swid, String newPassword);

    @UIEvent
    ResetPasswordEvent resetPassword(String email, String code, RedeemResponse redeemResponse);

    @UIEvent
    ResetPasswordEvent resetPassword(String username, String pinCode, String code, String token, String email);

    @UIEvent
    ResetPasswordEvent resetPasswordViaEmail(String code, Date dateOfBirth, String zipCode, String email);

    @UIEvent
    UpdateAccountEvent updateAccountRequest(Profile profile, String firstName, Address address, Address billingAddress, Phone phone, Phone extraPhone, String newPassword);

    @UIEvent
    UpdateAccountSettingsEvent updateAccountSettings(String accountSettings, Profile profile, String zipCode, String newEmail, String newPassword, SecurityAnswers securityAnswers);

    @UIEvent
    UpdateAvatarEvent updateAvatar(String swid, UiAvatar newAvatar);

    /**
     * Each personal field arrives as an Optional so the caller can leave any of them absent, while
     * loginRequisites and the affiliations list are plain arguments; the returned
     * IncrementalRegistrationEvent adds kid-user and same-answer flags to the UpdateAccountEvent
     * ones.
     */
    @UIEvent
    IncrementalRegistrationEvent updateIncrementalRegistration(LoginRequisites loginRequisites, Optional<PersonName> name, Optional<Calendar> dateOfBirth, Optional<String> email, Optional<SecurityAnswers> securityAnswers, Optional<Boolean> optIn, Optional<Map<String, Boolean>> subscriptions, Optional<Address> address, List<String> affiliations);

    @UIEvent
    UpdatePasswordEvent updatePassword(String email, String code, String swid);

    @UIEvent
    UpdateProfileEvent updateProfile(Profile profile, String firstName, String lastName, String email, String newPassword, String zipCode, String phoneNumber);

    @UIEvent
    UpdateSubscriptionsEvent updateSubscriptions(String swid, List<Subscription> subscriptions);

    @UIEvent
    VerifyCodeEvent verifyCode(String username, String password, Date dateOfBirth);

    @UIEvent
    VerifySecurityQuestionsResponsesEvent verifySecurityQuestionsResponses(String keepPasswordSecure, Map<SecurityQuestion, String> answers);

    /**
     * Holds three separately loaded results, avatars, managed-guest affiliations and the user's
     * own affiliations, each with its own error slot.
     */
    public static final class AffiliationsEvent extends ResponseEvent<Void> {
        public List<Avatar> avatarList;
        Throwable errorAvatarList;
        Throwable errorGuestAffiliations;
        Throwable errorUserAffiliations;
        public List<ManagedGuestAffiliation> guestAffiliations;
        public Affiliations userAffiliations;

        /**
         * Only errorUserAffiliations decides success: with errorAvatarList set but
         * errorUserAffiliations null, this returns true, and the inherited check is not consulted.
         */
        @Override
        public final boolean isSuccess() {
            return this.errorUserAffiliations == null;
        }
    }

    /**
     * Unlike in SavePasswordEvent, invalidOldPassword, invalidPassword and sameAsOtherField are
     * private here, so outside this class they can only be set, through the InvalidPasswordState
     * setters, while the other password flags are public fields.
     */
    public static final class CreateAccountDataEvent extends ResponseEvent<String> implements InvalidPasswordState {
        public boolean alreadyTaken;
        public boolean errorLoggingIn;
        public boolean invalidAddress;
        private boolean invalidOldPassword;
        private boolean invalidPassword;
        public boolean invalidPasswordLikePhoneNumber;
        public boolean invalidPasswordPasswordMissingExpectedChars;
        public boolean invalidPasswordSize;
        public boolean invalidPasswordTooCommon;
        public boolean invalidPasswordUsingProfileInformation;
        public boolean invalidValueFilthy;
        private boolean sameAsOtherField;

        @Override
        public final void setInvalidOldPassword() {
            this.invalidOldPassword = true;
        }

        @Override
        public final void setInvalidPassword() {
            this.invalidPassword = true;
        }

        @Override
        public final void setInvalidPasswordUsingProfileInformation() {
            this.invalidPasswordUsingProfileInformation = true;
        }

        @Override
        public final void setInvalidPasswordPasswordMissingExpectedChars() {
            this.invalidPasswordPasswordMissingExpectedChars = true;
        }

        @Override
        public final void setInvalidPasswordTooCommon() {
            this.invalidPasswordTooCommon = true;
        }

        @Override
        public final void setSameAsOtherField() {
            this.sameAsOtherField = true;
        }

        @Override
        public final void setInvalidPasswordLikePhoneNumber() {
            this.invalidPasswordLikePhoneNumber = true;
        }

        @Override
        public final void setInvalidPasswordSize() {
            this.invalidPasswordSize = true;
        }
    }

    /**
     * Left non-final so IncrementalRegistrationEvent can reuse the address and existing-account
     * flags.
     */
    public static class UpdateAccountEvent extends ResponseEvent<Void> {
        public boolean existingAccount;
        public boolean invalidBillingAddress;
        public boolean invalidShippingAddress;
        public boolean invalidValueFilthy;
    }

    public static final class UpdateAvatarEvent extends ResponseEvent<Void> {
    }

    public static final class UpdateProfileEvent extends ResponseEvent<Void> {
        public boolean invalidValueFilthy;
    }

    public static final class UpdateSubscriptionsEvent extends ResponseEvent<Void> {
        public boolean isSubscriptionPending;
    }

    public static final class VerifyCodeEvent extends ResponseEvent<VerifyCodeResponse> {
        public boolean pinCodeExpired;
    }

    public static final class VerifySecurityQuestionsResponsesEvent extends ResponseEvent<String> {
    }

    public static final class FetchAllAvatarsEvent extends ResponseEvent<List<UiAvatar>> {
    }

    public static final class FetchClientConfigurationEvent extends ResponseEvent<ClientConfiguration> {
    }

    public static final class FetchSecurityQuestionsEvent extends ResponseEvent<List<SecurityQuestion>> {
    }

    /**
     * Inherits existingAccount, the two address flags and invalidValueFilthy from
     * UpdateAccountEvent and adds two incremental-registration rejections.
     */
    public static final class IncrementalRegistrationEvent extends UpdateAccountEvent {
        public boolean incrementalRegistrationKidUser;
        public boolean sameAnswers;
    }

    /**
     * Non-final because SSOLoginDataEvent extends it; the boolean fields name distinct login
     * refusals, and loginRequisites has the same type that updateIncrementalRegistration takes as
     * input.
     */
    public static class LoginDataEvent extends ResponseEvent<String> {
        public boolean accountLocked;
        public boolean accountSecurityLocked;
        public boolean gatedAgeBand;
        public LoginRequisites loginRequisites;
        public boolean wrongCredentials;
    }

    public static final class LogoutDataEvent extends ResponseEvent<Void> {
    }

    public static final class ProfileDataEvent extends ResponseEvent<Profile> {
    }

    /**
     * Adds email rejections on top of the password flags; UpdateAccountSettingsEvent builds on it.
     */
    public static class SaveAccountEvent extends SavePasswordEvent {
        public boolean emailAlreadyUsed;
        public boolean invalidEmail;
    }

    /**
     * Shared base for the password-saving events: UpdatePasswordEvent, ResetPasswordEvent and,
     * through SaveAccountEvent, UpdateAccountSettingsEvent.
     */
    public static class SavePasswordEvent extends ResponseEvent<Void> implements InvalidPasswordState {
        public boolean invalidOldPassword;
        /**
         * Unlike its siblings, this field is package-private. Code outside this package can only
         * set it through setInvalidPassword.
         */
        boolean invalidPassword;
        public boolean invalidPasswordLikePhoneNumber;
        public boolean invalidPasswordPasswordMissingExpectedChars;
        public boolean invalidPasswordSize;
        public boolean invalidPasswordTooCommon;
        public boolean invalidPasswordUsingProfileInformation;
        public boolean invalidValueFilthy;
        public boolean sameAsOtherField;

        @Override
        public final void setInvalidPassword() {
            this.invalidPassword = true;
        }

        @Override
        public final void setInvalidOldPassword() {
            this.invalidOldPassword = true;
        }

        @Override
        public final void setInvalidPasswordUsingProfileInformation() {
            this.invalidPasswordUsingProfileInformation = true;
        }

        @Override
        public final void setInvalidPasswordPasswordMissingExpectedChars() {
            this.invalidPasswordPasswordMissingExpectedChars = true;
        }

        @Override
        public final void setInvalidPasswordTooCommon() {
            this.invalidPasswordTooCommon = true;
        }

        @Override
        public final void setInvalidPasswordLikePhoneNumber() {
            this.invalidPasswordLikePhoneNumber = true;
        }

        @Override
        public final void setInvalidPasswordSize() {
            this.invalidPasswordSize = true;
        }

        @Override
        public final void setSameAsOtherField() {
            this.sameAsOtherField = true;
        }
    }

    /**
     * ssoRequired is final and set only by the constructor, so unlike the inherited public flags
     * it cannot change after creation.
     */
    public static final class SSOLoginDataEvent extends LoginDataEvent {
        private final boolean ssoRequired;

        public SSOLoginDataEvent(boolean ssoRequired) {
            this.ssoRequired = ssoRequired;
        }

        public final boolean isSsoRequired() {
            return this.ssoRequired;
        }
    }

    public static final class SecurityQuestionsEvent extends ResponseEvent<List<SecurityQuestion>> {
    }

    /**
     * Collects the results of several settings changes at once, each with its own error field, so
     * email, password and security-question failures can be reported together.
     */
    public static final class UpdateAccountSettingsEvent extends SaveAccountEvent {
        public String errorDescription;
        /**
         * errorEmail is private and set through setErrorEmail, whereas errorPassword and
         * errorQuestions are package-private and assigned directly from this package.
         */
        private Throwable errorEmail;
        Throwable errorPassword;
        Throwable errorQuestions;
        public boolean sameAnswers;

        public final void setErrorEmail(Throwable errorEmail) {
            this.errorEmail = errorEmail;
        }

        @Override
        public final boolean isSuccess() {
            // Success requires all three error fields to be null and every rejection flag,
            // inherited or own, to be false; errorDescription is not checked and the inherited
            // check is not consulted. Example: errorEmail null but invalidPasswordSize true gives
            // false. invalidPassword is readable here because this class shares
            // SavePasswordEvent's package.
            boolean successful = this.errorEmail == null && this.errorPassword == null && this.errorQuestions == null && !this.emailAlreadyUsed && !this.invalidEmail && !this.invalidPassword && !this.invalidOldPassword && !this.sameAnswers && !this.invalidValueFilthy && !this.invalidPasswordLikePhoneNumber && !this.invalidPasswordSize && !this.invalidPasswordPasswordMissingExpectedChars && !this.invalidPasswordTooCommon && !this.invalidPasswordUsingProfileInformation && !this.sameAsOtherField;
            return successful;
        }
    }

    public static final class UpdatePasswordEvent extends SavePasswordEvent {
    }

    /**
     * Extends SavePasswordEvent directly, so invalidEmail is declared here rather than inherited
     * from SaveAccountEvent; redeemResponse has the type that the resetPassword overload taking an
     * email and code accepts.
     */
    public static final class ResetPasswordEvent extends SavePasswordEvent {
        public boolean invalidEmail;
        public boolean isPinCodeExpired;
        public RedeemResponse redeemResponse;
        public boolean redeemTokenInvalid;
        public boolean wrongSecurityQuestionAnswer;
        public boolean wrongUserCredentials;
    }
}
