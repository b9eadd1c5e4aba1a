/*
 * Part of the stand-in back end (see StubServer): the payment service, with the assembly services
 * that list a guest's payment accounts, keep charge accounts and validate postal addresses. Cards
 * get a payment reference once their number, expiry and security code pass; charge accounts and
 * their cards (masked, without the security code) are kept in memory for the signed-in guest.
 *
 *   payment-reference, guest/id;swid={swid}/payment-accounts, charge-accounts,
 *   charge-account/payment-methods/id;charge-account-id={id},
 *   charge-account/id;payment-method-id={id}?charge-account-Id={id}, validated-postal-address
 */
package com.evtetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PaymentHandler extends StubHandler {

    private static final String US_STATES = "AL AK AZ AR CA CO CT DE DC FL GA HI ID IL IN IA KS KY LA ME MD MA MI MN"
            + " MS MO MT NE NV NH NJ NM NY NC ND OH OK OR PA RI SC SD TN TX UT VT VA WA WV WI WY";
    private static final String CA_PROVINCES = "AB BC MB NB NL NS NT NU ON PE QC SK YT";

    /** A payment reference: the key that proves it, and the guest whose card it stands for. */
    private static final class Reference {
        final String key;
        final String swid;

        Reference(String key, String swid) {
            this.key = key;
            this.swid = swid;
        }
    }

    private static final class ChargeAccount {
        final String swid;
        final Map<Integer, JsonObject> methods = new LinkedHashMap<Integer, JsonObject>();

        ChargeAccount(String swid) {
            this.swid = swid;
        }
    }

    private final AuthHandler auth;
    private final Map<String, Reference> references = new LinkedHashMap<String, Reference>();
    private final Map<String, ChargeAccount> accounts = new LinkedHashMap<String, ChargeAccount>();
    private int nextAccountId = 100001;
    private int nextMethodId = 1;

    PaymentHandler(AuthHandler auth) {
        this.auth = auth;
    }

    @Override
    protected synchronized Reply serve(Call call) {
        if ("validated-postal-address".equals(call.path)) {
            Reply rejected = auth.checkToken(call);
            return rejected != null ? rejected : validatePostalAddress(call.params);
        }
        String swid = auth.guestSwid(call);
        if (swid == null) {
            return Reply.error(401, "INVALID_TOKEN", null, "A guest token is required");
        }
        Matcher m;
        if ("POST".equals(call.method) && "payment-reference".equals(call.path)) {
            return createReference(swid, call.json(JsonObject.class));
        }
        if ((m = Pattern.compile("guest/id;swid=([^/]+)/payment-accounts").matcher(call.path)).matches()) {
            if (!ProfileHandler.key(m.group(1)).equals(ProfileHandler.key(swid))) {
                return Reply.error(403, "AUTHORIZATION_FORBIDDEN", null, "The token is another guest's");
            }
            return paymentAccounts(swid);
        }
        if ("POST".equals(call.method) && "charge-accounts".equals(call.path)) {
            return createChargeAccount(swid, call.json(JsonObject.class));
        }
        if ((m = Pattern.compile("charge-account/payment-methods/id;charge-account-id=(.+)").matcher(call.path)).matches()) {
            ChargeAccount account = accounts.get(m.group(1));
            if (account == null || !ProfileHandler.key(account.swid).equals(ProfileHandler.key(swid))) {
                return Reply.error(404, "NOT_FOUND", "charge-account-id", "No such charge account");
            }
            Reply rejected = addMethod(swid, account, call.json(JsonObject.class).getAsJsonObject("paymentMethodInfo"));
            return rejected != null ? rejected : new Reply(204, null);
        }
        if ("DELETE".equals(call.method)
                && (m = Pattern.compile("charge-account/id;payment-method-id=(\\d+)").matcher(call.path)).matches()) {
            ChargeAccount account = accounts.get(call.params.get("charge-account-Id"));
            if (account == null || !ProfileHandler.key(account.swid).equals(ProfileHandler.key(swid))
                    || account.methods.remove(Integer.valueOf(m.group(1))) == null) {
                return Reply.error(404, "NOT_FOUND", "payment-method-id", "No such payment method");
            }
            return new Reply(204, null);
        }
        return Reply.error(404, "NOT_FOUND", null, call.method + " " + call.path);
    }

    /**
     * Checks a card and answers its masked form with a new payment reference.
     */
    private Reply createReference(String swid, JsonObject card) {
        String number = String.valueOf(ProfileHandler.text(card, "cardNumber")).replaceAll("[ -]", "");
        if (!number.matches("[0-9]{12,19}") || !luhn(number)) {
            return Reply.error(400, "INVALID_VALUE", "cardNumber", "Not a card number");
        }
        if (ProfileHandler.text(card, "cardholderName") == null) {
            return Reply.error(400, "MISSING_VALUE", "cardholderName", "The cardholder's name is required");
        }
        int month = number(ProfileHandler.text(card, "expirationMonth"));
        int year = number(ProfileHandler.text(card, "expirationYear"));
        year = year >= 0 && year < 100 ? year + 2000 : year;
        Calendar now = Calendar.getInstance();
        if (month < 1 || month > 12 || year * 12 + month < now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1) {
            return Reply.error(400, "INVALID_VALUE", "expirationMonth", "The card has expired");
        }
        String cvv2 = ProfileHandler.text(card, "cvv2");
        if (cvv2 != null && !cvv2.matches("[0-9]{3,4}")) {
            return Reply.error(400, "INVALID_VALUE", "cvv2", "Not a security code");
        }
        JsonObject billing = card.has("billingAddress") ? card.getAsJsonObject("billingAddress") : new JsonObject();
        JsonObject address = new JsonObject();
        address.addProperty("line1", ProfileHandler.text(billing, "line1"));
        address.addProperty("line2", ProfileHandler.text(billing, "addressLine2"));
        for (String field : new String[] {"city", "stateOrProvince", "postalCode", "country"}) {
            address.addProperty(field, ProfileHandler.text(billing, field));
        }
        JsonObject paymentCard = new JsonObject();
        paymentCard.addProperty("cardType", ProfileHandler.text(card, "cardType"));
        paymentCard.addProperty("cardSubType", ProfileHandler.text(card, "cardSubType"));
        paymentCard.addProperty("maskedCardNumber", "xxxxxxxxxxxx" + number.substring(number.length() - 4));
        paymentCard.addProperty("cardholderName", ProfileHandler.text(card, "cardholderName"));
        paymentCard.addProperty("expirationMonth", month);
        paymentCard.addProperty("expirationYear", year);
        paymentCard.add("billingAddress", address);
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Reference reference = new Reference(UUID.randomUUID().toString(), swid);
        references.put(id, reference);
        JsonObject paymentReference = new JsonObject();
        paymentReference.addProperty("id", id);
        paymentReference.addProperty("key", reference.key);
        JsonObject answer = new JsonObject();
        answer.add("paymentCard", paymentCard);
        answer.add("paymentReference", paymentReference);
        return Reply.json(200, answer);
    }

    private Reply createChargeAccount(String swid, JsonObject body) {
        JsonObject request = body.getAsJsonObject("rootChargeAccountRequest").getAsJsonObject("chargeAccountCommonRequest");
        String owner = null;
        for (JsonElement guest : request.getAsJsonArray("guestInfoTO")) {
            for (JsonElement reference : guest.getAsJsonObject().getAsJsonArray("externalReference")) {
                if ("SWID".equals(ProfileHandler.text(reference.getAsJsonObject(), "referenceName"))) {
                    owner = ProfileHandler.text(reference.getAsJsonObject(), "referenceValue");
                }
            }
        }
        if (owner == null || !ProfileHandler.key(owner).equals(ProfileHandler.key(swid))) {
            return Reply.error(403, "AUTHORIZATION_FORBIDDEN", "guestInfoTO", "The account must be the guest's own");
        }
        ChargeAccount account = new ChargeAccount(swid);
        Reply rejected = addMethod(swid, account, request.getAsJsonObject("chargeAccountPaymentMethodInfo"));
        if (rejected != null) {
            return rejected;
        }
        String id = String.valueOf(nextAccountId++);
        accounts.put(id, account);
        return Reply.json(200, Collections.singletonMap("charge-account-Id", id));
    }

    /**
     * Adds a card whose payment reference is the guest's; its security code is not kept.
     */
    private Reply addMethod(String swid, ChargeAccount account, JsonObject method) {
        JsonObject cardTO = method == null ? null : method.getAsJsonObject("cardTO");
        Reference reference = cardTO == null ? null : references.get(ProfileHandler.text(cardTO, "retrievalRefNumber"));
        if (reference == null || !reference.key.equals(ProfileHandler.text(cardTO, "retrievalRefNumberKey"))
                || !ProfileHandler.key(reference.swid).equals(ProfileHandler.key(swid))) {
            return Reply.error(400, "INVALID_VALUE", "retrievalRefNumber", "Unknown payment reference");
        }
        JsonObject stored = method.deepCopy();
        stored.getAsJsonObject("cardTO").remove("cvvNumber");
        account.methods.put(nextMethodId++, stored);
        return null;
    }

    private Reply paymentAccounts(String swid) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, ChargeAccount> entry : accounts.entrySet()) {
            if (!ProfileHandler.key(entry.getValue().swid).equals(ProfileHandler.key(swid))) {
                continue;
            }
            JsonArray cards = new JsonArray();
            for (Map.Entry<Integer, JsonObject> method : entry.getValue().methods.entrySet()) {
                JsonObject info = method.getValue();
                JsonObject cardTO = info.getAsJsonObject("cardTO");
                JsonObject from = cardTO.getAsJsonObject("address");
                JsonObject address = new JsonObject();
                address.add("state", from.get("state"));
                address.add("postalCode", from.get("postalCode"));
                address.add("addressLine1", from.get("addressLineOne"));
                address.add("addressLine2", from.get("addressLineTwo"));
                address.add("city", from.get("city"));
                address.add("country", from.get("country"));
                JsonObject card = new JsonObject();
                card.add("creditCardNumber", cardTO.get("creditCardNumber"));
                card.add("expirationMonth", cardTO.get("expirationMonth"));
                card.add("expirationYear", cardTO.get("expirationYear"));
                card.add("paymentMethodType", info.get("paymentMethodTypeName"));
                card.add("paymentMethod", info.get("paymentMethodName"));
                card.add("address", address);
                card.add("name", cardTO.get("name"));
                card.addProperty("paymentMethodId", String.valueOf(method.getKey()));
                card.add("retrievalReferenceNumber", cardTO.get("retrievalRefNumber"));
                card.add("retrievalReferenceKey", cardTO.get("retrievalRefNumberKey"));
                card.add("cardStatus", cardTO.get("cardStatus"));
                card.add("active", info.get("active"));
                card.add("brandName", cardTO.get("brandName"));
                cards.add(card);
            }
            JsonObject account = new JsonObject();
            account.addProperty("chargeAccountId", entry.getKey());
            account.addProperty("pinNumber", false);
            JsonObject chargeMethods = new JsonObject();
            chargeMethods.add("cards", cards);
            account.add("chargeMethods", chargeMethods);
            result.add(account);
        }
        return Reply.json(200, Collections.singletonMap("payment-accounts", result));
    }

    /**
     * Validates a US or Canadian address and answers it normalised, with a warning (code and
     * short description alike) when it fails. Every field is sent, empty when it has no value: the
     * app's decoder rejects a model with a missing field.
     */
    private static Reply validatePostalAddress(Map<String, String> params) {
        String country = params.get("country-code");
        String problem = addressProblem(params.get("line1"), params.get("city"), params.get("state-province"),
                params.get("postal-code"), country, true);
        JsonObject address = new JsonObject();
        address.addProperty("line1", orEmpty(clean(params.get("line1"))));
        address.addProperty("line2", orEmpty(clean(params.get("line2"))));
        address.addProperty("city", orEmpty(clean(params.get("city"))));
        address.addProperty("postalCode", orEmpty(upper(params.get("postal-code"))));
        address.addProperty("stateCode", orEmpty(upper(params.get("state-province"))));
        address.addProperty("countryCode", orEmpty(upper(country)));
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("address", address);
        Map<String, String> warning = new LinkedHashMap<String, String>();
        warning.put("code", orEmpty(problem));
        warning.put("shortDescription", orEmpty(problem));
        warning.put("longDescription", problem == null ? "" : "The address failed validation: " + problem);
        answer.put("warning", warning);
        return Reply.json(200, answer);
    }

    /**
     * Null for a valid address, else the validation warning. US and Canadian addresses need a
     * street number, a known state or province and a postal code of the country's form; others
     * need their parts, and with onlyNorthAmerica they are not supported at all.
     */
    static String addressProblem(String line1, String city, String state, String postalCode, String country,
                                 boolean onlyNorthAmerica) {
        String countryCode = upper(country);
        boolean us = "US".equals(countryCode);
        if (!us && !"CA".equals(countryCode)) {
            if (onlyNorthAmerica) {
                return "Address validation for the followingcountry is not supported";
            }
            return clean(line1) == null || clean(city) == null || clean(postalCode) == null || countryCode == null
                    ? "E_LAST_LINE_BAD" : null;
        }
        if (line1 == null || !line1.trim().matches("[0-9]+[A-Za-z]?\\s+\\S.*")) {
            return "W_PRIM_RANGE_MISSING";
        }
        if (postalCode == null || !postalCode.trim().matches(us ? "[0-9]{5}(-[0-9]{4})?" : "[A-Za-z][0-9][A-Za-z] ?[0-9][A-Za-z][0-9]")) {
            return "E_INVALID_ZIP";
        }
        String states = us ? US_STATES : CA_PROVINCES;
        if (clean(city) == null || state == null || !state.trim().matches("[A-Za-z]{2}")
                || !(" " + states + " ").contains(" " + upper(state) + " ")) {
            return "E_LAST_LINE_BAD";
        }
        return null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static int number(String text) {
        return text != null && text.trim().matches("[0-9]{1,4}") ? Integer.parseInt(text.trim()) : -1;
    }

    private static String clean(String text) {
        return text == null || text.trim().isEmpty() ? null : text.trim().replaceAll("\\s+", " ");
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    private static String upper(String text) {
        return clean(text) == null ? null : clean(text).toUpperCase(Locale.ROOT);
    }
}
