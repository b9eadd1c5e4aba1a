/*
 * Part of the stand-in back end (see StubServer): the explorer service, and the avatar lists of the
 * finder and facility services. It answers from stubdata/facilities.json (the facilities of one
 * destination, their facet groups and posted waits), stubdata/schedules.json (weekly schedule
 * rules), stubdata/avatars.json and the request. Every request needs a public or guest token.
 *
 *   POST destinations/{destination}/facilities    body id=<cacheId>&...  -> added/updated/removed
 *   GET  destinations/{destination}/search?q=...                         -> ids, best match first
 *   GET  wait-times/{destination}                                        -> posted waits
 *   GET  ancestor-activities-schedules/{ancestor}?filters&startDate&endDate -> schedules by day
 *   GET  /finder-service/public/finder/list/ancestor/{destination}?filters=Avatar
 *   GET  /facility-service/avatars/{id}
 */
package com.evtetec.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.Normalizer;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ExplorerHandler extends StubHandler {

    /** The longest date range a schedule request may ask for. */
    static final int MAX_SCHEDULE_DAYS = 366;

    private final AuthHandler auth;
    private final JsonObject data;
    private final JsonObject schedules;
    private final JsonArray avatars;

    /** GET {destination}?filters=Avatar: the destination's avatars. */
    final StubHandler avatarList = new StubHandler() {
        @Override
        protected Reply serve(Call call) {
            Reply rejected = check(call, call.path);
            if (rejected != null) {
                return rejected;
            }
            String filters = call.params.get("filters");
            boolean wanted = filters != null && Arrays.asList(filters.split(",")).contains("Avatar");
            return Reply.json(200, Collections.singletonMap("results", wanted ? avatars : new JsonArray()));
        }
    };

    /** GET {id}: one avatar. */
    final StubHandler avatarById = new StubHandler() {
        @Override
        protected Reply serve(Call call) {
            Reply rejected = check(call, null);
            if (rejected != null) {
                return rejected;
            }
            for (JsonElement avatar : avatars) {
                if (call.path.equals(string(avatar.getAsJsonObject(), "id"))) {
                    return new Reply(200, avatar.toString());
                }
            }
            return Reply.error(404, "NOT_FOUND", "id", "No avatar " + call.path);
        }
    };

    ExplorerHandler(AuthHandler auth) {
        this.auth = auth;
        this.data = load("facilities.json", JsonObject.class);
        this.schedules = load("schedules.json", JsonObject.class);
        this.avatars = load("avatars.json", JsonArray.class);
    }

    @Override
    protected Reply serve(Call call) throws UnsupportedEncodingException {
        String[] parts = call.path.split("/");
        boolean get = "GET".equals(call.method);
        // destinations/{destination}/... and wait-times/{destination} name this data's destination
        Reply rejected = check(call, parts.length > 1 && !"ancestor-activities-schedules".equals(parts[0]) ? parts[1] : null);
        if (rejected != null) {
            return rejected;
        }
        if (parts.length == 3 && "destinations".equals(parts[0])) {
            if ("facilities".equals(parts[2]) && "POST".equals(call.method)) {
                return delta(call.body);
            }
            if ("search".equals(parts[2]) && get) {
                return search(call.params.get("q"));
            }
        }
        if (parts.length == 2 && "wait-times".equals(parts[0]) && get) {
            return waitTimes();
        }
        if (parts.length == 2 && "ancestor-activities-schedules".equals(parts[0]) && get) {
            return schedules(parts[1], call.params);
        }
        return Reply.error(404, "NOT_FOUND", null, call.method + " " + call.path);
    }

    /**
     * Null when the request carries a valid token and names this data's destination (or none),
     * else the refusal.
     */
    private Reply check(Call call, String destination) {
        Reply rejected = auth.checkToken(call);
        if (rejected == null && destination != null && !destination.equals(string(data, "destination"))) {
            rejected = Reply.error(404, "DESTINATION_NOT_FOUND", null, "Unknown destination " + destination);
        }
        return rejected;
    }

    /**
     * The client sends the cache ids it holds (id;v=N): a facility it lacks is added, one whose
     * version differs is updated, and an id this data no longer has is removed. Facet groups come
     * for the types of the facilities sent.
     */
    private Reply delta(String body) throws UnsupportedEncodingException {
        Map<String, String> held = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            if (pair.startsWith("id=") && pair.length() > 3) {
                String cacheId = URLDecoder.decode(pair.substring(3), "UTF-8");
                held.put(cacheId.replaceFirst(";v=[^;]*$", ""), cacheId);
            }
        }
        JsonArray added = new JsonArray();
        JsonArray updated = new JsonArray();
        Set<String> types = new HashSet<String>();
        for (JsonObject facility : facilities()) {
            String cacheId = held.remove(string(facility, "id"));
            if (cacheId == null || !cacheId.equals(string(facility, "cacheId"))) {
                (cacheId == null ? added : updated).add(facility);
                types.add(string(facility, "type"));
            }
        }
        JsonArray removed = new JsonArray();
        for (String id : held.keySet()) {
            removed.add(id);
        }
        JsonObject facetGroups = new JsonObject();
        for (Map.Entry<String, JsonElement> group : data.getAsJsonObject("facetGroups").entrySet()) {
            for (JsonElement type : group.getValue().getAsJsonObject().getAsJsonArray("types")) {
                if (types.contains(type.getAsString())) {
                    facetGroups.add(group.getKey(), group.getValue());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("added", added);
        answer.add("updated", updated);
        answer.add("removed", removed);
        answer.add("facetGroups", facetGroups);
        return new Reply(200, answer.toString());
    }

    /**
     * Ids of the facilities whose name (or one of their virtual locations' names) holds the query,
     * ignoring case and accents: whole name first, then names that start with it, then a word that
     * does, then the rest; by name within each.
     */
    private Reply search(String query) {
        if (query == null || query.trim().isEmpty()) {
            return Reply.error(400, "INVALID_QUERY", "q", "A query is required");
        }
        String folded = fold(query.trim());
        final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
        final Map<String, String> names = new LinkedHashMap<String, String>();
        for (JsonObject facility : facilities()) {
            int best = score(fold(string(facility, "name")), folded);
            if (facility.has("relatedLocations")) {
                for (JsonElement location : facility.getAsJsonArray("relatedLocations")) {
                    if (location.getAsJsonObject().has("name")) {
                        best = Math.max(best, score(fold(string(location.getAsJsonObject(), "name")), folded));
                    }
                }
            }
            if (best >= 0) {
                scores.put(string(facility, "id"), best);
                names.put(string(facility, "id"), string(facility, "name"));
            }
        }
        List<String> results = new ArrayList<String>(scores.keySet());
        Collections.sort(results, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int byScore = scores.get(b) - scores.get(a);
                return byScore != 0 ? byScore : names.get(a).compareTo(names.get(b));
            }
        });
        return Reply.json(200, Collections.singletonMap("results", results));
    }

    /** 3 the whole name, 2 its start, 1 the start of a word, 0 elsewhere, -1 no match. */
    private static int score(String name, String query) {
        if (name.equals(query)) {
            return 3;
        }
        if (name.startsWith(query)) {
            return 2;
        }
        if (name.contains(" " + query)) {
            return 1;
        }
        return name.contains(query) ? 0 : -1;
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    /**
     * The posted waits of the destination's facilities. An operating attraction with FASTPASS
     * offers a half-hour return window that starts the posted wait from now, local time.
     */
    private Reply waitTimes() {
        Set<String> ids = new HashSet<String>();
        for (JsonObject facility : facilities()) {
            ids.add(string(facility, "id"));
        }
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(string(data, "timeZone")));
        DateTimeFormatter format = DateTimeFormatter.ofPattern("HH:mm:ss");
        JsonArray entries = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("waitTimes")) {
            JsonObject posted = element.getAsJsonObject();
            if (!ids.contains(string(posted, "id"))) {
                continue;
            }
            JsonObject waitTime = new JsonObject();
            String status = string(posted, "status");
            waitTime.addProperty("status", status);
            waitTime.addProperty("singleRider", posted.has("singleRider") && posted.get("singleRider").getAsBoolean());
            JsonObject fastPass = new JsonObject();
            boolean available = "Operating".equals(status) && posted.has("fastPass") && posted.get("fastPass").getAsBoolean();
            fastPass.addProperty("available", available);
            if (posted.has("postedWaitMinutes")) {
                int minutes = posted.get("postedWaitMinutes").getAsInt();
                waitTime.addProperty("postedWaitMinutes", minutes);
                if (available) {
                    ZonedDateTime start = now.plusMinutes(minutes);
                    fastPass.addProperty("startTime", start.format(format));
                    fastPass.addProperty("endTime", start.plusMinutes(30).format(format));
                }
            }
            waitTime.add("fastPass", fastPass);
            JsonObject entry = new JsonObject();
            entry.addProperty("id", string(posted, "id"));
            entry.add("waitTime", waitTime);
            entries.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("entries", entries);
        return new Reply(200, answer.toString());
    }

    /**
     * The schedules of the facilities below the ancestor (or the ancestor itself) whose type the
     * filters name, day by day over the requested range, with their meal periods' schedules as
     * child schedules.
     */
    private Reply schedules(String ancestor, Map<String, String> params) {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(String.valueOf(params.get("startDate")));
            end = LocalDate.parse(String.valueOf(params.get("endDate")));
        } catch (DateTimeParseException e) {
            return Reply.error(400, "INVALID_DATE", "startDate", "Dates are yyyy-MM-dd");
        }
        if (end.isBefore(start) || end.isAfter(start.plusDays(MAX_SCHEDULE_DAYS))) {
            return Reply.error(400, "INVALID_DATE_RANGE", "endDate", "The range runs over at most a year");
        }
        String filters = params.get("filters");
        Set<String> types = filters == null ? null : new LinkedHashSet<String>(Arrays.asList(filters.split(",")));
        String zone = string(schedules, "timeZone");
        JsonArray activities = new JsonArray();
        for (JsonObject facility : facilities()) {
            if ((types != null && !types.contains(string(facility, "type"))) || !isBelow(facility, ancestor)) {
                continue;
            }
            JsonArray children = new JsonArray();
            if (facility.has("mealPeriods")) {
                for (JsonElement mealPeriod : facility.getAsJsonArray("mealPeriods")) {
                    String childId = string(mealPeriod.getAsJsonObject(), "id") + ";entityType=MealPeriod";
                    JsonArray entries = entries(childId, start, end);
                    if (entries.size() > 0) {
                        children.add(activity(childId, zone, entries));
                    }
                }
            }
            JsonArray entries = entries(string(facility, "id"), start, end);
            if (entries.size() > 0 || children.size() > 0) {
                JsonObject activity = activity(string(facility, "id"), zone, entries);
                activity.add("childSchedules", children);
                activities.add(activity);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("activities", activities);
        return new Reply(200, answer.toString());
    }

    private static JsonObject activity(String id, String zone, JsonArray entries) {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("timeZone", zone);
        schedule.add("schedules", entries);
        JsonObject activity = new JsonObject();
        activity.addProperty("id", id);
        activity.add("schedule", schedule);
        return activity;
    }

    /**
     * One entry a day for each rule of the id that holds on that day: rules may name weekdays
     * ("days") and a first and last date ("from", "until").
     */
    private JsonArray entries(String id, LocalDate start, LocalDate end) {
        JsonArray entries = new JsonArray();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
            for (JsonElement element : schedules.getAsJsonArray("rules")) {
                JsonObject rule = element.getAsJsonObject();
                boolean holds = id.equals(string(rule, "id"))
                        && (!rule.has("days") || rule.getAsJsonArray("days").contains(new JsonPrimitive(day.getDayOfWeek().name())))
                        && (!rule.has("from") || !day.isBefore(LocalDate.parse(string(rule, "from"))))
                        && (!rule.has("until") || !day.isAfter(LocalDate.parse(string(rule, "until"))));
                if (holds) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("type", string(rule, "type"));
                    entry.addProperty("date", day.toString());
                    entry.addProperty("startTime", string(rule, "start"));
                    entry.addProperty("endTime", string(rule, "end"));
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    private boolean isBelow(JsonObject facility, String ancestor) {
        if (ancestor.equals(string(facility, "id"))) {
            return true;
        }
        if (facility.has("ancestors")) {
            for (JsonElement element : facility.getAsJsonArray("ancestors")) {
                if (ancestor.equals(string(element.getAsJsonObject(), "id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> facilities() {
        List<JsonObject> facilities = new ArrayList<JsonObject>();
        for (JsonElement facility : data.getAsJsonArray("facilities")) {
            facilities.add(facility.getAsJsonObject());
        }
        return facilities;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
