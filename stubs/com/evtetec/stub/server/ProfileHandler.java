/*
 * Part of the stand-in back end (see StubServer): the profile service (profile and GRX urls) and
 * its security-question service. It keeps the profiles of stubdata/profiles.json, one per account
 * of accounts.json, and what the app writes to them, in memory. Names, email, mobile and password
 * live in the token service's accounts, so a registered or changed account signs in at once.
 * Password recovery keeps its codes here; the mail or SMS that would carry one is printed.
 *
 *   v4/approved-security-questions, v4/guests/{swid}/{compact-profile, affiliations,
 *   managed-guests/affiliations, security-questions, preference},
 *   v4/clients/{client}/guests/{swid}/{profile, change-password}, .../guests/register,
 *   .../guests/change-password-security-answers, .../configuration/site,
 *   .../notification/recover-password[/verify], .../clickback/{redeem, change-password},
 *   .../clickback-token/change-password, v1/security-questions/id,
 *   v1/auth-code/password-reset/submit-answers
 */
package com.evtetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProfileHandler extends StubHandler {

    static final long PIN_TTL = 15 * 60_000L;
    static final long CLICKBACK_TTL = 24 * 3600_000L;
    static final long TOKEN_TTL = 15 * 60_000L;

    /** A guest's profile beyond the account: what profiles.json holds, and what the app writes. */
    static final class Guest {
        String swid;
        String xid;
        String dateOfBirth;
        String gender;
        String region;
        String languagePreference;
        String loginType;
        String registrationDate;
        String characterVal;
        int version;
        JsonArray addresses = new JsonArray();
        JsonArray phones = new JsonArray();
        JsonArray marketing = new JsonArray();
        JsonArray affiliations = new JsonArray();
        JsonArray managedGuests = new JsonArray();
        Map<String, String> securityAnswers = new LinkedHashMap<String, String>();
        List<String> legalAssertions = new ArrayList<String>();
    }

    private static final class Data {
        JsonArray securityQuestions;
        String defaultCountry;
        Map<String, JsonObject> siteConfigurations;
        List<Guest> guests;
    }

    /** A recovery code: a mailed clickback code, an SMS PIN, a GRX change code or a redeemed token. */
    private static final class Code {
        final String kind;
        final String swid;
        final long expiresAt;

        Code(String kind, String swid, long ttl) {
            this.kind = kind;
            this.swid = swid;
            this.expiresAt = System.currentTimeMillis() + ttl;
        }
    }

    private final AuthHandler auth;
    private final Data data;
    private final Map<String, Guest> guests = new LinkedHashMap<String, Guest>();
    private final Map<String, Code> codes = new LinkedHashMap<String, Code>();
    private final SecureRandom random = new SecureRandom();

    ProfileHandler(AuthHandler auth) {
        this.auth = auth;
        data = load("profiles.json", Data.class);
        for (Guest guest : data.guests) {
            guests.put(key(guest.swid), guest);
        }
    }

    @Override
    protected synchronized Reply serve(Call call) {
        String[] m;
        if ((m = match(call, "GET", "v4/approved-security-questions")) != null) {
            Reply rejected = auth.checkToken(call);
            return rejected != null ? rejected : Reply.json(200, Collections.singletonMap("entries", data.securityQuestions));
        }
        if ((m = match(call, null, "v4/guests/([^/]+)/(compact-profile|affiliations|managed-guests/affiliations|"
                + "security-questions|preference)")) != null) {
            Guest guest = guest(call, m[0]);
            if (guest == null) {
                return ownerRejected(call);
            }
            return guestResource(call, guest, m[1]);
        }
        if ((m = match(call, null, "v4/clients/[^/]+/guests/(register|change-password-security-answers)")) != null) {
            Reply rejected = auth.checkApiKey(call);
            if (rejected == null) {
                rejected = auth.checkToken(call);
            }
            if (rejected != null) {
                return rejected;
            }
            return "register".equals(m[0]) ? register(call) : resetWithAnswers(call.json(JsonObject.class));
        }
        if ((m = match(call, null, "v4/clients/[^/]+/guests/([^/]+)/(profile|change-password)")) != null) {
            Guest guest = guest(call, m[0]);
            if (guest == null) {
                return ownerRejected(call);
            }
            if ("change-password".equals(m[1])) {
                return updatePassword(guest, call.json(JsonObject.class));
            }
            return "GET".equals(call.method) ? profile(guest, 200) : updateProfile(call, guest);
        }
        if ((m = match(call, "POST", "v4/clients/[^/]+/clickback-token/change-password")) != null) {
            return changePasswordWithToken(call);
        }
        Reply rejected = auth.checkToken(call);
        if (rejected != null) {
            return rejected;
        }
        if ((m = match(call, "GET", "v4/clients/[^/]+/configuration/site")) != null) {
            return Reply.json(200, Collections.singletonMap("data", siteConfiguration(call.params.get("countryCode"))));
        }
        if ((m = match(call, "POST", "v4/clients/[^/]+/notification/recover-password")) != null) {
            rejected = auth.checkApiKey(call);
            return rejected != null ? rejected : sendRecovery(call.json(JsonObject.class));
        }
        if ((m = match(call, "POST", "v4/clients/[^/]+/notification/recover-password/verify")) != null) {
            return verifyPin(call.json(JsonObject.class));
        }
        if ((m = match(call, "POST", "v4/clients/[^/]+/clickback/(redeem|change-password)")) != null) {
            JsonObject body = call.json(JsonObject.class);
            return "redeem".equals(m[0]) ? redeem(text(body, "clickbackCode")) : changePasswordWithCode(body);
        }
        if ((m = match(call, "POST", "v1/security-questions/id")) != null) {
            AuthHandler.Account account = auth.find(String.valueOf(text(call.json(JsonObject.class), "id")));
            if (account == null) {
                return Reply.error(400, "INVALID_VALUE", "id", "No guest has this login value");
            }
            return Reply.json(200, Collections.singletonMap("securityQuestions", questionsOf(guests.get(key(account.swid)))));
        }
        if ((m = match(call, "POST", "v1/auth-code/password-reset/submit-answers")) != null) {
            return submitAnswers(call.json(JsonObject.class));
        }
        return Reply.error(404, "NOT_FOUND", null, call.method + " " + call.path);
    }

    // ---- the signed-in guest's resources ----

    private Reply guestResource(Call call, Guest guest, String resource) {
        if ("compact-profile".equals(resource)) {
            JsonObject compact = new JsonObject();
            compact.addProperty("xid", guest.xid);
            compact.add("securityQuestions", questionsOf(guest));
            compact.add("favorites", new JsonArray());
            return Reply.json(200, compact);
        }
        if ("affiliations".equals(resource)) {
            return Reply.json(200, Collections.singletonMap("entries", ofSite(guest.affiliations, call.params.get("site"))));
        }
        if ("managed-guests/affiliations".equals(resource)) {
            JsonArray entries = new JsonArray();
            for (JsonElement managed : guest.managedGuests) {
                JsonObject entry = managed.getAsJsonObject().deepCopy();
                entry.add("affiliations", ofSite(entry.getAsJsonArray("affiliations"), call.params.get("site")));
                entries.add(entry);
            }
            return Reply.json(200, Collections.singletonMap("entries", entries));
        }
        if ("preference".equals(resource)) {
            String avatarId = text(call.json(JsonObject.class), "avatarId");
            if (avatarId == null || avatarId.isEmpty()) {
                return Reply.error(400, "MISSING_VALUE", "avatarId", "An avatar id is required");
            }
            guest.characterVal = avatarId;
            auth.account(guest.swid).characterVal = avatarId;
            return new Reply(204, null);
        }
        return updateSecurityAnswers(guest, call.json(JsonArray.class));
    }

    /**
     * Replaces the guest's answers; two questions sharing one answer are refused in the
     * ServerError form that this endpoint's callers read.
     */
    private Reply updateSecurityAnswers(Guest guest, JsonArray answers) {
        Map<String, String> chosen = new LinkedHashMap<String, String>();
        Set<String> seen = new HashSet<String>();
        for (JsonElement element : answers) {
            String code = text(element.getAsJsonObject(), "questionCode");
            String answer = text(element.getAsJsonObject(), "answer");
            JsonObject question = question(code);
            if (question == null) {
                return Reply.error(400, "INVALID_VALUE", "questionCode", "Unknown question " + code);
            }
            if (answer == null || answer.trim().length() < question.get("minAnswerLength").getAsInt()) {
                return Reply.error(400, "INVALID_VALUE", "answer", "The answer is too short");
            }
            if (!seen.add(answer.trim().toLowerCase(Locale.ROOT))) {
                JsonObject error = new JsonObject();
                error.addProperty("systemErrorCode", "SAME_ANSWER_FOR_MULTIPLE_QUES");
                JsonArray errors = new JsonArray();
                errors.add(error);
                return Reply.json(400, Collections.singletonMap("errors", errors));
            }
            chosen.put(code, answer.trim());
        }
        guest.securityAnswers = chosen;
        return new Reply(204, null);
    }

    // ---- profile ----

    private Reply profile(Guest guest, int status) {
        AuthHandler.Account account = auth.account(guest.swid);
        JsonObject profile = new JsonObject();
        profile.addProperty("swid", guest.swid);
        profile.addProperty("username", account.email != null ? account.email : account.mobile);
        profile.addProperty("email", account.email);
        profile.addProperty("prefix", account.title);
        profile.addProperty("firstName", account.firstName);
        profile.addProperty("middleName", account.middleName);
        profile.addProperty("lastName", account.lastName);
        profile.addProperty("suffix", account.suffix);
        profile.addProperty("dateOfBirth", guest.dateOfBirth);
        profile.addProperty("gender", guest.gender);
        profile.addProperty("region", guest.region);
        profile.addProperty("languagePreference", guest.languagePreference);
        profile.addProperty("loginType", guest.loginType);
        profile.addProperty("status", account.status);
        profile.addProperty("registrationDate", guest.registrationDate);
        profile.addProperty("ageBand", ageBand(guest, account));
        profile.addProperty("characterVal", guest.characterVal);
        profile.add("addresses", guest.addresses);
        profile.add("phones", guest.phones);
        JsonObject body = new JsonObject();
        body.add("profile", profile);
        body.addProperty("etag", String.valueOf(guest.version));
        body.add("marketing", guest.marketing);
        return Reply.json(status, Collections.singletonMap("data", body));
    }

    /**
     * Applies the fields that the body sets; a null leaves a field as it is. Addresses and phones
     * replace the stored ones of their type, and a phone sent with only its id is removed.
     */
    private Reply updateProfile(Call call, Guest guest) {
        AuthHandler.Account account = auth.account(guest.swid);
        JsonObject body = call.json(JsonObject.class);
        JsonObject profile = body.has("profile") && body.get("profile").isJsonObject()
                ? body.getAsJsonObject("profile") : new JsonObject();
        String email = text(profile, "email");
        if (email != null) {
            Reply rejected = checkLogin(email, account);
            if (rejected != null) {
                return rejected;
            }
        }
        JsonArray addresses = array(profile, "addresses");
        if (addresses != null && "true".equals(call.params.get("validateAddress"))) {
            Reply rejected = checkAddresses(addresses);
            if (rejected != null) {
                return rejected;
            }
        }
        if (email != null) {
            account.email = email;
        }
        account.title = or(text(profile, "prefix"), account.title);
        account.firstName = or(text(profile, "firstName"), account.firstName);
        account.middleName = or(text(profile, "middleName"), account.middleName);
        account.lastName = or(text(profile, "lastName"), account.lastName);
        account.suffix = or(text(profile, "suffix"), account.suffix);
        guest.dateOfBirth = or(text(profile, "dateOfBirth"), guest.dateOfBirth);
        guest.gender = or(text(profile, "gender"), guest.gender);
        guest.region = or(text(profile, "region"), guest.region);
        guest.languagePreference = or(text(profile, "languagePreference"), guest.languagePreference);
        if (addresses != null) {
            guest.addresses = merge(guest.addresses, addresses, "addressGuid", "ADDR");
        }
        JsonArray phones = array(profile, "phones");
        if (phones != null) {
            JsonArray sent = new JsonArray();
            for (JsonElement element : phones) {
                JsonObject phone = element.getAsJsonObject();
                String id = or(text(phone, "Id"), or(text(phone, "id"), text(phone, "phoneGuid")));
                if (text(phone, "number") == null) {
                    removeById(guest.phones, id);
                    continue;
                }
                JsonObject stored = new JsonObject();
                stored.addProperty("id", id);
                for (String field : new String[] {"number", "internationalPrefix", "type", "preferred"}) {
                    stored.add(field, phone.get(field));
                }
                sent.add(stored);
            }
            guest.phones = merge(guest.phones, sent, "id", "PHONE");
        }
        JsonArray marketing = array(body, "marketing");
        if (marketing != null) {
            guest.marketing = merge(guest.marketing, marketing, "code", null);
        }
        JsonArray legal = array(body, "legalAssertions");
        if (legal != null) {
            for (JsonElement code : legal) {
                if (!guest.legalAssertions.contains(code.getAsString())) {
                    guest.legalAssertions.add(code.getAsString());
                }
            }
        }
        account.adult = "ADULT".equals(ageBand(guest, account));
        if (account.missing != null) {
            List<String> missing = new ArrayList<String>();
            for (String inputName : account.missing) {
                if (!isFilled(guest, account, inputName)) {
                    missing.add(inputName);
                }
            }
            account.missing = missing;
        }
        guest.version++;
        return profile(guest, 200);
    }

    private static boolean isFilled(Guest guest, AuthHandler.Account account, String inputName) {
        if ("profile.dateOfBirth".equals(inputName)) {
            return guest.dateOfBirth != null;
        }
        if ("profile.firstName".equals(inputName) || "profile.lastName".equals(inputName)) {
            return (inputName.endsWith("firstName") ? account.firstName : account.lastName) != null;
        }
        if ("legalAssertions".equals(inputName)) {
            return !guest.legalAssertions.isEmpty();
        }
        if (inputName.startsWith("profile.addresses")) {
            for (JsonElement address : guest.addresses) {
                if (!inputName.startsWith("profile.addresses.type.")
                        || inputName.endsWith("." + text(address.getAsJsonObject(), "type"))) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- registration ----

    private Reply register(Call call) {
        JsonObject body = call.json(JsonObject.class);
        JsonObject profile = body.has("profile") ? body.getAsJsonObject("profile") : new JsonObject();
        String loginValue = text(profile, "email");
        for (String field : new String[] {"email", "firstName", "lastName", "dateOfBirth"}) {
            if (text(profile, field) == null) {
                return Reply.error(400, "MISSING_VALUE", "profile." + field, field + " is required");
            }
        }
        Reply rejected = checkLogin(loginValue, null);
        if (rejected != null) {
            return rejected;
        }
        AuthHandler.Account account = new AuthHandler.Account();
        account.swid = "{" + UUID.randomUUID().toString().toUpperCase(Locale.ROOT) + "}";
        account.firstName = text(profile, "firstName");
        account.lastName = text(profile, "lastName");
        account.status = "ACTIVE";
        account.missing = new ArrayList<String>();
        if (loginValue.contains("@")) {
            account.email = loginValue;
        } else {
            account.mobile = loginValue;
        }
        rejected = checkPassword(text(body, "password"), "password", account);
        if (rejected == null && array(profile, "addresses") != null) {
            rejected = checkAddresses(array(profile, "addresses"));
        }
        if (rejected != null) {
            return rejected;
        }
        account.password = text(body, "password");
        Guest guest = new Guest();
        guest.swid = account.swid;
        guest.xid = Long.toHexString(random.nextLong()).toUpperCase(Locale.ROOT);
        guest.dateOfBirth = text(profile, "dateOfBirth");
        guest.region = text(profile, "region");
        guest.languagePreference = text(profile, "languagePreference");
        guest.loginType = text(profile, "loginType");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        guest.registrationDate = format.format(new Date());
        if (array(profile, "addresses") != null) {
            guest.addresses = merge(guest.addresses, array(profile, "addresses"), "addressGuid", "ADDR");
        }
        if (array(profile, "phones") != null) {
            guest.phones = merge(guest.phones, array(profile, "phones"), "id", "PHONE");
        }
        if (array(body, "marketing") != null) {
            guest.marketing = array(body, "marketing");
        }
        if (array(body, "legalAssertions") == null) {
            account.missing.add("legalAssertions");
        } else {
            for (JsonElement code : array(body, "legalAssertions")) {
                guest.legalAssertions.add(code.getAsString());
            }
        }
        account.adult = "ADULT".equals(ageBand(guest, account));
        guests.put(key(account.swid), guest);
        auth.add(account);
        String clientId = call.path.split("/")[2];
        return auth.session(clientId, account);
    }

    // ---- passwords ----

    private Reply updatePassword(Guest guest, JsonObject body) {
        AuthHandler.Account account = auth.account(guest.swid);
        if (!account.password.equals(text(body, "password"))) {
            return Reply.error(400, "INVALID_VALUE_PASSWORD_IS_ERROR", "password", "The current password is wrong");
        }
        return setPassword(account, text(body, "newPassword"));
    }

    private Reply resetWithAnswers(JsonObject body) {
        AuthHandler.Account account = auth.find(String.valueOf(text(body, "lookupValue")));
        Map<String, String> answers = new LinkedHashMap<String, String>();
        JsonObject sent = body.has("securityAnswers") ? body.getAsJsonObject("securityAnswers") : new JsonObject();
        for (Map.Entry<String, JsonElement> answer : sent.entrySet()) {
            answers.put(answer.getKey(), answer.getValue().isJsonNull() ? null : answer.getValue().getAsString());
        }
        if (account == null || !answersMatch(guests.get(key(account.swid)), answers)) {
            return answersRefused();
        }
        return setPassword(account, text(body, "newPassword"));
    }

    private Reply changePasswordWithCode(JsonObject body) {
        String code = String.valueOf(text(body, "clickbackCode"));
        Code found = codes.get(code);
        if (found == null || found.expiresAt < System.currentTimeMillis()
                || !("pin".equals(found.kind) || "clickback".equals(found.kind))
                || !key(found.swid).equals(key(String.valueOf(text(body, "swid"))))) {
            return Reply.error(400, "CHANG_PASSWORD_CODE_FAILURE", "clickbackCode", "The code is wrong or expired");
        }
        Reply reply = setPassword(auth.account(found.swid), text(body, "newPassword"));
        if (reply.status == 204) {
            codes.remove(code);
        }
        return reply;
    }

    private Reply changePasswordWithToken(Call call) {
        String authorization = call.header("Authorization");
        String token = authorization != null && authorization.length() > 7 ? authorization.substring(7) : "";
        Code found = codes.get(token);
        if (found == null || !"token".equals(found.kind) || found.expiresAt < System.currentTimeMillis()) {
            return Reply.error(401, "INVALID_TOKEN", null, "The token is unknown, used or expired");
        }
        JsonObject body = call.json(JsonObject.class);
        AuthHandler.Account account = auth.account(found.swid);
        if (account != auth.find(String.valueOf(text(body, "loginValue")))) {
            return Reply.error(400, "INVALID_VALUE", "loginValue", "The login value is not the token's guest");
        }
        Reply reply = setPassword(account, text(body, "newPassword"));
        if (reply.status == 204) {
            codes.remove(token);
        }
        return reply;
    }

    private static Reply setPassword(AuthHandler.Account account, String password) {
        Reply rejected = checkPassword(password, "newPassword", account);
        if (rejected != null) {
            return rejected;
        }
        account.password = password;
        account.passwordUpgrade = false;
        return new Reply(204, null);
    }

    /**
     * The password rules: 6 to 24 characters, letters and digits, none of the guest's names.
     */
    private static Reply checkPassword(String password, String inputName, AuthHandler.Account account) {
        if (password == null || password.length() < 6 || password.length() > 24) {
            return Reply.error(400, "INVALID_VALUE_PASSWORD_SIZE", inputName, "6 to 24 characters");
        }
        if (!password.matches(".*[A-Za-z].*") || !password.matches(".*[0-9].*")) {
            return Reply.error(400, "INVALID_VALUE_PASSWORD_MISSING_EXPECTED_CHARS", inputName, "Letters and digits");
        }
        String lower = password.toLowerCase(Locale.ROOT);
        String local = account.email != null ? account.email.replaceFirst("@.*", "") : null;
        for (String part : new String[] {account.firstName, account.lastName, local}) {
            if (part != null && part.length() >= 3 && lower.contains(part.toLowerCase(Locale.ROOT))) {
                return Reply.error(400, "INVALID_PASSWORD_USING_PROFILE_INFORMATION", inputName, "Names are not allowed");
            }
        }
        return null;
    }

    // ---- recovery ----

    /**
     * Mails a clickback code, or texts a PIN to a mobile login value.
     */
    private Reply sendRecovery(JsonObject body) {
        String lookupValue = String.valueOf(text(body, "lookupValue"));
        AuthHandler.Account account = auth.find(lookupValue);
        if (account == null) {
            return Reply.error(400, "INVALID_VALUE", "lookupValue", "No guest has this login value");
        }
        String dateOfBirth = text(body, "dateOfBirth");
        if (dateOfBirth != null && !dateOfBirth.equals(guests.get(key(account.swid)).dateOfBirth)) {
            return Reply.error(400, "INFORMATION_IS_ERROR", "dateOfBirth", "The details do not match");
        }
        boolean mobile = !lookupValue.contains("@");
        String code = issue(mobile ? "pin" : "clickback", account.swid, mobile ? PIN_TTL : CLICKBACK_TTL);
        System.out.println("stand-in " + (mobile ? "SMS" : "mail") + " to " + lookupValue + ": recovery code " + code);
        return new Reply(204, null);
    }

    private Reply verifyPin(JsonObject body) {
        AuthHandler.Account account = auth.find(String.valueOf(text(body, "mobile")));
        Code found = codes.get(String.valueOf(text(body, "pin")));
        if (account == null || found == null || !"pin".equals(found.kind) || !found.swid.equals(account.swid)
                || !String.valueOf(text(body, "dateOfBirth")).equals(guests.get(key(account.swid)).dateOfBirth)) {
            return Reply.error(400, "INFORMATION_IS_ERROR", "pin", "The details do not match");
        }
        if (found.expiresAt < System.currentTimeMillis()) {
            return Reply.error(400, "PINCODE_EXPIRE", "pin", "The PIN has expired");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("swid", account.swid);
        return Reply.json(200, Collections.singletonMap("data", Collections.singletonMap("profile", profile)));
    }

    /**
     * Trades a mailed code or a GRX change code, once, for a short token that may set the password.
     */
    private Reply redeem(String code) {
        Code found = code == null ? null : codes.get(code);
        if (found == null || found.expiresAt < System.currentTimeMillis()
                || !("clickback".equals(found.kind) || "change".equals(found.kind))) {
            return Reply.error(400, "AUTHORIZATION_INVALID_OR_USED_CLICKBACK_TOKEN", "clickbackCode",
                    "The code is unknown, used or expired");
        }
        codes.remove(code);
        AuthHandler.Account account = auth.account(found.swid);
        Map<String, String> answer = new LinkedHashMap<String, String>();
        answer.put("access_token", issue("token", found.swid, TOKEN_TTL));
        answer.put("loginValue", account.email != null ? account.email : account.mobile);
        return Reply.json(200, Collections.singletonMap("data", answer));
    }

    /**
     * GRX: checks the answers to the guest's questions and hands a change code for the password.
     */
    private Reply submitAnswers(JsonObject body) {
        AuthHandler.Account account = auth.find(String.valueOf(text(body, "id")));
        Map<String, String> answers = new LinkedHashMap<String, String>();
        JsonArray sent = array(body, "securityQuestionAnswers");
        for (JsonElement answer : sent != null ? sent : new JsonArray()) {
            answers.put(text(answer.getAsJsonObject(), "questionCode"), text(answer.getAsJsonObject(), "answer"));
        }
        if (account == null || !answersMatch(guests.get(key(account.swid)), answers)) {
            return answersRefused();
        }
        JsonObject changeCode = new JsonObject();
        changeCode.addProperty("code", issue("change", account.swid, TOKEN_TTL));
        return Reply.json(200, Collections.singletonMap("changeCode", changeCode));
    }

    /**
     * At least two answers, each matching the stored one, ignoring case and outer spaces.
     */
    private static boolean answersMatch(Guest guest, Map<String, String> answers) {
        if (answers.size() < 2) {
            return false;
        }
        for (Map.Entry<String, String> answer : answers.entrySet()) {
            String stored = guest.securityAnswers.get(answer.getKey());
            if (stored == null || answer.getValue() == null || !stored.equalsIgnoreCase(answer.getValue().trim())) {
                return false;
            }
        }
        return true;
    }

    private static Reply answersRefused() {
        return Reply.error(400, "GRX_SUBMITTED_ANSWERS_DID_NOT_MATCH_STORED_ANSWERS", "securityAnswers",
                "The answers do not match");
    }

    private String issue(String kind, String swid, long ttl) {
        String code;
        do {
            code = "pin".equals(kind) ? String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000))
                    : UUID.randomUUID().toString().replace("-", "");
        } while (codes.containsKey(code));
        codes.put(code, new Code(kind, swid, ttl));
        return code;
    }

    /**
     * The newest live recovery code issued to the guest, which the mail or SMS would carry; for
     * the tests, which read it here instead of the printed message.
     */
    public synchronized String lastCode(String swid) {
        String last = null;
        for (Map.Entry<String, Code> code : codes.entrySet()) {
            if (key(code.getValue().swid).equals(key(swid))) {
                last = code.getKey();
            }
        }
        return last;
    }

    // ---- helpers ----

    /**
     * The guest of the path's swid when the request carries that guest's token, else null.
     */
    private Guest guest(Call call, String swid) {
        String owner = auth.guestSwid(call);
        return owner != null && key(owner).equals(key(swid)) ? guests.get(key(swid)) : null;
    }

    private Reply ownerRejected(Call call) {
        return auth.guestSwid(call) == null ? Reply.error(401, "INVALID_TOKEN", null, "A guest token is required")
                : Reply.error(403, "AUTHORIZATION_FORBIDDEN", null, "The token is another guest's");
    }

    /**
     * Null when the email or mobile number is well formed and no other account has it.
     */
    private Reply checkLogin(String loginValue, AuthHandler.Account self) {
        if (!loginValue.matches(loginValue.contains("@") ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "\\+?[0-9]{8,15}")) {
            return Reply.error(400, "INVALID_VALUE", "profile.email", "Not an email address or mobile number");
        }
        AuthHandler.Account other = auth.find(loginValue);
        if (other != null && other != self) {
            return Reply.error(400, "INUSE_VALUE", "profile.email", "Another account has this login value");
        }
        return null;
    }

    private static Reply checkAddresses(JsonArray addresses) {
        for (JsonElement element : addresses) {
            JsonObject address = element.getAsJsonObject();
            if (PaymentHandler.addressProblem(text(address, "line1"), text(address, "city"),
                    text(address, "stateProvince"), text(address, "postalCode"), text(address, "country"), false) != null) {
                return Reply.error(400, "INVALID_VALUE", "profile.addresses.type." + text(address, "type"),
                        "The address is not valid");
            }
        }
        return null;
    }

    private String ageBand(Guest guest, AuthHandler.Account account) {
        if (guest.dateOfBirth == null) {
            return account.adult ? "ADULT" : "CHILD";
        }
        Calendar birth = Calendar.getInstance();
        try {
            birth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(guest.dateOfBirth));
        } catch (java.text.ParseException e) {
            return "CHILD";
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
                - (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR) ? 1 : 0);
        JsonObject bands = siteConfiguration(guest.region).getAsJsonObject("compliance").getAsJsonObject("ageBands");
        for (Map.Entry<String, JsonElement> band : bands.entrySet()) {
            JsonObject range = band.getValue().getAsJsonObject();
            if (age >= range.get("minAge").getAsInt() && age <= range.get("maxAge").getAsInt()) {
                return band.getKey();
            }
        }
        return "CHILD";
    }

    private JsonObject siteConfiguration(String countryCode) {
        JsonObject configuration = countryCode == null ? null : data.siteConfigurations.get(countryCode.toUpperCase(Locale.ROOT));
        return configuration != null ? configuration : data.siteConfigurations.get(data.defaultCountry);
    }

    private JsonObject question(String code) {
        for (JsonElement question : data.securityQuestions) {
            if (question.getAsJsonObject().get("questionCode").getAsString().equals(code)) {
                return question.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray questionsOf(Guest guest) {
        JsonArray questions = new JsonArray();
        for (String code : guest.securityAnswers.keySet()) {
            questions.add(question(code));
        }
        return questions;
    }

    private static JsonArray ofSite(JsonArray affiliations, String site) {
        JsonArray kept = new JsonArray();
        for (JsonElement affiliation : affiliations != null ? affiliations : new JsonArray()) {
            JsonArray sites = affiliation.getAsJsonObject().getAsJsonArray("sites");
            if (site == null || "ALL".equals(site) || sites == null || sites.contains(new com.google.gson.JsonPrimitive(site))) {
                kept.add(affiliation);
            }
        }
        return kept;
    }

    /**
     * The stored entries with each sent one in place of those of the same id or, for addresses and
     * phones, the same type; a new entry gets an id.
     */
    private static JsonArray merge(JsonArray stored, JsonArray sent, String idField, String idPrefix) {
        JsonArray merged = stored.deepCopy();
        for (JsonElement element : sent) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            if (idPrefix != null && text(entry, idField) == null) {
                entry.addProperty(idField, idPrefix + "-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT));
            }
            for (int i = merged.size() - 1; i >= 0; i--) {
                JsonObject old = merged.get(i).getAsJsonObject();
                String type = text(entry, "type");
                if (text(entry, idField).equals(text(old, idField)) || (type != null && type.equals(text(old, "type")))) {
                    merged.remove(i);
                }
            }
            merged.add(entry);
        }
        return merged;
    }

    private static void removeById(JsonArray entries, String id) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(text(entries.get(i).getAsJsonObject(), "id"))) {
                entries.remove(i);
            }
        }
    }

    private static String[] match(Call call, String method, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(call.path);
        if (!matcher.matches() || (method != null && !method.equals(call.method))) {
            return null;
        }
        String[] groups = new String[matcher.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = matcher.group(i + 1);
        }
        return groups;
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object == null ? null : object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    private static String or(String value, String otherwise) {
        return value != null ? value : otherwise;
    }

    /** Swids compare without their braces. */
    static String key(String swid) {
        return swid.replace("{", "").replace("}", "").toUpperCase(Locale.ROOT);
    }
}
