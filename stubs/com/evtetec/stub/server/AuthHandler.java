/*
 * Part of the stand-in back end (see StubServer): the token service, a plain stand-in for the
 * sign-in service. It issues public tokens, API keys and guest sessions (access and refresh
 * tokens) to the accounts of stubdata/accounts.json, keeps them in memory until they expire, and
 * lets the other handlers check the tokens and keys that requests carry.
 *
 *   POST token      grant_type=client_credentials&client_id=...  -> public token
 *   POST token      grant_type=refresh_token&refresh_token=...    -> new guest session
 *   POST api-key    Authorization: BEARER <public token>         -> 204, header api-key
 *   POST guest/login x-authorization-gc: APIKEY <key>, JSON {loginValue, password}
 */
package com.evtetec.stub.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AuthHandler extends StubHandler {

    static final long PUBLIC_TTL = 3600_000L;
    static final long API_KEY_TTL = 3600_000L;
    static final long ACCESS_TTL = 1800_000L;
    static final long REFRESH_TTL = 30 * 24 * 3600_000L;

    /** An account of accounts.json. */
    public static final class Account {
        public String swid;
        public String email;
        public String mobile;
        public String password;
        public String title;
        public String firstName;
        public String middleName;
        public String lastName;
        public String suffix;
        public boolean adult;
        /** The avatar the guest chose, which the profile service's preference sets. */
        public String characterVal;
        /** ACTIVE, LOCKED or SECURITY_LOCKED. */
        public String status;
        /** Under the age that may sign in here. */
        public boolean gated;
        public boolean passwordUpgrade;
        /** Input names of the profile data the account lacks, e.g. profile.dateOfBirth. */
        public List<String> missing;
    }

    private static final class Grant {
        final String kind;
        final String clientId;
        final String swid;
        final long expiresAt;

        Grant(String kind, String clientId, String swid, long ttl) {
            this.kind = kind;
            this.clientId = clientId;
            this.swid = swid;
            this.expiresAt = System.currentTimeMillis() + ttl;
        }
    }

    private final List<Account> accounts;
    private final Map<String, Grant> grants = new ConcurrentHashMap<String, Grant>();

    AuthHandler() {
        accounts = new CopyOnWriteArrayList<Account>(
                StubHandler.<List<Account>>load("accounts.json", new TypeToken<List<Account>>() { }.getType()));
    }

    @Override
    protected Reply serve(Call call) {
        if (!"POST".equals(call.method)) {
            return Reply.error(405, "METHOD_NOT_ALLOWED", null, call.method);
        }
        if ("token".equals(call.path)) {
            String grantType = call.params.get("grant_type");
            if ("client_credentials".equals(grantType)) {
                String token = issue("public", call.params.get("client_id"), null, PUBLIC_TTL);
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("access_token", token);
                answer.put("token_type", "BEARER");
                answer.put("expires_in", PUBLIC_TTL / 1000);
                return Reply.json(200, answer);
            }
            if ("refresh_token".equals(grantType)) {
                return refresh(call.params.get("client_id"), call.params.get("refresh_token"));
            }
            return Reply.error(400, "UNSUPPORTED_GRANT_TYPE", "grant_type", "Unknown grant type " + grantType);
        }
        if ("api-key".equals(call.path)) {
            if (!"public".equals(kindOf(bearer(call.header("Authorization"))))) {
                return Reply.error(401, "INVALID_TOKEN", null, "A valid public token is required");
            }
            return new Reply(204, null).header("api-key", issue("apikey", call.params.get("client_id"), null, API_KEY_TTL));
        }
        if ("guest/login".equals(call.path)) {
            Reply rejected = checkApiKey(call);
            if (rejected != null) {
                return rejected;
            }
            Map<?, ?> body = call.json(Map.class);
            return login(call.params.get("client_id"), String.valueOf(body.get("loginValue")),
                    String.valueOf(body.get("password"))).header("api-key", apiKeyOf(call));
        }
        return Reply.error(404, "NOT_FOUND", null, call.path);
    }

    private Reply login(String clientId, String loginValue, String password) {
        Account account = find(loginValue);
        if (account == null || !account.password.equals(password)) {
            return Reply.error(400, "AUTHORIZATION_CREDENTIALS", "password", "The credentials are wrong");
        }
        if ("LOCKED".equals(account.status)) {
            return Reply.error(400, "AUTHORIZATION_ACCOUNT_LOCKED_OUT", null, "The account is locked");
        }
        if ("SECURITY_LOCKED".equals(account.status)) {
            return Reply.error(400, "AUTHORIZATION_ACCOUNT_SECURITY_LOCKED_OUT", null, "The account is locked for security");
        }
        if (account.gated) {
            return Reply.error(400, "AUTHORIZATION_GATED_AGE_BAND", null, "The guest is too young to sign in");
        }
        return session(clientId, account);
    }

    private Reply refresh(String clientId, String refreshToken) {
        if (!"refresh".equals(kindOf(refreshToken))) {
            return Reply.error(400, "INVALID_REFRESH_TOKEN", "refresh_token", "The refresh token is unknown or expired");
        }
        // A refresh token serves once: the new session comes with a new one.
        return session(clientId, account(grants.remove(refreshToken).swid));
    }

    /**
     * A new guest session, with the account's profile and what it still lacks.
     */
    public Reply session(String clientId, Account account) {
        Map<String, Object> token = new LinkedHashMap<String, Object>();
        token.put("access_token", issue("guest", clientId, account.swid, ACCESS_TTL));
        token.put("refresh_token", issue("refresh", clientId, account.swid, REFRESH_TTL));
        token.put("swid", account.swid);
        token.put("expires_in", ACCESS_TTL / 1000);
        Map<String, Object> profile = new LinkedHashMap<String, Object>();
        profile.put("swid", account.swid);
        profile.put("title", account.title);
        profile.put("firstName", account.firstName);
        profile.put("middleName", account.middleName);
        profile.put("lastName", account.lastName);
        profile.put("suffix", account.suffix);
        profile.put("adult", account.adult);
        profile.put("characterVal", account.characterVal);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("token", token);
        data.put("profile", profile);
        List<Map<String, String>> errors = new ArrayList<Map<String, String>>();
        if (account.passwordUpgrade) {
            errors.add(entry("PASSWORD_UPGRADE_NEEDED", "password"));
        }
        if (account.missing != null) {
            for (String inputName : account.missing) {
                errors.add(entry("MISSING_VALUE", inputName));
            }
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("data", data);
        if (!errors.isEmpty()) {
            answer.put("error", Collections.singletonMap("errors", errors));
        }
        return Reply.json(200, answer);
    }

    private static Map<String, String> entry(String code, String inputName) {
        Map<String, String> entry = new LinkedHashMap<String, String>();
        entry.put("code", code);
        entry.put("inputName", inputName);
        return entry;
    }

    private String issue(String kind, String clientId, String swid, long ttl) {
        String token = UUID.randomUUID().toString().replace("-", "");
        grants.put(token, new Grant(kind, clientId, swid, ttl));
        return token;
    }

    private String kindOf(String token) {
        Grant grant = token == null ? null : grants.get(token);
        if (grant == null || grant.expiresAt < System.currentTimeMillis()) {
            return null;
        }
        return grant.kind;
    }

    private static String bearer(String authorization) {
        return authorization != null && authorization.regionMatches(true, 0, "BEARER ", 0, 7)
                ? authorization.substring(7) : null;
    }

    private static String apiKeyOf(Call call) {
        String header = call.header("x-authorization-gc");
        return header != null && header.startsWith("APIKEY ") ? header.substring(7) : null;
    }

    /**
     * Ends every guest session, as the token service does when it revokes them: their access and
     * refresh tokens are refused from then on.
     */
    public void endSessions() {
        for (Iterator<Grant> iterator = grants.values().iterator(); iterator.hasNext(); ) {
            String kind = iterator.next().kind;
            if ("guest".equals(kind) || "refresh".equals(kind)) {
                iterator.remove();
            }
        }
    }

    // ---- checks for the other handlers ----

    /**
     * Null when the request carries a valid API key, else the service's 400 answer for it.
     */
    public Reply checkApiKey(Call call) {
        if (!"apikey".equals(kindOf(apiKeyOf(call)))) {
            return Reply.error(400, "API_KEY_INVALID", null, "The provided API key is invalid or expired");
        }
        return null;
    }

    /**
     * Null when the request carries a valid public or guest token, else a 401 answer.
     */
    public Reply checkToken(Call call) {
        String kind = kindOf(bearer(call.header("Authorization")));
        if (!"public".equals(kind) && !"guest".equals(kind)) {
            return Reply.error(401, "INVALID_TOKEN", null, "The token is unknown or expired");
        }
        return null;
    }

    /**
     * The swid of the guest whose valid access token the request carries, or null.
     */
    public String guestSwid(Call call) {
        String token = bearer(call.header("Authorization"));
        return "guest".equals(kindOf(token)) ? grants.get(token).swid : null;
    }

    /**
     * The account whose email (ignoring case) or mobile number is the login value, or null.
     */
    public Account find(String loginValue) {
        Account account = null;
        for (Account candidate : accounts) {
            if (loginValue.equalsIgnoreCase(candidate.email) || loginValue.equals(candidate.mobile)) {
                account = candidate;
            }
        }
        return account;
    }

    /**
     * Adds a registered account; it signs in like those of accounts.json.
     */
    public void add(Account account) {
        accounts.add(account);
    }

    public Account account(String swid) {
        for (Account account : accounts) {
            if (account.swid.equals(swid)) {
                return account;
            }
        }
        return null;
    }
}
