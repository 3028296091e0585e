// Stands in for the sign-in service (the auth0 tenant at the login library's sign-in domain): it signs in whoever comes.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static stubs.backend.Catalogue.list;
import static stubs.backend.Catalogue.map;
import static stubs.backend.Catalogue.num;
import static stubs.backend.Catalogue.str;
import static stubs.backend.Catalogue.strings;

/**
 * The browser's sign-in and its tokens, as auth0's WebAuthProvider and CredentialsManager use them:
 * /authorize sends the browser back to redirect_uri with a code and the state it was given;
 * /oauth/token trades that code (or a refresh token, or a device code) for an access token, a
 * refresh token and an id token signed RS256 with a key made at the start, which
 * /.well-known/jwks.json serves; /userinfo answers for an access token; /v2/logout sends the browser
 * back to returnTo. The first sign-in opens the user's account: consents pending, one adult profile,
 * no favourites, and two titles part-way watched.
 */
final class SignIn {

    private static final long LIFETIME = 86400;

    private final Catalogue catalogue;
    private final KeyPair key;
    private final String keyId;
    /** code -> the /authorize request it answers. */
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();
    /** refresh token -> client id. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** access token -> the user's claims. */
    private final Map<String, Map<String, Object>> accessTokens = new ConcurrentHashMap<>();
    private boolean accountOpened;

    SignIn(Catalogue catalogue) {
        this.catalogue = catalogue;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            key = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        keyId = UUID.randomUUID().toString();
    }

    /** Answers the request if it is one of the sign-in's; host is the domain it was sent to. */
    boolean handle(HttpExchange x, String path, Map<String, String> query, String body, String host) throws IOException {
        if (path.equals("/authorize")) authorize(x, query);
        else if (path.endsWith("/oauth/token")) token(x, body.trim().startsWith("{") ? jsonForm(body) : Backend.form(body), host);
        else if (path.equals("/.well-known/jwks.json")) Backend.json(x, 200, Map.of("keys", List.of(jwk())));
        else if (path.startsWith("/userinfo")) userinfo(x);
        else if (path.equals("/v2/logout")) redirect(x, query.get("returnTo"));
        else return false;
        return true;
    }

    /**
     * Answers at once with a code and no sign-in page, unlike auth0, which has the user sign in
     * before it redirects; any request with a redirect_uri and response_type=code gets one.
     */
    private void authorize(HttpExchange x, Map<String, String> query) throws IOException {
        String redirect = query.get("redirect_uri");
        if (redirect == null || !"code".equals(query.get("response_type"))) {
            Backend.json(x, 400, Map.of("error", "invalid_request", "error_description", "redirect_uri and response_type=code are needed"));
            return;
        }
        String code = UUID.randomUUID().toString();
        codes.put(code, query);
        String state = query.containsKey("state") ? "&state=" + encode(query.get("state")) : "";
        redirect(x, redirect + (redirect.contains("?") ? "&" : "?") + "code=" + encode(code) + state);
    }

    private void token(HttpExchange x, Map<String, String> form, String host) throws IOException {
        String grant = form.getOrDefault("grant_type", "");
        String clientId = form.getOrDefault("client_id", "");
        String nonce = null;
        if (grant.equals("authorization_code")) {
            Map<String, String> request = codes.remove(form.getOrDefault("code", ""));
            // Only the code and its redirect_uri are checked; auth0 also checks the PKCE
            // code_verifier against the challenge sent to /authorize and the client's identity,
            // which this stub ignores.
            if (request == null || !request.get("redirect_uri").equals(form.get("redirect_uri"))) {
                Backend.json(x, 403, Map.of("error", "invalid_grant", "error_description", "Invalid authorization code"));
                return;
            }
            clientId = request.getOrDefault("client_id", clientId);
            nonce = request.get("nonce");
        } else if (grant.equals("refresh_token")) {
            clientId = refreshTokens.get(form.getOrDefault("refresh_token", ""));
            if (clientId == null) {
                Backend.json(x, 403, Map.of("error", "invalid_grant", "error_description", "Unknown or invalid refresh token."));
                return;
            }
        } else if (!form.containsKey("device_code")) {
            Backend.json(x, 403, Map.of("error", "unsupported_grant_type", "error_description", "Unsupported grant type: " + grant));
            return;
        }
        // Every grant yields the same fixed user, since no credentials are ever asked for.
        Map<String, Object> user = user();
        openAccount(str(user.get("given_name")));
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> claims = new LinkedHashMap<>(user);
        claims.put("iss", "https://" + host + "/");
        claims.put("aud", clientId);
        claims.put("iat", now);
        claims.put("exp", now + LIFETIME);
        if (nonce != null) claims.put("nonce", nonce);
        String access = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        // A refresh grant hands back the refresh token it was given.
        String refresh = grant.equals("refresh_token") ? form.get("refresh_token") : UUID.randomUUID().toString();
        refreshTokens.put(refresh, clientId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("access_token", access);
        r.put("refresh_token", refresh);
        r.put("id_token", sign(claims));
        r.put("scope", form.getOrDefault("scope", "openid profile email name offline_access"));
        r.put("expires_in", LIFETIME);
        r.put("token_type", "Bearer");
        Backend.json(x, 200, r);
    }

    private void userinfo(HttpExchange x) throws IOException {
        String authorization = str(x.getRequestHeaders().getFirst("Authorization"));
        Map<String, Object> user = accessTokens.get(authorization.replaceFirst("(?i)^Bearer ", ""));
        if (user == null) Backend.json(x, 401, Map.of("error", "invalid_token", "error_description", "Invalid token"));
        else Backend.json(x, 200, user);
    }

    /** The user who signs in: the claims that the login library reads into its Profile. */
    private static Map<String, Object> user() {
        String id = UUID.nameUUIDFromBytes("stand-in-user".getBytes(StandardCharsets.UTF_8)).toString();
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("sub", "auth0|" + id);
        u.put("id", id);
        u.put("given_name", "Seer");
        u.put("nickname", "seer");
        u.put("name", "Seer Play");
        u.put("email", "seer@example.invalid");
        u.put("email_verified", true);
        u.put("updated_at", "2026-01-01T00:00:00.000Z");
        for (String claim : List.of("dwhId", "convivaId", "adobeVid", "googlePpId")) {
            u.put(claim, UUID.nameUUIDFromBytes((claim + id).getBytes(StandardCharsets.UTF_8)).toString());
        }
        return u;
    }

    /**
     * A new account, at its first sign-in: its consents pending, one adult profile named after the
     * user, no favourites, and the first movie and the first episode a third watched.
     */
    private void openAccount(String name) {
        synchronized (catalogue) {
            if (accountOpened) return;
            accountOpened = true;
            catalogue.answeredConsents.clear();
            catalogue.favourites.clear();
            catalogue.watched.clear();
            catalogue.progress.clear();
            catalogue.profiles.clear();
            Map<String, Object> avatars = list(catalogue.raw.get("avatars")).stream()
                    .filter(a -> "default".equals(a.get("segment"))).findFirst().orElse(Map.of());
            catalogue.createProfile(name, strings(avatars.get("avatars")).stream().findFirst().orElse(null), false);
            for (String type : List.of("MOVIE", "EPISODE")) {
                catalogue.ofType(type).stream().filter(e -> e.get("duration") != null).findFirst()
                        .ifPresent(e -> catalogue.recordProgress(str(e.get("guid")), num(e.get("duration")) / 3));
            }
        }
    }

    private String sign(Map<String, Object> claims) {
        String header = base64(Backend.GSON.toJson(Map.of("alg", "RS256", "typ", "JWT", "kid", keyId)).getBytes(StandardCharsets.UTF_8));
        String payload = base64(Backend.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key.getPrivate());
            signature.update((header + "." + payload).getBytes(StandardCharsets.US_ASCII));
            return header + "." + payload + "." + base64(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> jwk() {
        RSAPublicKey pub = (RSAPublicKey) key.getPublic();
        Map<String, Object> k = new LinkedHashMap<>();
        k.put("kty", "RSA");
        k.put("use", "sig");
        k.put("alg", "RS256");
        k.put("kid", keyId);
        k.put("n", base64(unsigned(pub.getModulus())));
        k.put("e", base64(unsigned(pub.getPublicExponent())));
        return k;
    }

    private static byte[] unsigned(BigInteger n) {
        byte[] bytes = n.toByteArray();
        return bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void redirect(HttpExchange x, String location) throws IOException {
        if (location == null) {
            Backend.send(x, 200, "text/plain", new byte[0]);
            return;
        }
        x.getResponseHeaders().set("Location", location);
        Backend.send(x, 302, "text/plain", new byte[0]);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> jsonForm(String json) {
        Map<String, String> m = new LinkedHashMap<>();
        map(Backend.GSON.fromJson(json, Map.class)).forEach((k, v) -> m.put(k, str(v)));
        return m;
    }
}
