package com.evtetec.wdpro.service.business;

import java.util.List;

/**
 * Holds the exception types the user API throws; classes nested in an interface are implicitly
 * public and static.
 */
public interface UserErrorHandler {

    /**
     * Left non-final so the credential-related exceptions below can share it as a single catch
     * type.
     */
    class CredentialsException extends Exception { }

    /**
     * Exception thrown during the create/update account flow when providing an invalid user email address.
     */
    final class InvalidEmailException extends CredentialsException {
    }

    final class WrongUserCredentialsException extends CredentialsException {
    }

    /**
     * Exception thrown during the create flow when providing an account email that already exists.
     */
    final class UserAlreadyExistException extends CredentialsException {
    }

    /**
     * Exception thrown during the create/update account flow when providing an invalid password
     */
    final class InvalidPasswordException extends CredentialsException {
    }

    /**
     * Exception thrown during the create/update account flow when providing an invalid phone number style string.
     */
    final class InvalidPasswordLikePhoneNumberException extends CredentialsException {
    }

    /**
     * Exception thrown during the create/update account flow when providing an invalid password
     */
    final class InvalidOldPasswordException extends CredentialsException {
    }

    final class InvalidPasswordUsingProfileInformationException extends CredentialsException {
    }

    final class InvalidPasswordMissingExpectedCharsException extends CredentialsException {
    }

    /**
     * Exception thrown during the create/update account flow when trying to set the same security answer
     */
    final class SameAnswerException extends Exception {
    }

    final class InvalidPasswordTooCommonsException extends CredentialsException {
    }

    final class InvalidPasswordSizeException extends CredentialsException {
    }

    final class PasswordSameAsOtherFieldsException extends CredentialsException {
    }

    /**
     * This and the next two extend Exception directly, so catching CredentialsException does not
     * catch them.
     */
    final class InvalidValueFilthyException extends Exception {
    }

    final class InvalidRedeemTokenException extends Exception {
    }

    final class PinCodeExpireException extends Exception {
    }

    /**
     * Exception thrown during the create/update account flow when providing an invalid User Address.
     */

    static final class InvalidAddressException extends Exception {
        private static final long serialVersionUID = 1L;

        private final List<String> inputNames;

        /**
         * The list is stored as given and may be null.
         */
        public InvalidAddressException(List<String> inputNames) {
            this.inputNames = inputNames;
        }

        /**
         * Returns false when the list is null; otherwise true only when it contains the billing
         * input name exactly.
         */
        public boolean isBillingAddressError() {
            return inputNames != null ? inputNames.contains("profile.addresses.type.BILLING") : false;
        }

        public boolean isShippingAddressError() {
            return inputNames != null ? inputNames.contains("profile.addresses.type.SHIPPING") : false;
        }
    }

    /**
     * The exception carries the names of the rejected inputs
     */
    static final class IncrementalRegistrationKidException extends Exception {
        private static final long serialVersionUID = 1L;

        /**
         * Package-private with no accessor, so only code in this package can read the rejected
         * names.
         */
        final List<String> inputNames;

        public IncrementalRegistrationKidException(List<String> inputNames) {
            this.inputNames = inputNames;
        }
    }

}
