package stubs.backend;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphqlErrorException;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLSchema;
import graphql.schema.TypeResolver;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.backend.Catalogue.list;
import static stubs.backend.Catalogue.map;
import static stubs.backend.Catalogue.num;
import static stubs.backend.Catalogue.str;
import static stubs.backend.Catalogue.strings;

/**
 * Stands in for the streaming service's GraphQL API: executes the operations the app sends with
 * graphql-java over data/schema.graphqls, every field computed from the {@link Catalogue} and its state.
 */
public final class GraphQlApi {

    private final Catalogue catalogue;
    private final GraphQL graphQl;

    public GraphQlApi(Catalogue catalogue, String sdl) {
        this.catalogue = catalogue;
        TypeResolver byTypename = env -> env.getSchema().getObjectType(str(map(env.getObject()).get("__typename")));
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(env -> this::field));
        for (String t : List.of("Entity", "Structure", "Teaser", "CommercialDeck", "CommercialInfobox", "TrackingObject")) {
            wiring.type(t, b -> b.typeResolver(byTypename));
        }
        GraphQLSchema schema = new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring.build());
        this.graphQl = GraphQL.newGraphQL(schema).build();
    }

    /** Runs one request; base is the URL the server is reached at, for the links it hands out. */
    public Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String base) {
        ExecutionInput.Builder input = ExecutionInput.newExecutionInput().query(query)
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of("base", base));
        if (operationName != null) input.operationName(operationName);
        ExecutionResult result = graphQl.execute(input.build());
        return result.toSpecification();
    }

    private Object field(DataFetchingEnvironment env) {
        String parent = ((GraphQLObjectType) env.getParentType()).getName();
        String name = env.getField().getName();
        String base = env.getGraphQlContext().get("base");
        if (parent.equals("Query")) return query(name, env, base);
        if (parent.equals("Mutation")) return mutation(name, env);
        Map<String, Object> src = map(env.getSource());
        Object computed = switch (parent) {
            case "Broadcast", "Series", "Episode", "Movie", "Program", "Event" -> entityField(src, name, env);
            case "Season" -> name.equals("episodes") ? nodes(page(entities(strings(src.get("episodeGuids"))), env)) : null;
            case "Page" -> switch (name) {
                case "structures" -> nodes(limit(pageStructures(src), env.getArgument("limit")));
                case "id" -> "page" + str(src.get("path")).replace('/', '-');
                default -> null;
            };
            case "Profile" -> name.equals("avatar") ? catalogue.avatar(str(src.get("avatarId"))) : null;
            case "ContentProvider" -> switch (name) {
                case "broadcast" -> catalogue.entity(str(src.get("broadcast")));
                case "scalableLogo" -> Map.of("regular", catalogue.art() + "logo/" + src.get("guid") + ".svg");
                default -> null;
            };
            default -> parent.endsWith("Structure") || parent.equals("ContinueWatchingStructureForKids")
                    ? structureField(src, name, env) : null;
        };
        return computed != null ? computed : src.get(name);
    }

    // ---------------------------------------------------------------- Query

    private Object query(String name, DataFetchingEnvironment env, String base) {
        switch (name) {
            case "avatars": {
                String segment = env.getArgument("segment");
                List<Map<String, Object>> categories = new ArrayList<>();
                for (Map<String, Object> c : list(catalogue.raw.get("avatars"))) {
                    if (!segment.equalsIgnoreCase(str(c.get("segment")))) continue;
                    List<Map<String, Object>> avatars = new ArrayList<>();
                    for (String id : strings(c.get("avatars"))) avatars.add(catalogue.avatar(id));
                    categories.add(Map.of("name", c.get("name"), "avatars", avatars));
                }
                return nodes(categories);
            }
            case "promotionPage": return promotionPage(env.getArgument("path"));
            case "entity": {
                Map<String, Object> ref = env.getArgument("reference");
                return ref != null ? referenced(ref) : catalogue.entity(env.getArgument("guid"));
            }
            case "entities": return nodes(entities(env.getArgument("guids")));
            case "broadcasts": {
                List<String> guids = env.getArgument("guids");
                return nodes(guids == null ? catalogue.ofType("BROADCAST") : entities(guids));
            }
            case "configuration": return configuration();
            case "page": return catalogue.page(env.getArgument("path"));
            case "pageTeaserSearch": {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("__typename", "SearchPanelPageTeaserStructure");
                s.put("type", "pageteasersearchpanel");
                s.put("teasers", limit(catalogue.pageTeaserSearch(env.getArgument("query"), env.getArgument("types")),
                        env.getArgument("limit")));
                return s;
            }
            case "profiles": {
                synchronized (catalogue) {
                    return Map.of("messages", List.of(), "nodes", new ArrayList<>(catalogue.profiles.values()));
                }
            }
            case "search": {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("__typename", "SearchPanelStructure");
                s.put("id", "search");
                s.put("type", "searchpanel");
                s.put("title", env.getArgument("query"));
                s.put("results", catalogue.search(env.getArgument("query"), env.getArgument("entityTypes")));
                return s;
            }
            case "season": return catalogue.seasons.get(env.<String>getArgument("guid"));
            case "structure": return structureMap(catalogue.structure(env.getArgument("id")));
            case "tracking": return tracking(required(env.getArgument("guid")));
            case "media": return Media.media(catalogue, required(env.getArgument("guid")), env.getArgument("capabilities"),
                    env.getArgument("deviceId"), base);
            case "ad": return Media.ad(required(env.getArgument("guid")));
            case "audio": {
                Map<String, Object> e = required(env.getArgument("guid"));
                String format = env.getArgument("format");
                return Map.of("format", format, "url", base + "/audio/" + e.get("guid")
                        + (format.equals("HLS") ? "/master.m3u8" : "/manifest.mpd"));
            }
            default: return null;
        }
    }

    private Map<String, Object> required(String guid) {
        Map<String, Object> e = catalogue.entity(guid);
        if (e == null) throw GraphqlErrorException.newErrorException().message("Not found: " + guid).build();
        return e;
    }

    private Map<String, Object> referenced(Map<String, Object> ref) {
        String key = str(ref.get("key"));
        return switch (str(ref.get("type"))) {
            case "web" -> catalogue.entityByPath(key.startsWith("/") ? key : "/" + key);
            default -> catalogue.entity(key);
        };
    }

    private Map<String, Object> promotionPage(String path) {
        List<Map<String, Object>> decks = new ArrayList<>();
        for (Map<String, Object> b : list(catalogue.raw.get("banners"))) {
            if (!path.equals(b.get("path"))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("__typename", "PromotionBannerDeck");
            for (String k : List.of("id", "position", "header", "synopsis", "body", "textColor")) d.put(k, b.get(k));
            d.put("label", Map.of("text", b.get("label"), "color", b.get("labelColor")));
            d.put("background", Map.of("color", b.get("background"),
                    "image", Map.of("url", catalogue.art() + "banner/" + b.get("id") + ".jpg")));
            d.put("button", Map.of("text", b.get("buttonText"), "url", b.get("buttonUrl")));
            d.put("videoUrl", null);
            decks.add(d);
        }
        decks.sort(java.util.Comparator.comparingInt(d -> num(d.get("position"))));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("decks", decks);
        Map<String, Object> info = map(catalogue.raw.get("infobox"));
        if (path.equals("/") && !info.isEmpty()) {
            Map<String, Object> box = new LinkedHashMap<>();
            box.put("__typename", "CommercialInfoboxModal");
            box.put("id", info.get("id"));
            box.put("title", info.get("title"));
            box.put("text", info.get("text"));
            box.put("image", Map.of("url", catalogue.art() + "infobox/" + info.get("id") + ".jpg",
                    "dimensions", Map.of("width", info.get("imageWidth"), "height", info.get("imageHeight"))));
            box.put("link", Map.of("text", info.get("linkText"), "url", info.get("linkUrl")));
            box.put("button", Map.of("text", info.get("buttonText"), "color", info.get("buttonColor"), "url", info.get("linkUrl")));
            box.put("showFooter", info.get("showFooter"));
            page.put("infobox", box);
        }
        return page;
    }

    private Map<String, Object> configuration() {
        Map<String, Object> c = map(catalogue.raw.get("configuration"));
        Map<String, Object> links = new LinkedHashMap<>();
        for (String k : List.of("supportUrl", "supportMail", "forgotPasswordUrl", "aboutUrl")) links.put(k, c.get(k));
        Map<String, Object> version = new LinkedHashMap<>();
        for (String k : List.of("required", "recommended")) {
            version.put(k, Map.of("value", c.get(k + "Version"), "title", c.get(k + "Title"), "message", c.get(k + "Message")));
        }
        return Map.of("links", links, "version", version);
    }

    /** The detailed live tracking's blocks start and stop in epoch milliseconds, as the player compares them with its clock. */
    private Map<String, Object> tracking(Map<String, Object> e) {
        Map<String, Object> t = new LinkedHashMap<>();
        String type = str(e.get("type"));
        if (type.equals("BROADCAST")) {
            t.put("__typename", "LiveTracking");
            List<Map<String, Object>> adobe = new ArrayList<>();
            List<Map<String, Object>> nielsen = new ArrayList<>();
            for (Map<String, Object> epg : catalogue.epgFromNow(e)) {
                Map<String, Object> block = new LinkedHashMap<>();
                block.put("id", e.get("guid") + "-" + epg.get("start"));
                block.put("title", epg.get("title"));
                block.put("duration", (double) (num(epg.get("stop")) - num(epg.get("start"))));
                block.put("broadcast", e.get("title"));
                block.put("type", "live");
                block.put("ad", false);
                block.put("start", 1000.0 * num(epg.get("start")));
                block.put("stop", 1000.0 * num(epg.get("stop")));
                adobe.add(Map.of("program", block, "prerolls", nodes(List.of())));
                nielsen.add(Map.of("trackingObject", "{\"channel\":\"" + e.get("title") + "\",\"program\":\"" + epg.get("title") + "\"}",
                        "ad", false, "start", block.get("start"), "stop", block.get("stop")));
            }
            t.put("adobe", nodes(adobe));
            t.put("nielsen", nodes(nielsen));
        } else {
            t.put("__typename", "VodTracking");
            String seriesTitle = str(e.get("seriesTitle"));
            Map<String, Object> adobe = new LinkedHashMap<>();
            adobe.put("id", e.get("guid"));
            adobe.put("programTitle", seriesTitle.isEmpty() ? e.get("title") : seriesTitle);
            adobe.put("title", e.get("title"));
            adobe.put("seriesTitle", seriesTitle.isEmpty() ? null : seriesTitle);
            adobe.put("type", type.toLowerCase(Locale.ROOT));
            adobe.put("labels", String.join(",", strings(e.get("genres"))));
            adobe.put("category", String.join(",", strings(e.get("categories"))));
            t.put("adobe", adobe);
            t.put("conviva", Map.of("guid", e.get("guid"), "type", type, "title", e.get("title"),
                    "trackingString", "[" + type + "] " + e.get("title")));
            Map<String, Object> gallup = new LinkedHashMap<>();
            gallup.put("type", type.toLowerCase(Locale.ROOT));
            gallup.put("channelId", e.get("provider"));
            gallup.put("title", e.get("title"));
            gallup.put("season", e.containsKey("seasonNumber") ? str(e.get("seasonNumber")) : null);
            gallup.put("episode", e.containsKey("episodeNumber") ? str(e.get("episodeNumber")) : null);
            gallup.put("programId", e.get("guid"));
            gallup.put("trackingString", e.get("provider") + "/" + e.get("guid"));
            t.put("gallup", gallup);
            t.put("nielsen", Map.of("trackingObject", "{\"assetid\":\"" + e.get("guid") + "\",\"program\":\"" + e.get("title") + "\"}"));
        }
        return t;
    }

    // ---------------------------------------------------------------- Mutation

    private Object mutation(String name, DataFetchingEnvironment env) {
        switch (name) {
            case "favorite": {
                Map<String, Object> input = env.getArgument("input");
                return catalogue.favourite(str(input.get("guid")), "add".equals(input.get("operation")));
            }
            case "markAsWatched": return catalogue.markAsWatched(env.getArgument("guid"));
            case "removeEntryFromContinueWatching": return catalogue.removeFromContinueWatching(env.getArgument("guid"));
            case "createProfile": {
                Map<String, Object> p = env.getArgument("profile");
                if (str(p.get("name")).isBlank()) throw GraphqlErrorException.newErrorException().message("Name is required").build();
                return catalogue.createProfile(str(p.get("name")), str(p.get("avatarId")), Boolean.TRUE.equals(p.get("restricted")));
            }
            case "updateProfile": {
                Map<String, Object> p = env.getArgument("profile");
                return catalogue.updateProfile(env.<Integer>getArgument("id"), (String) p.get("name"), (String) p.get("avatarId"));
            }
            case "closeProfile": return catalogue.closeProfile(env.<Integer>getArgument("id"));
            default: return null;
        }
    }

    // ---------------------------------------------------------------- entities

    private Object entityField(Map<String, Object> e, String name, DataFetchingEnvironment env) {
        String guid = str(e.get("guid"));
        String type = str(e.get("type"));
        switch (name) {
            case "description": return e.get("synopsis");
            case "presentationTitle": return e.containsKey("seriesTitle") ? e.get("seriesTitle") : e.get("title");
            case "presentationSubtitle":
                return e.containsKey("seasonNumber") ? "S" + e.get("seasonNumber") + " E" + e.get("episodeNumber") + ": " + e.get("title")
                        : String.join(", ", strings(e.get("genres")));
            case "art": {
                String ratio = env.getArgument("ratio");
                List<Map<String, Object>> arts = new ArrayList<>();
                for (String r : ratio != null ? List.of(ratio) : List.of("r16x9", "r7x10")) arts.add(art(guid, r));
                return nodes(arts);
            }
            case "presentationArt": return art(guid, "r16x9");
            case "titleArt": return catalogue.art() + "title/" + guid + ".png";
            case "scalableLogo": return Map.of("regular", catalogue.art() + "logo/" + guid + ".svg");
            case "references": return Map.of("guid", guid, "web", str(e.get("path")), "whatson", "wo-" + guid);
            case "whatsOnProductCode": return "wo-" + guid;
            case "teaser": {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("watermark", Boolean.TRUE.equals(e.get("free")) ? null : "plus");
                t.put("label", isNew(e) ? Map.of("text", "Ny", "backgroundColor", "#E4002B") : null);
                return t;
            }
            case "tags": {
                // the app offers a download on titles tagged AllowOfflinePlayback: all but those the data marks not downloadable
                List<String> tags = new ArrayList<>(strings(e.get("tags")));
                if (List.of("MOVIE", "PROGRAM", "EPISODE").contains(type) && !Boolean.FALSE.equals(e.get("downloadable"))) tags.add("AllowOfflinePlayback");
                return tags;
            }
            case "genres": return nodes(strings(e.get("genres")));
            case "categories": return nodes(strings(e.get("categories")));
            case "firstPublicationDate": return e.containsKey("published")
                    ? (double) LocalDate.parse(str(e.get("published"))).atStartOfDay(Catalogue.ZONE).toInstant().toEpochMilli() : null;
            case "availableEnd": return e.containsKey("published")
                    ? (double) LocalDate.now(Catalogue.ZONE).plusYears(1).atStartOfDay(Catalogue.ZONE).toInstant().toEpochMilli() : null;
            case "parentalGuidance": {
                if (!e.containsKey("rating")) return null;
                int rating = num(e.get("rating"));
                Map<String, Object> pg = new LinkedHashMap<>();
                pg.put("parentalRating", rating);
                pg.put("parentalRatingImage", catalogue.art() + "pg/" + rating + ".png");
                pg.put("description", rating == 0 ? "Tilladt for alle" : "Frarådes børn under " + rating + " år");
                pg.put("voiceoverDescription", pg.get("description"));
                return pg;
            }
            case "contentProvider": return catalogue.providers.get(str(e.get("provider")));
            case "progress": {
                Integer position;
                synchronized (catalogue) { position = catalogue.progress.get(guid); }
                return position == null ? null : Map.of("position", position, "duration", e.getOrDefault("duration", 0));
            }
            case "watched": synchronized (catalogue) { return catalogue.watched.contains(guid); }
            case "isFavorite": synchronized (catalogue) { return catalogue.favourites.contains(guid); }
            case "free": return Boolean.TRUE.equals(e.get("free"));
            case "duration": return type.equals("SERIES") ? null : e.get("duration");
            case "seasonCount": return strings(e.get("seasonGuids")).size();
            case "episodeCount": return seriesEpisodes(e).size();
            case "seasons": {
                List<Map<String, Object>> s = new ArrayList<>();
                for (String g : strings(e.get("seasonGuids"))) s.add(catalogue.seasons.get(g));
                return nodes(page(s, env));
            }
            case "episodes": return nodes(page(seriesEpisodes(e), env));
            case "series": return catalogue.entity(str(e.get("seriesGuid")));
            case "next": return next(e);
            case "playbackEntity": return playbackEpisode(e);
            case "relatedEntities": return nodes(page(related(e), env));
            case "detailsView": return detailsView(e);
            case "epgEntries": {
                LocalDate day = env.containsArgument("date") && env.getArgument("date") != null
                        ? Catalogue.day(env.getArgument("date")) : null;
                List<Map<String, Object>> entries = day != null ? catalogue.epg(e, day) : catalogue.epgFromNow(e);
                // The live overview asks for a TV day, which the program turns at 05:00 (before then it
                // asks for yesterday's): that day's night runs on into the next date's early programmes
                // that have begun.
                if (day != null && env.getExecutionStepInfo().getPath().toString().startsWith("/broadcasts")) {
                    entries.addAll(catalogue.night(e, day.plusDays(1)));
                }
                return nodes(page(entries, env));
            }
            case "epgUpdateInterval": return 60;
            case "referred": return referred(e);
            case "transmissions": {
                long[] w = catalogue.eventWindow(e);
                long now = System.currentTimeMillis() / 1000;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("imageUrl", catalogue.art() + "event/" + guid + ".jpg");
                t.put("live", now >= w[0] && now < w[1]);
                t.put("programStart", (int) w[0]);
                t.put("programStop", (int) w[1]);
                t.put("title", e.get("title"));
                t.put("subPrograms", List.of());
                return List.of(t);
            }
            default: return null;
        }
    }

    private boolean isNew(Map<String, Object> e) {
        return e.containsKey("published") && LocalDate.parse(str(e.get("published"))).isAfter(LocalDate.now(Catalogue.ZONE).minusYears(1));
    }

    private Map<String, Object> art(String guid, String ratio) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("url", catalogue.art() + ratio + "/" + guid + ".jpg");
        a.put("type", "image");
        a.put("ratio", ratio);
        a.put("width", 1280);
        return a;
    }

    /** An event refers to the channel it is shown on, for its window in epoch milliseconds. */
    private Map<String, Object> referred(Map<String, Object> e) {
        if (e.get("type").equals("EVENT")) {
            long[] w = catalogue.eventWindow(e);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("entity", catalogue.entity(str(e.get("channel"))));
            r.put("start", 1000.0 * w[0]);
            r.put("stop", 1000.0 * w[1]);
            return r;
        }
        return null;
    }

    private List<Map<String, Object>> seriesEpisodes(Map<String, Object> series) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (String s : strings(series.get("seasonGuids"))) result.addAll(entities(strings(catalogue.seasons.get(s).get("episodeGuids"))));
        return result;
    }

    private Map<String, Object> next(Map<String, Object> episode) {
        Map<String, Object> series = catalogue.entity(str(episode.get("seriesGuid")));
        if (series == null) return null;
        List<Map<String, Object>> all = seriesEpisodes(series);
        int i = all.indexOf(episode);
        return i >= 0 && i + 1 < all.size() ? all.get(i + 1) : null;
    }

    /** The episode that play starts: the one in progress, else the one after the last watched, else the first. */
    private Map<String, Object> playbackEpisode(Map<String, Object> series) {
        List<Map<String, Object>> all = seriesEpisodes(series);
        if (all.isEmpty()) return null;
        synchronized (catalogue) {
            for (Map<String, Object> ep : all) if (catalogue.progress.containsKey(str(ep.get("guid")))) return ep;
            for (int i = all.size() - 1; i >= 0; i--) {
                if (catalogue.watched.contains(str(all.get(i).get("guid")))) return i + 1 < all.size() ? all.get(i + 1) : all.get(i);
            }
        }
        return all.get(0);
    }

    private Map<String, Object> detailsView(Map<String, Object> e) {
        String guid = str(e.get("guid"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("description", e.get("synopsis"));
        String state;
        Map<String, Object> episode = null;
        synchronized (catalogue) {
            if (e.get("type").equals("SERIES")) {
                episode = playbackEpisode(e);
                String eg = episode == null ? "" : str(episode.get("guid"));
                state = catalogue.progress.containsKey(eg) ? "RESUME"
                        : episode != null && seriesEpisodes(e).indexOf(episode) > 0 ? "CONTINUE_TO_NEXT_EPISODE" : "PLAY_FIRST";
            } else {
                state = catalogue.progress.containsKey(guid) ? "RESUME" : catalogue.watched.contains(guid) ? "WATCH_AGAIN" : "PLAY";
            }
        }
        d.put("playbackState", state);
        d.put("playbackLabel", switch (state) {
            case "RESUME" -> "Fortsæt";
            case "WATCH_AGAIN" -> "Se igen";
            case "CONTINUE_TO_NEXT_EPISODE" -> "Næste afsnit";
            case "PLAY_FIRST" -> "Se første afsnit";
            default -> "Afspil";
        });
        d.put("episodeTitle", episode == null ? null : "S" + episode.get("seasonNumber") + " E" + episode.get("episodeNumber") + " " + episode.get("title"));
        d.put("label", isNew(e) ? Map.of("text", "Ny", "backgroundColor", "#E4002B") : null);
        d.put("upcomingEpisodeLabel", null);
        List<Map<String, Object>> parts = new ArrayList<>();
        for (String g : strings(e.get("genres"))) parts.add(Map.of("type", "TEXT", "value", g));
        if (e.containsKey("published")) parts.add(Map.of("type", "TEXT", "value", str(e.get("published")).substring(0, 4)));
        // the app shows a PG part as the rating's image
        if (e.containsKey("rating")) parts.add(Map.of("type", "PG", "value", catalogue.art() + "pg/" + num(e.get("rating")) + ".png"));
        d.put("contentInfo", Map.of("parts", parts, "seperatorString", " · "));
        return d;
    }

    /** Other titles sharing a genre or category, then the rest of the same type. */
    private List<Map<String, Object>> related(Map<String, Object> e) {
        Map<String, Object> self = e.get("type").equals("EPISODE") ? catalogue.entity(str(e.get("seriesGuid"))) : e;
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> o : catalogue.vod()) {
            if (o == self) continue;
            boolean shares = strings(o.get("genres")).stream().anyMatch(strings(self.get("genres"))::contains)
                    || strings(o.get("categories")).stream().anyMatch(strings(self.get("categories"))::contains);
            if (shares) result.add(o);
        }
        for (Map<String, Object> o : catalogue.vod()) if (o != self && !result.contains(o) && o.get("type").equals(self.get("type"))) result.add(o);
        return result;
    }

    // ---------------------------------------------------------------- structures

    private List<Map<String, Object>> pageStructures(Map<String, Object> page) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> s : list(page.get("structures"))) result.add(structureMap(s));
        return result;
    }

    private Map<String, Object> structureMap(Map<String, Object> s) {
        if (s == null) return null;
        Map<String, Object> m = new LinkedHashMap<>(s);
        m.put("__typename", s.get("kind"));
        m.put("entityList", s.get("source"));
        m.put("personalized", Boolean.TRUE.equals(s.get("personalized")));
        return m;
    }

    private Object structureField(Map<String, Object> s, String name, DataFetchingEnvironment env) {
        switch (name) {
            case "entities": {
                List<Map<String, Object>> all = s.containsKey("results") ? list(s.get("results"))
                        : catalogue.structureEntities(s, env.getArgument("sort"), Boolean.TRUE.equals(env.getArgument("onlyDownloadable")));
                return nodes(page(all, env));
            }
            case "teasers": return s.containsKey("teasers") ? s.get("teasers") : catalogue.teasers(s);
            case "link": {
                Map<String, Object> target = s.containsKey("link") ? catalogue.page(str(s.get("link"))) : null;
                return target == null ? null : Map.of("title", "Se alle", "page", target);
            }
            case "structures": return nodes(page(List.of(structureMap(catalogue.innerStructure(s))), env));
            case "backgroundImages": return nodes(List.of(art(str(s.get("id")), "r16x9")));
            case "overlayImageUrl": return catalogue.art() + "overlay/" + s.get("id") + ".png";
            case "backgroundColor": return s.containsKey("kind") && s.get("kind").equals("FocusDeckStructure") ? "#101010" : null;
            case "textColor": return s.containsKey("kind") && s.get("kind").equals("FocusDeckStructure") ? "#FFFFFF" : null;
            case "description": return s.get("title");
            default: return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private List<Map<String, Object>> entities(List<String> guids) {
        List<Map<String, Object>> result = new ArrayList<>();
        if (guids != null) for (String g : guids) {
            Map<String, Object> e = catalogue.entity(g);
            if (e != null) result.add(e);
        }
        return result;
    }

    private static <T> List<T> page(List<T> all, DataFetchingEnvironment env) {
        Integer offset = env.getArgument("offset");
        Integer limit = env.getArgument("limit");
        int from = Math.min(offset == null ? 0 : Math.max(offset, 0), all.size());
        int to = limit == null ? all.size() : Math.min(all.size(), from + Math.max(limit, 0));
        return new ArrayList<>(all.subList(from, to));
    }

    private static <T> List<T> limit(List<T> all, Integer limit) {
        return limit == null || limit >= all.size() ? all : new ArrayList<>(all.subList(0, Math.max(limit, 0)));
    }

    private static Map<String, Object> nodes(List<?> nodes) {
        return Map.of("nodes", nodes);
    }
}
