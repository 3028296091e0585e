/*
 * The constructor indexes every entity by guid, giving each a type and typename, and expands each
 * series' seasons into generated season and episode entries. Look-ups, panel contents, search and
 * programme guides are then answered from that index. The user state is kept in memory only, for a
 * single shared user, and is lost when the process ends; its mutating methods synchronize on the
 * catalogue, as Backend's lock and consent code does. Programme times come from each slot's clock
 * time in the Copenhagen zone.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Stands in for the streaming service's content and user store: the catalogue read from
 * data/catalogue.json (channels with a daily schedule, series, movies, programmes, events, pages,
 * banners, configuration, avatars) and the state that the app's mutations and calls change
 * (favourites, watched marks, continue-watching progress, profiles, consents, concurrency locks).
 */
public final class Catalogue {

    static final ZoneId ZONE = ZoneId.of("Europe/Copenhagen");

    final Map<String, Object> raw;
    final Map<String, Map<String, Object>> entities = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> seasons = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> providers = new LinkedHashMap<>();
    final List<Map<String, Object>> pages;

    // state, changed by mutations and REST calls
    final Set<String> favourites = new LinkedHashSet<>();
    final Set<String> watched = new LinkedHashSet<>();
    /** guid -> position in seconds; the order is the order of the last update (newest last). */
    final LinkedHashMap<String, Integer> progress = new LinkedHashMap<>();
    final Map<Integer, Map<String, Object>> profiles = new LinkedHashMap<>();
    final Set<Integer> answeredConsents = new LinkedHashSet<>();
    /** lock token -> epoch ms of its last UPDATE. */
    final Map<String, Long> locks = new LinkedHashMap<>();
    private int nextProfileId = 1;
    /** The server's own base URL, ending in a slash; set when it starts. */
    volatile String base;

    @SuppressWarnings("unchecked")
    public static Catalogue load(Path file) throws java.io.IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Catalogue(new Gson().fromJson(reader, new TypeToken<Map<String, Object>>() {}.getType()));
        }
    }

    @SuppressWarnings("unchecked")
    Catalogue(Map<String, Object> raw) {
        this.raw = raw;
        for (Map<String, Object> p : list(raw.get("providers"))) providers.put(str(p.get("guid")), p);
        for (Map<String, Object> c : list(raw.get("channels"))) put(c, "Broadcast", "BROADCAST");
        for (Map<String, Object> s : list(raw.get("series"))) {
            put(s, "Series", "SERIES");
            List<String> seasonGuids = new ArrayList<>();
            for (Map<String, Object> season : list(s.get("seasons"))) {
                int number = num(season.get("number"));
                String seasonGuid = s.get("guid") + "-s" + number;
                List<String> episodeGuids = new ArrayList<>();
                int e = 1;
                for (Object o : (List<Object>) season.get("episodes")) {
                    List<Object> ep = (List<Object>) o;
                    Map<String, Object> episode = new LinkedHashMap<>();
                    episode.put("guid", seasonGuid + "e" + e);
                    episode.put("title", ep.get(0));
                    episode.put("duration", ep.get(1));
                    episode.put("synopsis", s.get("title") + ", sæson " + number + ", afsnit " + e + ": " + ep.get(0));
                    episode.put("path", s.get("path") + "/saeson-" + number + "/afsnit-" + e);
                    for (String k : List.of("genres", "categories", "provider", "rating", "published", "free", "kids")) {
                        if (s.containsKey(k)) episode.put(k, s.get(k));
                    }
                    episode.put("seriesGuid", s.get("guid"));
                    episode.put("seriesTitle", s.get("title"));
                    episode.put("seasonNumber", number);
                    episode.put("episodeNumber", e);
                    put(episode, "Episode", "EPISODE");
                    episodeGuids.add(str(episode.get("guid")));
                    e++;
                }
                Map<String, Object> seasonMap = new LinkedHashMap<>();
                seasonMap.put("id", seasonGuid);
                seasonMap.put("guid", seasonGuid);
                seasonMap.put("title", "Sæson " + number);
                seasonMap.put("seasonNumber", number);
                seasonMap.put("episodeGuids", episodeGuids);
                seasons.put(seasonGuid, seasonMap);
                seasonGuids.add(seasonGuid);
            }
            s.put("seasonGuids", seasonGuids);
        }
        for (Map<String, Object> m : list(raw.get("movies"))) put(m, "Movie", "MOVIE");
        for (Map<String, Object> p : list(raw.get("programs"))) put(p, "Program", "PROGRAM");
        for (Map<String, Object> ev : list(raw.get("events"))) put(ev, "Event", "EVENT");
        pages = list(raw.get("pages"));
        for (Map<String, Object> p : list(raw.get("profiles"))) {
            createProfile(str(p.get("name")), str(p.get("avatarId")), Boolean.TRUE.equals(p.get("restricted")));
        }
    }

    private void put(Map<String, Object> e, String typename, String type) {
        e.put("__typename", typename);
        e.put("type", type);
        e.put("id", e.get("guid"));
        entities.put(str(e.get("guid")), e);
    }

    // ---------------------------------------------------------------- look-ups

    /** By guid, or a channel by another guid that the app knows it by ("aliases"). */
    Map<String, Object> entity(String guid) {
        if (guid == null) return null;
        if (entities.containsKey(guid)) return entities.get(guid);
        for (Map<String, Object> c : list(raw.get("channels"))) if (strings(c.get("aliases")).contains(guid)) return c;
        return null;
    }

    /** The length in seconds of the title [guid], as its stream runs; null for a live one or an unknown guid. */
    public Integer duration(String guid) {
        Map<String, Object> e = entity(guid);
        return e == null || e.get("duration") == null ? null : num(e.get("duration"));
    }

    Map<String, Object> entityByPath(String path) {
        for (Map<String, Object> e : entities.values()) {
            if (path.equals(e.get("path")) || path.equals(String.valueOf(e.get("path")).replaceFirst("^/", ""))) return e;
        }
        return null;
    }

    List<Map<String, Object>> ofType(String type) {
        return entities.values().stream().filter(e -> type.equals(e.get("type"))).collect(Collectors.toList());
    }

    List<Map<String, Object>> vod() {
        return entities.values().stream()
                .filter(e -> List.of("SERIES", "MOVIE", "PROGRAM").contains(e.get("type")))
                .collect(Collectors.toList());
    }

    Map<String, Object> page(String path) {
        for (Map<String, Object> p : pages) if (p.get("path").equals(path)) return p;
        return null;
    }

    Map<String, Object> structure(String id) {
        for (Map<String, Object> p : pages) {
            for (Map<String, Object> s : list(p.get("structures"))) {
                if (id.equals(s.get("id"))) return s;
                if (id.equals(s.get("id") + "-inner")) return innerStructure(s);
            }
        }
        return null;
    }

    /** The single panel a focus deck holds: the same source shown as a stack panel. */
    Map<String, Object> innerStructure(Map<String, Object> focus) {
        Map<String, Object> inner = new LinkedHashMap<>(focus);
        inner.put("id", focus.get("id") + "-inner");
        inner.put("kind", "StackPanelStructure");
        inner.put("type", "stackpanel");
        return inner;
    }

    /** The entities a panel shows, from its source and the state. */
    List<Map<String, Object>> structureEntities(Map<String, Object> s, String sort, boolean onlyDownloadable) {
        String source = str(s.get("source"));
        List<Map<String, Object>> result;
        if (source.equals("channels")) result = ofType("BROADCAST");
        else if (source.equals("favorites")) result = guids(favourites);
        else if (source.equals("continue") || source.equals("continue-kids")) {
            List<String> order = new ArrayList<>(progress.keySet());
            java.util.Collections.reverse(order);
            result = guids(order);
            if (source.equals("continue-kids")) result.removeIf(e -> !Boolean.TRUE.equals(e.get("kids")));
        } else if (source.equals("kids")) {
            result = vod().stream().filter(e -> Boolean.TRUE.equals(e.get("kids"))).collect(Collectors.toList());
        } else if (source.startsWith("type:")) result = ofType(source.substring(5));
        else if (source.startsWith("letter:")) {
            // letter:S, or letter:S:SERIES for the titles of one type
            String[] letter = source.split(":");
            result = vod().stream().filter(e -> str(e.get("title")).startsWith(letter[1])
                    && (letter.length < 3 || letter[2].equals(e.get("type")))).collect(Collectors.toList());
        } else if (source.startsWith("category:")) {
            String c = source.substring(9);
            result = vod().stream().filter(e -> strings(e.get("categories")).contains(c)).collect(Collectors.toList());
        } else if (source.startsWith("provider:")) {
            String p = source.substring(9);
            result = vod().stream().filter(e -> p.equals(e.get("provider"))).collect(Collectors.toList());
        } else if (source.equals("newest")) {
            result = vod();
            result.sort(Comparator.comparing((Map<String, Object> e) -> str(e.get("published"))).reversed());
        } else if (source.equals("popular")) result = vod();
        else result = new ArrayList<>();
        // the app asks so for every panel, live ones too: only titles the data marks as not downloadable go
        if (onlyDownloadable) result.removeIf(e -> Boolean.FALSE.equals(e.get("downloadable")));
        if ("alphabetical".equals(sort)) result.sort(Comparator.comparing(e -> str(e.get("title"))));
        else if ("newest".equals(sort)) result.sort(Comparator.comparing((Map<String, Object> e) -> str(e.get("published"))).reversed());
        return result;
    }

    private List<Map<String, Object>> guids(Iterable<String> guids) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (String g : guids) if (entities.containsKey(g)) result.add(entities.get(g));
        return result;
    }

    /** Teasers of the pages a navigation deck leads to. */
    List<Map<String, Object>> teasers(Map<String, Object> s) {
        boolean channels = "channels".equals(s.get("source"));
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> p : pages) {
            if (channels ? p.containsKey("channel") : Boolean.TRUE.equals(p.get("category"))) result.add(pageTeaser(p));
        }
        return result;
    }

    Map<String, Object> pageTeaser(Map<String, Object> p) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("__typename", "PageTeaser");
        t.put("title", p.get("title"));
        t.put("accessibilityTitle", p.get("title"));
        t.put("path", p.get("path"));
        t.put("page", p);
        t.put("teaserImage", art() + "teaser" + p.get("path") + ".jpg");
        t.put("backgroundPoster", art() + "poster" + p.get("path") + ".jpg");
        t.put("hiddenTitle", p.containsKey("channel"));
        return t;
    }

    /** Entities whose title, synopsis, genres or categories hold the query, of the given types. */
    List<Map<String, Object>> search(String query, List<String> types) {
        String q = query.toLowerCase(Locale.ROOT).trim();
        List<Map<String, Object>> result = new ArrayList<>();
        if (q.isEmpty()) return result;
        for (Map<String, Object> e : entities.values()) {
            if (types != null && !types.isEmpty() && !types.contains(e.get("type"))) continue;
            String text = (e.get("title") + " " + e.get("synopsis") + " " + strings(e.get("genres")) + " "
                    + strings(e.get("categories"))).toLowerCase(Locale.ROOT);
            if (text.contains(q)) result.add(e);
        }
        return result;
    }

    List<Map<String, Object>> pageTeaserSearch(String query, List<String> types) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> p : pages) {
            String kind = p.containsKey("channel") ? "CHANNEL" : str(p.get("path")).contains("/c/") ? "FOCUS_PAGE"
                    : Boolean.TRUE.equals(p.get("category")) ? "CATEGORY" : null;
            if (kind == null || (types != null && !types.isEmpty() && !types.contains(kind))) continue;
            if (str(p.get("title")).toLowerCase(Locale.ROOT).contains(q)) result.add(pageTeaser(p));
        }
        return result;
    }

    // ---------------------------------------------------------------- EPG

    /** The day's programmes of a channel: each slot of its schedule runs until the next one. */
    List<Map<String, Object>> epg(Map<String, Object> channel, LocalDate day) {
        List<Map<String, Object>> schedule = list(channel.get("schedule"));
        List<Map<String, Object>> result = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < schedule.size(); i++) {
            Map<String, Object> slot = schedule.get(i);
            long start = day.atTime(LocalTime.parse(str(slot.get("at")))).atZone(ZONE).toEpochSecond();
            long stop = i + 1 < schedule.size()
                    ? day.atTime(LocalTime.parse(str(schedule.get(i + 1).get("at")))).atZone(ZONE).toEpochSecond()
                    : day.plusDays(1).atStartOfDay(ZONE).toEpochSecond();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("title", slot.get("title"));
            entry.put("synopsis", slot.get("synopsis"));
            entry.put("description", slot.get("synopsis"));
            entry.put("start", (int) start);
            entry.put("stop", (int) stop);
            entry.put("live", now >= start && now < stop);
            entry.put("imageUrl", art() + "epg/" + channel.get("guid") + "/" + slot.get("at").toString().replace(":", "") + ".jpg");
            entry.put("entity", entity(str(slot.get("entity"))));
            entry.put("subPrograms", List.of());
            entry.put("channel", channel.get("guid"));
            entry.put("tags", slot.get("tags"));
            result.add(entry);
        }
        return result;
    }

    /** The programmes of a day that have begun and start before 05:00, the end of the previous TV day. */
    List<Map<String, Object>> night(Map<String, Object> channel, LocalDate day) {
        long end = day.atTime(5, 0).atZone(ZONE).toEpochSecond();
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> result = epg(channel, day);
        result.removeIf(e -> num(e.get("start")) >= end || num(e.get("start")) > now);
        return result;
    }

    /** Programmes from the one running now onwards, today and tomorrow. */
    List<Map<String, Object>> epgFromNow(Map<String, Object> channel) {
        LocalDate today = LocalDate.now(ZONE);
        List<Map<String, Object>> all = new ArrayList<>(epg(channel, today));
        all.addAll(epg(channel, today.plusDays(1)));
        long now = System.currentTimeMillis() / 1000;
        all.removeIf(e -> num(e.get("stop")) <= now);
        return all;
    }

    /** The date the app asks for: yyyy-MM-dd, or epoch seconds or milliseconds; absent means today. */
    static LocalDate day(Object date) {
        if (date == null || str(date).isBlank()) return LocalDate.now(ZONE);
        String d = str(date).trim();
        if (d.matches("-?\\d+(\\.\\d+)?")) {
            long v = (long) Double.parseDouble(d);
            if (v > 100_000_000_000L) v /= 1000;
            return java.time.Instant.ofEpochSecond(v).atZone(ZONE).toLocalDate();
        }
        if (d.length() > 10 && d.charAt(10) == 'T') return ZonedDateTime.parse(d).withZoneSameInstant(ZONE).toLocalDate();
        return LocalDate.parse(d.substring(0, 10));
    }

    /** The time window in which an event is shown: today at its hour. */
    long[] eventWindow(Map<String, Object> event) {
        long start = LocalDate.now(ZONE).atTime(LocalTime.parse(str(event.get("at")))).atZone(ZONE).toEpochSecond();
        return new long[] {start, start + 60L * num(event.get("minutes"))};
    }

    // ---------------------------------------------------------------- state

    synchronized boolean favourite(String guid, boolean add) {
        if (!entities.containsKey(guid)) return false;
        return add ? favourites.add(guid) : favourites.remove(guid);
    }

    synchronized boolean markAsWatched(String guid) {
        if (!entities.containsKey(guid)) return false;
        watched.add(guid);
        progress.remove(guid);
        return true;
    }

    synchronized boolean removeFromContinueWatching(String guid) {
        return progress.remove(guid) != null;
    }

    synchronized void recordProgress(String guid, int position) {
        if (!entities.containsKey(guid)) return;
        progress.remove(guid);
        Object duration = entities.get(guid).get("duration");
        if (duration != null && position >= num(duration) - 30) {
            watched.add(guid);
        } else {
            progress.put(guid, position);
        }
    }

    synchronized Map<String, Object> createProfile(String name, String avatarId, boolean restricted) {
        Map<String, Object> p = new LinkedHashMap<>();
        int id = nextProfileId++;
        p.put("profileId", id);
        p.put("name", name);
        p.put("avatarId", avatarId);
        p.put("restricted", restricted);
        p.put("profileToken", UUID.nameUUIDFromBytes(("profile-" + id + "-" + name).getBytes(StandardCharsets.UTF_8)).toString());
        profiles.put(id, p);
        return p;
    }

    synchronized Map<String, Object> updateProfile(int id, String name, String avatarId) {
        Map<String, Object> p = profiles.get(id);
        if (p == null) return null;
        if (name != null) p.put("name", name);
        if (avatarId != null) p.put("avatarId", avatarId);
        return p;
    }

    synchronized Integer closeProfile(int id) {
        return profiles.remove(id) == null ? null : id;
    }

    Map<String, Object> avatar(String id) {
        Map<String, Object> names = map(raw.get("avatarNames"));
        if (id == null || !names.containsKey(id)) return null;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("altText", names.get(id));
        a.put("url", art() + "avatar/" + id + ".png");
        return a;
    }

    // ---------------------------------------------------------------- helpers

    /** Where images are served: this server's /art/ once it listens, else the data file's address. */
    String art() {
        return base != null ? base + "art/" : str(raw.get("art"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Object o) {
        return o == null ? List.of() : (List<String>) o;
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(str(o));
    }
}
