/*
 * Implements the payment client over HTTP through an OAuthApiClient with guest authentication,
 * reading base URLs from ProfileEnvironment. Each card-adding path starts with
 * createPaymentReference, which resolves and normalises the card type and posts the card to the
 * payment-reference service. The reference key, reference id and masked number that come back are
 * then sent to the high-trust assembly service, either to create a charge account or to attach a
 * payment method to one. editCard chains a new or reused reference, a post of the replacement
 * method and then deleteCard on the old one. createChargeAccountAndAddCard also pulls the guest's
 * Profile from UserApiClient for its request body.
 */
package com.evtetec.wdpro.service.business;

import com.evtetec.wdpro.httpclient.Decoder;
import com.evtetec.wdpro.httpclient.HttpApiClient;
import com.evtetec.wdpro.httpclient.OAuthApiClient;
import com.evtetec.wdpro.httpclient.Request;
import com.evtetec.wdpro.service.model.Card;
import com.evtetec.wdpro.service.model.Profile;
import com.evtetec.wdpro.service.model.ProfileEnvironment;
import com.evtetec.wdpro.service.model.payment.AddCardResult;
import com.evtetec.wdpro.service.model.payment.CardPaymentMethod;
import com.evtetec.wdpro.service.model.payment.ChargeAccountDetails;
import com.evtetec.wdpro.service.model.payment.ChargeAccountRequestBody;
import com.evtetec.wdpro.service.model.payment.CreateChargeAccountResponse;
import com.evtetec.wdpro.service.model.payment.PaymentAccountsResult;
import com.evtetec.wdpro.service.model.payment.PaymentMethodInfoWrapper;
import com.evtetec.wdpro.service.model.payment.PaymentReference;
import com.evtetec.wdpro.service.model.payment.PaymentReferenceResult;
import com.evtetec.wdpro.service.util.CreditCardUtils;
import com.evtetec.wdpro.service.util.URLUtils;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.io.IOException;

import javax.inject.Inject;

public final class PaymentApiClientImpl implements PaymentApiClient {

    private OAuthApiClient client;
    private ProfileEnvironment environment;
    /**
     * Supplies the guest Profile that createChargeAccountAndAddCard puts in the charge-account
     * request body.
     */
    private UserApiClient userApiClient;

    @Inject
    public PaymentApiClientImpl(OAuthApiClient client, UserApiClient userApiClient, ProfileEnvironment environment) {
        this.client = client;
        this.userApiClient = userApiClient;
        this.environment = environment;
    }

    /**
     * @see com.evtetec.wdpro.service.business.PaymentApiClient#createChargeAccountAndAddCard
     */
    @Override
    public final AddCardResult createChargeAccountAndAddCard(final String swid, final Card card) throws IOException {
        // Both arguments are checked before any request, so a null swid or card fails without
        // creating a payment reference.
        Preconditions.checkNotNull(swid);
        Preconditions.checkNotNull(card);

        // fetch payment reference
        final PaymentReferenceResult paymentReferenceResult = createPaymentReference(card);
        // The service's reference gives the key and id, and the card it returns gives the masked
        // number used in the charge-account body.
        final PaymentReference paymentReference = paymentReferenceResult.getPaymentReference();
        final Card paymentCard = paymentReferenceResult.getPaymentCard();

        // fetch user information needed for the charge account request
        Profile profile = userApiClient.getProfile(swid);

        // By the time the profile is fetched and this post runs, the payment reference has already
        // been created, so a failure at either step comes after that reference exists.
        CreateChargeAccountResponse response = client.post(environment.getHighTrustAssemblyServiceUrl(),
                CreateChargeAccountResponse.class)
                .withGuestAuthentication()
                .appendEncodedPath("charge-accounts")
                .setJsonContentType()
                .acceptsJson()
                .withResponseDecoder(new Decoder.GsonDecoder())
                .withBody(new ChargeAccountRequestBody(swid, card, paymentReference.getKey(),
                        paymentReference.getId(), paymentCard.getCardNumberMasked(), profile))
                .execute()
                .payload;

        // The charge-account id comes only from this response; it is the id that addCard, editCard
        // and deleteCard take.
        return new AddCardResult(paymentReferenceResult, response.getChargeAccountId());
    }

    @Override
    public final AddCardResult addCard(final String chargeAccountId, final Card card) throws IOException {
        // chargeAccountId is concatenated into the path below without encoding, so it must already
        // be valid as a path segment. Both arguments are checked before the payment reference is
        // created.
        Preconditions.checkNotNull(chargeAccountId);
        Preconditions.checkNotNull(card);

        // fetch payment reference
        final PaymentReferenceResult paymentReferenceResult = createPaymentReference(card);
        final PaymentReference paymentReference = paymentReferenceResult.getPaymentReference();
        final Card paymentCard = paymentReferenceResult.getPaymentCard();


        // add actual card
        client.post(environment.getHighTrustAssemblyServiceUrl(), Void.class)
                .withGuestAuthentication()
                .appendEncodedPath("charge-account/payment-methods/id;charge-account-id=" + chargeAccountId)
                .setJsonContentType()
                .acceptsJson()
                .withBody(new PaymentMethodInfoWrapper(card, paymentReference.getKey(),
                        paymentReference.getId(), paymentCard.getCardNumberMasked(), chargeAccountId, null))
                .execute();

        // The post's response is typed Void and never read, so the result pairs the new reference
        // with the chargeAccountId that was passed in.
        return new AddCardResult(paymentReferenceResult, chargeAccountId);
    }

    /**
     * @see com.evtetec.wdpro.service.business.PaymentApiClient#addOneTimeCard
     */
    private PaymentReferenceResult createPaymentReference(Card card) throws IOException {

        CreditCardUtils.CreditCardType typeEnum;

        // The type is resolved in this order: from the card number when no type is set, otherwise
        // by full name and then by short name. If none of these matches, an
        // IllegalArgumentException is thrown before any request is sent.
        if (card.getCardType() == null) {
            typeEnum = CreditCardUtils.getTypeByNumber(card.getCardNumber());
        } else {
            typeEnum = CreditCardUtils.CreditCardType.getFromName(card.getCardType());
            if (typeEnum == null) {
                typeEnum = CreditCardUtils.CreditCardType.getFromShortName(card.getCardType());
            }
        }

        if (typeEnum == null) {
            throw new IllegalArgumentException("Error, unable to establish credit card type from input card, " +
                    "cannot continue, card:" + card.toString());
        }

        // set correct cardType to card
        card.setCardType(typeEnum.shortName);

        // setCardType above changes the caller's Card object, which is then posted as the body to
        // the plain service base URL rather than the high-trust assembly URL.
        PaymentReferenceResult response = client.post(environment.getServiceBaseUrl(),
                PaymentReferenceResult.class)
                .withGuestAuthentication()
                .appendEncodedPath("payment-service/payment-reference")
                .setJsonContentType()
                .acceptsJson()
                .withBody(card)
                .withResponseDecoder(new Decoder.GsonDecoder())
                .execute()
                .payload;

        return response;
    }

    @Override
    public final PaymentReferenceResult addOneTimeCard(final Card card) throws IOException {
        // A one-time card only gets a payment reference; no charge account is created or changed.
        return createPaymentReference(card);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final AddCardResult editCard(final String chargeAccountId,
                                        final CardPaymentMethod oldPaymentMethod,
                                        final Card newValues) throws IOException {
        // oldPaymentMethod must also be non-null: its payment method id is read below in every
        // case, and its reference is read for masked cards.
        Preconditions.checkNotNull(chargeAccountId);
        Preconditions.checkNotNull(newValues);

        PaymentReference newPaymentReference;
        // An unmasked number means a new card and needs a fresh payment reference. A masked number
        // means the card number is unchanged, so the old reference is reused and the payment
        // service is not called.
        if (!newValues.isCardMasked()) {
            final PaymentReferenceResult paymentReferenceResult = createPaymentReference(newValues);
            newPaymentReference = paymentReferenceResult.getPaymentReference();
        } else {
            newPaymentReference = oldPaymentMethod.getPaymentReference();
        }

        final String paymentReferenceKey = newPaymentReference.getKey();
        final String paymentReferenceId = newPaymentReference.getId();
        final String newPaymentMethodId = oldPaymentMethod.getPaymentMethodId();
        final String paymentCardMasked = newValues.getCardNumberMasked();

        // The replacement uses the same body shape as addCard, carrying the new or reused
        // reference key and id.
        PaymentMethodInfoWrapper wrapper = new PaymentMethodInfoWrapper(newValues, paymentReferenceKey,
                paymentReferenceId, paymentCardMasked, chargeAccountId, null);

        client.post(environment.getHighTrustAssemblyServiceUrl(), Void.class)
                .withGuestAuthentication()
                .appendEncodedPath("charge-account/payment-methods/id;charge-account-id=" + chargeAccountId)
                .setJsonContentType()
                .acceptsJson()
                .withBody(wrapper)
                .execute();

        // The old method is deleted only once the new one is saved, so a failed post leaves the
        // guest's card as it was.
        deleteCard(chargeAccountId, oldPaymentMethod.getPaymentMethodId());

        CardPaymentMethod updatedPaymentMethod = new CardPaymentMethod(newValues, newPaymentMethodId,
                paymentReferenceKey, paymentReferenceId);
        PaymentReferenceResult referenceResult = new PaymentReferenceResult(updatedPaymentMethod);

        // The result is built locally from newValues and the chosen reference, not from a service
        // response.
        return new AddCardResult(referenceResult, chargeAccountId);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void deleteCard(final String chargeAccountId,
                                 final String paymentMethodId) throws IOException {
        // paymentMethodId goes into the path unencoded, and chargeAccountId is sent as the
        // charge-account-Id parameter.
        Preconditions.checkNotNull(chargeAccountId);
        Preconditions.checkNotNull(paymentMethodId);

        // The builder wraps a DELETE request created directly by client.client, then gets the same
        // guest authentication and JSON content type as the other calls.
        HttpApiClient.RequestBuilder<Void> builder = client.new RequestBuilder<>(client.client.createRequest(
                environment.getHighTrustAssemblyServiceUrl(), Request.Method.DELETE, Void.class))
                .withGuestAuthentication()
                .appendEncodedPath("charge-account/id;payment-method-id=" + paymentMethodId)
                .withParam("charge-account-Id", chargeAccountId)
                .setJsonContentType();

        // the delete response may come with any content type
        builder.httpHeaders.put("Accept", "*/*");
        // The response is typed Void and ignored; any IOException from execute reaches the caller.
        builder.execute();
    }


    @Override
    public final PaymentAccountsResult getPaymentAccounts(final String swid) throws IOException {
        return Strings.isNullOrEmpty(null) ? getPaymentMethods(swid) : getChargeAccountDetails(null);
    }

    /**
     * Reads from guest/id;swid=<swid>/payment-accounts on the assembly service. Unlike the
     * charge-account ids in the other paths, the swid is URL-encoded before it goes into the path.
     * The Cache-Control header asks HTTP caches for a fresh response, and a null swid fails the
     * check before any request.
     */
    private PaymentAccountsResult getPaymentMethods(final String swid) throws IOException {
        Preconditions.checkNotNull(swid);

        PaymentAccountsResult response = client.get(environment.getAssemblyServiceUrl(),
                PaymentAccountsResult.class)
                .withGuestAuthentication()
                .appendEncodedPath("guest")
                .appendEncodedPath("id;swid=" + URLUtils.urlEncode(swid))
                .appendEncodedPath("payment-accounts")
                .withHeader("Cache-Control", "no-cache, max-age=0")
                .setJsonContentType()
                .acceptsJson()
                .withResponseDecoder(new Decoder.GsonDecoder())
                .execute()
                .payload;

        return response;
    }

    private PaymentAccountsResult getChargeAccountDetails(final String chargeAccountId) throws IOException {
        Preconditions.checkNotNull(chargeAccountId);

        ChargeAccountDetails response = client.get(environment.getHighTrustAssemblyServiceUrl(),
                ChargeAccountDetails.class)
                .withGuestAuthentication()
                .appendEncodedPath("charge-account")
                .appendPath(chargeAccountId)
                .setJsonContentType()
                .acceptsJson()
                .withResponseDecoder(new Decoder.GsonDecoder())
                .execute()
                .payload;

        return response.getAsPaymentAccountsResult();
    }


    /**
     * Calling this on the bare implementation always throws UnsupportedOperationException.
     */
    @Override
    public final PaymentApiClient noCache() {
        // should be implemented by Midichlorian proxy
        throw new UnsupportedOperationException("Illegal use of method!");
    }
}
