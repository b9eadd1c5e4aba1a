/*
 * Part of the stand-in back end (see StubServer): the unified-messaging service, under /um. Its
 * token service issues tokens to the clients of stubdata/um.json; every other call needs one in
 * "Authorization: <token_type> <access_token>". Guests, their delivery profiles and list
 * memberships, analytics sessions and inboxes are kept in memory; the recipient lists and the
 * messages each new inbox starts with come from um.json.
 *
 *   POST authz/token                   form grant_type=client_credentials, client_id, client_secret
 *   UMFrontier/guests[/{id}]           GET (If-None-Match: 304), POST (newRecordId), POST changes, DELETE
 *   UMFrontier/guests/{id}/profiles[/{pid}[/enable|/disable]]
 *   UMFrontier/guests/{id}/profiles/{pid}/memberships/{listId}[/enable|/disable]   PUT, DELETE, POST
 *   UMFrontier/lists?offset&limit&tag&includeBuProps, UMFrontier/lists/{id}
 *   UMFrontier/sessions/[{sid}]        POST
 *   UMFrontier/guests/{id}/inboxes/{inboxId}/[messages/[{mid}[/read|/unread]]]
 *
 * Guest writes carry the guest's ETag in If-Match and answer 412 when it is not the current one;
 * each write answers with the new ETag.
 */
package com.evtetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class MessagingHandler extends StubHandler {

    static final long TOKEN_TTL = 3600_000L;

    private final JsonObject data = load("um.json", JsonObject.class);
    private final Map<String, Long> tokens = new LinkedHashMap<String, Long>();
    private final Map<String, JsonObject> guests = new LinkedHashMap<String, JsonObject>();
    private final Map<String, String> etags = new LinkedHashMap<String, String>();
    /** Inboxes by guest id and inbox domain id, each a list of messages. */
    private final Map<String, Map<String, List<JsonObject>>> inboxes = new LinkedHashMap<String, Map<String, List<JsonObject>>>();
    private final Map<String, JsonObject> sessions = new LinkedHashMap<String, JsonObject>();
    private final AtomicLong versions = new AtomicLong();

    @Override
    protected synchronized Reply serve(Call call) {
        if (call.path.equals("authz/token") && "POST".equals(call.method)) {
            return token(call.params);
        }
        if (!call.path.startsWith("UMFrontier/")) {
            return Reply.error(404, "NOT_FOUND", null, call.path);
        }
        String authorization = call.header("Authorization");
        Long expiry = authorization == null ? null : tokens.get(authorization.substring(authorization.indexOf(' ') + 1));
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return Reply.error(401, "INVALID_TOKEN", null, "The token is unknown or expired");
        }
        List<String> path = new ArrayList<String>();
        for (String segment : call.path.substring("UMFrontier/".length()).split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        String route = call.method + " " + (path.isEmpty() ? "" : path.get(0)) + " " + path.size();
        if (route.equals("GET lists 1")) {
            return lists(call.params);
        }
        if (route.equals("GET lists 2")) {
            JsonObject list = list(path.get(1));
            return list == null ? notFound(path.get(1)) : Reply.json(200, view(list, true));
        }
        if (route.equals("POST sessions 1") || route.equals("POST sessions 2")) {
            return session(path.size() == 2 ? path.get(1) : null, call.json(JsonObject.class));
        }
        if (route.equals("POST guests 1")) {
            return createGuest(call.json(JsonObject.class));
        }
        if (path.size() < 2 || !"guests".equals(path.get(0))) {
            return notFound(call.path);
        }
        String guestId = path.get(1);
        JsonObject guest = guests.get(guestId);
        if (guest == null) {
            return notFound(guestId);
        }
        if (path.size() == 2 && "GET".equals(call.method)) {
            return etags.get(guestId).equals(call.header("If-None-Match")) ? new Reply(304, null)
                    : Reply.json(200, guest).header("ETag", etags.get(guestId));
        }
        if (path.size() == 2 && "DELETE".equals(call.method)) {
            guests.remove(guestId);
            inboxes.remove(guestId);
            return new Reply(204, null);
        }
        if (path.size() >= 4 && "inboxes".equals(path.get(2))) {
            return inbox(guestId, path, call);
        }
        String ifMatch = call.header("If-Match");
        if (ifMatch != null && !ifMatch.equals(etags.get(guestId))) {
            return Reply.error(412, "PRECONDITION_FAILED", "If-Match", "The guest has changed since " + ifMatch);
        }
        Reply reply = writeGuest(guestId, guest, path, call);
        if (reply.status / 100 == 2) {
            reply.header("ETag", newEtag(guestId));
        }
        return reply;
    }

    private Reply token(Map<String, String> params) {
        if (!"client_credentials".equals(params.get("grant_type"))) {
            return Reply.error(400, "UNSUPPORTED_GRANT_TYPE", "grant_type", "Unknown grant type");
        }
        for (JsonElement client : data.getAsJsonArray("clients")) {
            JsonObject known = client.getAsJsonObject();
            if (known.get("clientId").getAsString().equals(params.get("client_id"))
                    && known.get("clientSecret").getAsString().equals(params.get("client_secret"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, System.currentTimeMillis() + TOKEN_TTL);
                JsonObject answer = new JsonObject();
                answer.addProperty("access_token", token);
                answer.addProperty("token_type", "Bearer");
                answer.addProperty("expires_in", String.valueOf(TOKEN_TTL / 1000));
                return Reply.json(200, answer);
            }
        }
        return Reply.error(401, "INVALID_CLIENT", "client_id", "Unknown client or wrong secret");
    }

    // ---- guests, profiles, memberships ----

    private Reply createGuest(JsonObject guest) {
        String guestId = guest.has("externalId") ? guest.get("externalId").getAsString() : UUID.randomUUID().toString();
        if (guests.containsKey(guestId)) {
            return Reply.error(409, "GUEST_EXISTS", "externalId", guestId);
        }
        guest.addProperty("externalId", guestId);
        guest.add("deliveryProfiles", new JsonArray());
        guests.put(guestId, guest);
        return new Reply(201, null).header("ETag", newEtag(guestId)).header("newRecordId", guestId);
    }

    /**
     * POST guests/{id}, DELETE and POST below guests/{id}/profiles, PUT memberships/{listId}.
     */
    private Reply writeGuest(String guestId, JsonObject guest, List<String> path, Call call) {
        if (path.size() == 2 && "POST".equals(call.method)) {
            for (Map.Entry<String, JsonElement> change : call.json(JsonObject.class).entrySet()) {
                guest.add(change.getKey(), change.getValue());
            }
            return new Reply(204, null);
        }
        if (!"profiles".equals(path.get(2))) {
            return notFound(call.path);
        }
        JsonArray profiles = guest.getAsJsonArray("deliveryProfiles");
        if (path.size() == 3 && "POST".equals(call.method)) {
            JsonObject profile = call.json(JsonObject.class);
            for (JsonElement other : profiles) {
                if (other.getAsJsonObject().get("address").equals(profile.get("address"))) {
                    return Reply.error(409, "PROFILE_EXISTS", "address", "The guest already has this address");
                }
            }
            String profileId = UUID.randomUUID().toString();
            profile.addProperty("id", profileId);
            profile.add("memberships", new JsonArray());
            profiles.add(profile);
            JsonObject attributes = profile.getAsJsonObject("address").getAsJsonObject("attributes");
            if ("INBOX".equals(profile.getAsJsonObject("address").get("channel").getAsString())) {
                newInbox(guestId, attributes.get("inboxDomainId").getAsString());
            }
            return new Reply(201, null).header("newRecordId", profileId);
        }
        JsonObject profile = null;
        for (JsonElement each : profiles) {
            if (path.get(3).equals(each.getAsJsonObject().get("id").getAsString())) {
                profile = each.getAsJsonObject();
            }
        }
        if (profile == null) {
            return notFound(path.get(3));
        }
        if (path.size() == 4 && "POST".equals(call.method)) {
            for (Map.Entry<String, JsonElement> change : call.json(JsonObject.class).entrySet()) {
                profile.add(change.getKey(), change.getValue());
            }
            return new Reply(204, null);
        }
        if (path.size() == 5 && "POST".equals(call.method) && path.get(4).matches("enable|disable")) {
            profile.addProperty("enabled", path.get(4).equals("enable"));
            return new Reply(204, null);
        }
        if (path.size() < 6 || !"memberships".equals(path.get(4))) {
            return notFound(call.path);
        }
        String listId = path.get(5);
        JsonArray memberships = profile.getAsJsonArray("memberships");
        JsonObject membership = null;
        for (JsonElement each : memberships) {
            if (listId.equals(each.getAsJsonObject().get("recipientListId").getAsString())) {
                membership = each.getAsJsonObject();
            }
        }
        if (path.size() == 6 && "PUT".equals(call.method)) {
            if (list(listId) == null) {
                if (!"true".equals(call.params.get("createList"))) {
                    return notFound(listId);
                }
                JsonObject list = new JsonObject();
                list.addProperty("externalId", listId);
                data.getAsJsonArray("lists").add(list);
            }
            JsonObject subscription = call.json(JsonObject.class);
            subscription.addProperty("recipientListId", listId);
            memberships.remove(membership);
            memberships.add(subscription);
            return new Reply(204, null);
        }
        if (membership == null) {
            return notFound(listId);
        }
        if (path.size() == 6 && "DELETE".equals(call.method)) {
            memberships.remove(membership);
            return new Reply(204, null);
        }
        if (path.size() == 7 && "POST".equals(call.method) && path.get(6).matches("enable|disable")) {
            membership.addProperty("enabled", path.get(6).equals("enable"));
            return new Reply(204, null);
        }
        return notFound(call.path);
    }

    private String newEtag(String guestId) {
        String etag = "\"" + versions.incrementAndGet() + "-" + Integer.toHexString(guestId.hashCode()) + "\"";
        etags.put(guestId, etag);
        return etag;
    }

    // ---- lists ----

    private Reply lists(Map<String, String> params) {
        String tag = params.get("tag");
        boolean withProperties = "true".equals(params.get("includeBuProps"));
        int offset = Integer.parseInt(params.get("offset"));
        int limit = Integer.parseInt(params.get("limit"));
        List<JsonObject> matching = new ArrayList<JsonObject>();
        for (JsonElement each : data.getAsJsonArray("lists")) {
            JsonObject list = each.getAsJsonObject();
            if (tag == null || tag.isEmpty() || (list.has("tags") && list.getAsJsonArray("tags").toString().contains("\"" + tag + "\""))) {
                matching.add(view(list, withProperties));
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("hasMoreRecords", offset + limit < matching.size());
        JsonArray records = new JsonArray();
        for (JsonObject list : matching.subList(Math.min(offset, matching.size()), Math.min(offset + limit, matching.size()))) {
            records.add(list);
        }
        page.add("records", records);
        return Reply.json(200, page);
    }

    private JsonObject list(String listId) {
        for (JsonElement each : data.getAsJsonArray("lists")) {
            if (listId.equals(each.getAsJsonObject().get("externalId").getAsString())) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject view(JsonObject list, boolean withProperties) {
        JsonObject view = list.deepCopy();
        view.remove("tags");
        if (!withProperties) {
            view.remove("buProperties");
        }
        return view;
    }

    // ---- analytics sessions ----

    private Reply session(String sessionId, JsonObject body) {
        if (sessionId != null) {
            JsonObject session = sessions.get(sessionId);
            if (session == null) {
                return notFound(sessionId);
            }
            if (session.has("isClosed") && session.get("isClosed").getAsBoolean()) {
                return Reply.error(409, "SESSION_CLOSED", null, sessionId);
            }
            for (Map.Entry<String, JsonElement> change : body.entrySet()) {
                session.add(change.getKey(), change.getValue());
            }
        } else {
            sessionId = UUID.randomUUID().toString();
            sessions.put(sessionId, body);
        }
        JsonObject guestSession = body.getAsJsonObject("guestSession");
        String etag = guestSession == null || !guestSession.has("guestId") ? null : etags.get(guestSession.get("guestId").getAsString());
        Reply reply;
        if (etag == null) {
            reply = new Reply(204, null);
        } else {
            JsonObject answer = new JsonObject();
            answer.addProperty("guestETag", etag);
            reply = Reply.json(200, answer);
        }
        return reply.header("newRecordId", sessionId);
    }

    // ---- inboxes ----

    private void newInbox(String guestId, String inboxId) {
        List<JsonObject> messages = new ArrayList<JsonObject>();
        for (JsonElement each : data.getAsJsonArray("inbox")) {
            JsonObject template = each.getAsJsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("id", UUID.randomUUID().toString());
            message.addProperty("sender", template.get("sender").getAsString());
            message.addProperty("subject", template.get("subject").getAsString());
            message.addProperty("dateReceived", String.valueOf(
                    System.currentTimeMillis() - template.get("minutesAgo").getAsLong() * 60_000L));
            JsonObject flags = new JsonObject();
            flags.addProperty("read", false);
            message.add("flags", flags);
            message.addProperty("content", template.get("content").getAsString());
            messages.add(message);
        }
        if (!inboxes.containsKey(guestId)) {
            inboxes.put(guestId, new LinkedHashMap<String, List<JsonObject>>());
        }
        inboxes.get(guestId).put(inboxId, messages);
    }

    private Reply inbox(String guestId, List<String> path, Call call) {
        Map<String, List<JsonObject>> guestInboxes = inboxes.get(guestId);
        List<JsonObject> messages = guestInboxes == null ? null : guestInboxes.get(path.get(3));
        if (messages == null) {
            return notFound(path.get(3));
        }
        if (path.size() == 4 && "GET".equals(call.method)) {
            JsonObject summary = new JsonObject();
            summary.addProperty("deleteByGuestForbidden", false);
            return Reply.json(200, summary);
        }
        if (!"messages".equals(path.get(4))) {
            return notFound(call.path);
        }
        if (path.size() == 5 && "GET".equals(call.method)) {
            int offset = Integer.parseInt(call.params.get("offset"));
            int limit = Integer.parseInt(call.params.get("limit"));
            JsonArray records = new JsonArray();
            for (JsonObject message : messages.subList(Math.min(offset, messages.size()), Math.min(offset + limit, messages.size()))) {
                JsonObject header = message.deepCopy();
                header.remove("content");
                records.add(header);
            }
            JsonObject page = new JsonObject();
            page.addProperty("hasMoreRecords", offset + limit < messages.size());
            page.add("records", records);
            return Reply.json(200, page);
        }
        JsonObject message = null;
        for (JsonObject each : messages) {
            if (each.get("id").getAsString().equals(path.get(5))) {
                message = each;
            }
        }
        if (message == null) {
            return notFound(path.get(5));
        }
        String action = call.method + (path.size() == 7 ? " " + path.get(6) : "");
        if (action.equals("GET")) {
            // Opening a message reads it.
            message.getAsJsonObject("flags").addProperty("read", true);
            JsonObject detail = new JsonObject();
            detail.add("content", message.get("content"));
            return Reply.json(200, detail);
        }
        if (Arrays.asList("POST read", "POST unread").contains(action)) {
            message.getAsJsonObject("flags").addProperty("read", action.equals("POST read"));
            return new Reply(204, null);
        }
        if (action.equals("DELETE")) {
            messages.remove(message);
            return new Reply(204, null);
        }
        return notFound(call.path);
    }

    private static Reply notFound(String what) {
        return Reply.error(404, "NOT_FOUND", null, what);
    }
}
