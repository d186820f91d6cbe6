/*
 * Stands in for the app's REST backend: the server that com.ralnovel.activities.api.HdfcApiClient
 * calls at HdfcApiClient.BASE_URL (paths from api/HdfcApiEndPoint and HdfcApiClient.APIService).
 * Own code, written from the app's callers and models; it is not the real service.
 *
 * Plain Java 17: JDK com.sun.net.httpserver + Gson 2.8.5. Content the backend owns (config, CMS
 * pages, news, FAQ, plans, form definitions, disclaimers, state/city lists, policy-holder records
 * ...) comes from data.json. What the app sends (registrations, profiles, leads, incomplete
 * applications, policies, documents, bookings ...) is kept in memory and answers later calls.
 * OTPs it issues are printed on its console. Answers use the app's envelope {"response": ...};
 * errors use its ErrorModel body {"detail": ..., "error_description_code": ...}; an unexpected
 * failure gives 500 with "Ref : <serial>", a missing or bad token 401.
 *
 * Run: java -cp gson.jar:classes stubserver.StubServer [port (0 = free port)] [data.json]
 * It prints "PORT=<n>" once listening. Tests call StubServer.start(port) / StubServer.stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * Unlike the backend it imitates, it delivers nothing outside this process: each OTP is kept for
 * lastOtp() as well as printed, drop links for a lead and booking confirmation e-mails are only
 * printed, and no payment gateway is ever asked, so a transaction recorded by a hash request stays
 * pending until a test's markPaid sets it to success; all kept state is cleared whenever start
 * brings up a new server, since start returns the running port unchanged while one is up.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String OOPS = "Oops !!!\nSorry we could not complete your request. Kindly try again after sometime.\nRef : ";

    private static HttpServer server;
    private static ExecutorService executor;
    private static int boundPort;
    private static JsonObject data;
    private static final Map<String, Route> routes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    // ---- state: what the app has sent, kept in memory ----
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();        // user_id -> user
    private static final Map<String, String> tokens = new HashMap<>();                 // app token -> user_id
    private static final Map<String, Otp> otps = new HashMap<>();                      // purpose|key -> otp
    private static final Map<String, JsonObject> leads = new LinkedHashMap<>();        // lead_number -> lead
    private static final Map<String, JsonObject> incomplete = new LinkedHashMap<>();   // quote_id -> record
    private static final Map<String, JsonObject> applications = new LinkedHashMap<>(); // application_id -> application
    private static final Map<String, List<JsonObject>> customPolicies = new HashMap<>(); // user_id -> policies
    private static final Map<String, List<String>> addedPolicies = new HashMap<>();   // user_id -> policy numbers
    private static final Map<String, List<JsonObject>> evault = new HashMap<>();       // user_id -> documents
    private static final Map<String, List<JsonObject>> appDocuments = new HashMap<>(); // quote/application id -> documents
    private static final Map<String, JsonObject> bookings = new LinkedHashMap<>();     // booking_id -> booking
    private static final Map<String, String> myAccountTokens = new HashMap<>();        // my-account token -> holder client_id
    private static final Map<String, JsonObject> tempTokens = new HashMap<>();         // my-account temporary token -> holder
    private static final Map<String, List<String>> holderList = new HashMap<>();      // holder client_id -> policies listed in My Account
    private static String myAccountHolder;                                             // client_id of the newest My Account sign-in
    private static final Map<String, JsonObject> transactions = new LinkedHashMap<>(); // txnid -> transaction
    private static final Map<String, byte[]> media = new HashMap<>();                  // /media/... -> bytes
    private static final List<JsonObject> feedback = new ArrayList<>();
    private static final List<JsonObject> fundRequests = new ArrayList<>();
    private static String lastOtp;
    private static int counter = 1000;

    private static class Otp {
        String code;
        JsonObject payload;
        boolean verified;
    }

    private static class Req {
        String method;
        String path;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        String host;

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    private static class ApiError extends RuntimeException {
        final int status;
        final String code;

        ApiError(int status, String detail) {
            this(status, detail, null);
        }

        ApiError(int status, String detail, String code) {
            super(detail);
            this.status = status;
            this.code = code;
        }
    }

    private interface Route {
        JsonElement handle(Req r) throws Exception;
    }

    // ================================================================ start / stop

    public static synchronized int start(int port) throws IOException {
        return start(port, null);
    }

    public static synchronized int start(int port, String dataFile) throws IOException {
        if (server != null) {
            return boundPort;
        }
        data = loadData(dataFile);
        resetState();
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        boundPort = server.getAddress().getPort();
        System.out.println("PORT=" + boundPort);
        System.out.flush();
        return boundPort;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            boundPort = 0;
        }
    }

    /** Base URL for HdfcApiClient.BASE_URL, e.g. http://127.0.0.1:8123/ */
    public static synchronized String baseUrl() {
        return "http://127.0.0.1:" + boundPort + "/";
    }

    /** The documents stored for a quote or application id (tests read what the app uploaded). */
    public static synchronized List<JsonObject> documentsOf(String quoteOrApplicationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : appDocuments.getOrDefault(quoteOrApplicationId, new ArrayList<>())) out.add(d.deepCopy());
        return out;
    }

    /** The leads the app generated, oldest first (tests read what the lead form sent). */
    public static synchronized List<JsonObject> leads() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : leads.values()) out.add(l.deepCopy());
        return out;
    }

    /** The app ratings and feedback received, oldest first. */
    public static synchronized List<JsonObject> feedback() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : feedback) out.add(f.deepCopy());
        return out;
    }

    /**
     * The applications saved through save-incomplete-application or submitted through a product's
     * integrated/ endpoint, oldest first: each with its quote_id, product_code, is_finalized,
     * app_no (once submitted) and the app_data the app sent.
     */
    public static synchronized List<JsonObject> applicationRecords() {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : incomplete.entrySet()) {
            JsonObject rec = e.getValue().deepCopy();
            rec.addProperty("quote_id", e.getKey());
            out.add(rec);
        }
        return out;
    }

    /** The last OTP the server issued (it is also printed on the console). */
    public static synchronized String lastOtp() {
        return lastOtp;
    }

    /** Records a gateway transaction as paid; only a test's own call does this. */
    public static synchronized void markPaid(String txnId) {
        JsonObject t = transactions.computeIfAbsent(txnId, k -> new JsonObject());
        t.addProperty("txnid", txnId);
        t.addProperty("status", "success");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        start(port, args.length > 1 ? args[1] : null);
        // The server threads are daemons; keep the process alive until it is killed.
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            stop();
        }
    }

    private static JsonObject loadData(String dataFile) throws IOException {
        List<Path> candidates = new ArrayList<>();
        if (dataFile != null) candidates.add(Paths.get(dataFile));
        String prop = System.getProperty("stubserver.data");
        if (prop != null) candidates.add(Paths.get(prop));
        candidates.add(Paths.get("stubs/server/data.json"));
        candidates.add(Paths.get("data.json"));
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                try (Reader reader = Files.newBufferedReader(p, StandardCharsets.UTF_8)) {
                    return new JsonParser().parse(reader).getAsJsonObject();
                }
            }
        }
        InputStream in = StubServer.class.getResourceAsStream("/data.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        }
        throw new IOException("data.json not found (give its path as the second argument or -Dstubserver.data)");
    }

    private static void resetState() {
        users.clear(); tokens.clear(); otps.clear(); leads.clear(); incomplete.clear(); applications.clear();
        customPolicies.clear(); addedPolicies.clear(); evault.clear(); appDocuments.clear(); bookings.clear();
        myAccountTokens.clear(); tempTokens.clear(); transactions.clear(); media.clear(); feedback.clear();
        fundRequests.clear(); holderList.clear();
        lastOtp = null;
        myAccountHolder = null;
        counter = 1000;
        // Applications that exist on the backend before any user adds them (application manager).
        for (JsonElement e : arr(data, "applications")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            applications.put(s(a, "application_id"), a);
        }
    }

    // ================================================================ HTTP plumbing

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement out;
        String path = ex.getRequestURI().getPath();
        try {
            Req r = parse(ex);
            path = r.path;
            if (r.method.equals("GET") && path.startsWith("media/")) {
                byte[] bytes;
                synchronized (StubServer.class) {
                    bytes = media.get(path);
                }
                if (bytes == null) throw new ApiError(404, "Not found.");
                send(ex, 200, "image/jpeg", bytes);
                return;
            }
            Route route = routes.get(r.method + " " + path);
            if (route == null) route = routes.get("* " + path);
            if (route == null) throw new ApiError(404, "Not found.");
            synchronized (StubServer.class) {
                out = route.handle(r);
            }
        } catch (ApiError e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("detail", e.getMessage());
            if (e.code != null) err.addProperty("error_description_code", e.code);
            err.addProperty("is_popup", false);
            out = err;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject err = new JsonObject();
            err.addProperty("detail", OOPS + serial(path));
            out = err;
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static int serial(String path) {
        JsonObject serials = data != null && data.has("serials") ? data.getAsJsonObject("serials") : new JsonObject();
        String key = path.startsWith("/") ? path.substring(1) : path;
        return serials.has(key) ? serials.get(key).getAsInt() : 1000;
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getPath().trim();
        while (p.startsWith("/")) p = p.substring(1);
        if (!p.isEmpty() && !p.endsWith("/") && !p.startsWith("media/")) p = p + "/";
        r.path = p;
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        r.host = r.header("host") != null ? r.header("host") : "127.0.0.1:" + boundPort;
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) r.query.putAll(formDecode(rawQuery));
        byte[] raw = readAll(ex.getRequestBody());
        String type = r.header("content-type") == null ? "" : r.header("content-type").toLowerCase(Locale.ROOT);
        if (raw.length == 0) return r;
        if (type.startsWith("multipart/")) {
            parseMultipart(r, raw, type);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            formDecode(new String(raw, StandardCharsets.UTF_8)).forEach(r.body::addProperty);
        } else {
            JsonElement el = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            if (el.isJsonObject()) r.body = el.getAsJsonObject();
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    private static Map<String, String> formDecode(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Splits a multipart body; text parts go to body, parts with a file name to files. */
    private static void parseMultipart(Req r, byte[] raw, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) return;
        String boundary = type.substring(bi + 9).replace("\"", "");
        if (boundary.contains(";")) boundary = boundary.substring(0, boundary.indexOf(';'));
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delim))) {
            if (part.startsWith("--") || part.trim().isEmpty()) continue;
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher nm = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!nm.find()) continue;
            String name = nm.group(1);
            java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fm.find()) {
                r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                r.fileNames.put(name, fm.group(1));
            } else {
                r.body.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ================================================================ JSON helpers

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    private static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    private static JsonArray list(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** The app's success envelope: {"response": ...}. */
    private static JsonObject ok(Object response) {
        return obj("response", response);
    }

    private static JsonObject message(String text) {
        return ok(obj("message", text));
    }

    /** First of the named members that holds a non-empty string. */
    private static String s(JsonObject o, String... names) {
        if (o == null) return null;
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return null;
    }

    private static String need(JsonObject o, String what, String... names) {
        String v = s(o, names);
        if (v == null) throw new ApiError(400, "Please provide " + what + ".");
        return v;
    }

    private static JsonArray arr(JsonObject o, String name) {
        return o != null && o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject section(String name) {
        if (!data.has(name)) throw new ApiError(404, "Not found.");
        return data.get(name).getAsJsonObject().deepCopy();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    private static String next(String prefix) {
        return prefix + (++counter);
    }

    private static String sha512(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String digitsOnly(String v) {
        return v == null ? null : v.replaceAll("[^0-9]", "");
    }

    // ================================================================ OTPs

    private static String issueOtp(String purpose, String key, JsonObject payload) {
        Otp otp = new Otp();
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.payload = payload;
        otps.put(purpose + "|" + key.toLowerCase(Locale.ROOT), otp);
        lastOtp = otp.code;
        System.out.println("[stub] OTP for " + purpose + " " + key + ": " + otp.code);
        System.out.flush();
        return otp.code;
    }

    private static Otp checkOtp(String purpose, String key, String code) {
        Otp otp = key == null ? null : otps.get(purpose + "|" + key.toLowerCase(Locale.ROOT));
        if (otp == null) throw new ApiError(400, "No OTP was requested for this request. Please request a new OTP.");
        if (code == null || !otp.code.equals(code.trim())) throw new ApiError(400, "The OTP entered is incorrect.");
        return otp;
    }

    /** Issues a new code for the newest pending OTP of this key, whatever its purpose. */
    private static String reissueOtp(String key, String purposeHint) {
        String lower = key.toLowerCase(Locale.ROOT);
        String found = null;
        for (String k : otps.keySet()) {
            if (k.endsWith("|" + lower)) {
                found = k;
                if (purposeHint != null && k.startsWith(purposeHint + "|")) break;
            }
        }
        if (found == null) throw new ApiError(400, "No OTP was requested for " + key + ".");
        Otp old = otps.get(found);
        String purpose = found.substring(0, found.indexOf('|'));
        return issueOtp(purpose, key, old.payload);
    }

    // ================================================================ users

    private static String bearer(Req r) {
        String h = r.header("authorization");
        if (h == null) return null;
        h = h.trim();
        int sp = h.indexOf(' ');
        if (sp > 0 && h.substring(0, sp).equalsIgnoreCase("bearer")) h = h.substring(sp + 1).trim();
        return h.isEmpty() || h.equals("null") ? null : h;
    }

    private static JsonObject user(Req r) {
        String t = bearer(r);
        if (t == null) throw new ApiError(401, "Authentication credentials were not provided.");
        String id = tokens.get(t);
        if (id == null) throw new ApiError(401, "Invalid token.");
        return users.get(id);
    }

    /** The user when a valid token came with the request, else null (guest). */
    private static JsonObject userOrNull(Req r) {
        String t = bearer(r);
        return t == null || !tokens.containsKey(t) ? null : users.get(tokens.get(t));
    }

    private static JsonObject findUser(String login) {
        if (login == null) return null;
        String l = login.trim().toLowerCase(Locale.ROOT);
        for (JsonObject u : users.values()) {
            if (l.equalsIgnoreCase(s(u, "email")) || l.equalsIgnoreCase(s(u, "username"))
                    || l.equals(s(u, "mobile")) || l.equalsIgnoreCase(s(u, "customer_id"))) {
                return u;
            }
        }
        return null;
    }

    private static String login(JsonObject u) {
        String t = newToken();
        tokens.put(t, s(u, "user_id"));
        return t;
    }

    /** The user as the app's login/profile "message" object. */
    private static JsonObject userView(JsonObject u, String token) {
        JsonObject m = new JsonObject();
        for (String k : new String[]{"user_id", "username", "first_name", "last_name", "email", "mobile", "dob",
                "gender", "address", "picture", "city", "state", "identity", "customer_id"}) {
            m.add(k, u.has(k) ? u.get(k) : JsonNull.INSTANCE);
        }
        // a user without a photo has an empty picture: the app's login and OTP screens store it as a string
        if (!u.has("picture")) m.addProperty("picture", "");
        m.add("phone", m.get("mobile"));
        m.addProperty("is_registration_required", false);
        if (token != null) m.addProperty("access_token", token);
        return m;
    }

    // ================================================================ routes

    private static void on(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private static void registerRoutes() {
        routes.clear();
        accountRoutes();
        contentRoutes();
        buyRoutes();
        policyRoutes();
        evaultRoutes();
        applicationManagerRoutes();
        paymentRoutes();
    }

    // ---------------------------------------------------------------- sign-in, registration, profile

    private static void accountRoutes() {
        on("POST api/account/0.1/register/", r -> {
            JsonObject b = r.body;
            String email = s(b, "username", "email");
            String mobile = digitsOnly(s(b, "mobile", "phone"));
            String identity = s(b, "identity") == null ? "app" : s(b, "identity");
            if (email == null && mobile == null) throw new ApiError(400, "Please provide an e-mail address or mobile number.");
            if ((email != null && findUser(email) != null) || (mobile != null && !mobile.isEmpty() && findUser(mobile) != null)) {
                throw new ApiError(400, "An account with this e-mail address or mobile number already exists.");
            }
            if (identity.equalsIgnoreCase("app") && s(b, "password") == null && s(b, "customer_id") == null) {
                throw new ApiError(400, "Please provide a password.");
            }
            JsonObject pending = new JsonObject();
            pending.addProperty("username", email != null ? email : mobile);
            pending.addProperty("email", email);
            pending.addProperty("mobile", mobile);
            for (String k : new String[]{"first_name", "last_name", "password", "dob", "state", "city", "customer_id", "gender", "address"}) {
                if (s(b, k) != null) pending.addProperty(k, s(b, k));
            }
            pending.addProperty("identity", identity);
            String key = email != null ? email : mobile;
            issueOtp("register", key, pending);
            if (mobile != null && !mobile.isEmpty() && !mobile.equalsIgnoreCase(key)) otps.put("register|" + mobile, otps.get("register|" + key.toLowerCase(Locale.ROOT)));
            return ok(obj("message", userView(pending, null), "otp_sent", true));
        });

        on("POST api/account/0.1/register-verify-code/", r -> {
            String key = need(r.body, "the user name", "username", "user_name", "email", "mobile");
            Otp otp = checkOtp("register", key, s(r.body, "code", "otp"));
            otps.values().removeIf(o -> o == otp);
            JsonObject u = otp.payload.deepCopy();
            u.addProperty("user_id", next("U"));
            u.addProperty("created_at", now());
            users.put(s(u, "user_id"), u);
            String token = login(u);
            return ok(obj("access_token", token, "message", userView(u, token)));
        });

        on("POST api/account/resend-otp/", r -> {
            String key = need(r.body, "the user name", "username", "user_name", "email", "mobile");
            String type = s(r.body, "otp_type");
            reissueOtp(key, type != null && type.toUpperCase(Locale.ROOT).contains("FORGOT") ? "forgot" : null);
            return obj("status_code", "200", "response", obj("code", "OTP_SENT"));
        });

        on("POST api/account/login/", r -> {
            JsonObject b = r.body;
            String identity = s(b, "identity") == null ? "app" : s(b, "identity");
            String username = s(b, "username", "email", "user_name");
            if (identity.equalsIgnoreCase("app")) {
                if (username == null) throw new ApiError(400, "Please provide your e-mail address or mobile number.");
                JsonObject u = findUser(username);
                if (u == null) throw new ApiError(400, "No account is registered with " + username + ".");
                String pw = s(b, "password");
                if (pw == null || !pw.equals(s(u, "password"))) throw new ApiError(400, "The user name or password is incorrect.");
                String token = login(u);
                return ok(obj("message", userView(u, token)));
            }
            // Facebook / Google: an unknown e-mail must register first.
            JsonObject u = findUser(username);
            if (u == null) {
                JsonObject m = obj("identity", identity, "email", username, "username", username,
                        "first_name", s(b, "firstname", "first_name"), "last_name", s(b, "lastname", "last_name"),
                        "is_registration_required", true);
                return ok(obj("message", m));
            }
            String token = login(u);
            return ok(obj("message", userView(u, token)));
        });

        on("POST api/account/forgot-password/", r -> {
            String key = need(r.body, "your e-mail address or mobile number", "username", "user_name", "email", "mobile");
            JsonObject u = findUser(key);
            if (u == null) throw new ApiError(400, "No account is registered with " + key + ".");
            issueOtp("forgot", key, obj("user_id", s(u, "user_id")));
            return ok(obj("message", "An OTP has been sent to your registered mobile number and e-mail address."));
        });

        on("POST api/account/forgot-password-verify-code/", r -> {
            String key = need(r.body, "the user name", "username", "user_name");
            Otp otp = checkOtp("forgot", key, s(r.body, "code", "otp"));
            otp.verified = true;
            return ok(obj("message", "OTP verified."));
        });

        on("POST api/account/change-password/", r -> {
            String key = need(r.body, "the user name", "username", "user_name");
            Otp otp = checkOtp("forgot", key, s(r.body, "code", "otp", "otp_code"));
            String pw = need(r.body, "a new password", "password", "new_password");
            JsonObject u = users.get(s(otp.payload, "user_id"));
            if (u == null) throw new ApiError(400, "No account is registered with " + key + ".");
            u.addProperty("password", pw);
            otps.values().removeIf(o -> o == otp);
            return ok(obj("message", "Your password has been changed. Please sign in with the new password."));
        });

        on("POST api/account/logout/", r -> {
            String t = bearer(r);
            if (t == null || tokens.remove(t) == null) throw new ApiError(401, "Invalid token.");
            return ok(obj("message", "You have been logged out."));
        });

        on("GET api/account/get-profile/", r -> ok(obj("message", userView(user(r), null))));

        on("POST api/account/update-profile/", r -> {
            JsonObject u = user(r);
            JsonObject b = r.body;
            String identifier = s(b, "identifier") == null ? "others" : s(b, "identifier");
            switch (identifier) {
                case "email":
                case "phone": {
                    String value = identifier.equals("email") ? need(b, "an e-mail address", "email") : digitsOnly(need(b, "a mobile number", "phone", "mobile"));
                    String key = identifier + ":" + s(u, "user_id");
                    if (s(b, "otp") == null) {
                        JsonObject other = findUser(value);
                        if (other != null && other != u) throw new ApiError(400, "This " + (identifier.equals("email") ? "e-mail address" : "mobile number") + " is already registered.");
                        issueOtp("profile", key, obj("value", value));
                        return ok(obj("message", "An OTP has been sent to " + value + "."));
                    }
                    Otp otp = checkOtp("profile", key, s(b, "otp"));
                    if (!value.equals(s(otp.payload, "value"))) throw new ApiError(400, "The OTP was sent for another " + identifier + ".");
                    otps.values().removeIf(o -> o == otp);
                    u.addProperty(identifier.equals("email") ? "email" : "mobile", value);
                    if (identifier.equals("email")) u.addProperty("username", value);
                    break;
                }
                case "password": {
                    String old = s(b, "old_password");
                    if (old == null || !old.equals(s(u, "password"))) throw new ApiError(400, "The current password is incorrect.");
                    u.addProperty("password", need(b, "a new password", "new_password", "ne_password", "password"));
                    break;
                }
                default:
                    for (String k : new String[]{"first_name", "last_name", "dob", "gender", "address", "state", "city"}) {
                        if (s(b, k) != null) u.addProperty(k, s(b, k));
                    }
            }
            u.addProperty("modified_at", now());
            return ok(obj("message", userView(u, null)));
        });

        on("POST api/account/upload-profile-pic/", r -> {
            JsonObject u = user(r);
            byte[] bytes = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (bytes == null || bytes.length == 0) throw new ApiError(400, "Please choose a picture.");
            String key = "media/profile/" + s(u, "user_id") + "-" + (++counter) + ".jpg";
            media.put(key, bytes);
            String url = "http://" + r.host + "/" + key;
            u.addProperty("picture", url);
            return ok(url);
        });

        on("POST api/account/add-app-feedback/", r -> {
            JsonObject f = r.body.deepCopy();
            f.addProperty("created_at", now());
            feedback.add(f);
            // RatingOutputModel reads "response" as a plain message.
            return ok("Thank you for your feedback.");
        });

        // ---- My Account (policy holders, from data.json "policy_holders") ----
        on("POST api/account/myaccount-generate-code/", r -> {
            String type = s(r.body, "login_type");
            String value = need(r.body, "your login details", "login_username");
            JsonObject holder = findHolder(type, value);
            if (holder == null) throw new ApiError(400, "We could not find a policy holder with these details.");
            String temp = newToken();
            tempTokens.put(temp, holder);
            issueOtp("myaccount", temp, holder);
            return ok(obj("temporary_token", temp, "message", "An OTP has been sent to the mobile number registered with your policy."));
        });

        on("POST api/account/myaccount-resend-code/", r -> {
            String temp = need(r.body, "the temporary token", "temporary_token");
            if (!tempTokens.containsKey(temp)) throw new ApiError(400, "Your session has expired. Please sign in again.");
            issueOtp("myaccount", temp, tempTokens.get(temp));
            return ok(obj("temporary_token", temp, "message", "A new OTP has been sent."));
        });

        on("POST api/account/myaccount-verify-code/", r -> {
            String temp = need(r.body, "the temporary token", "temporary_token");
            // the OTP screen goes back to the sign-in on this detail (R.string.ERROR_DESCRIPTION_KEY)
            if (!tempTokens.containsKey(temp)) throw new ApiError(400, "Your session has expired. Please sign in again.");
            Otp otp = checkOtp("myaccount", temp, s(r.body, "code", "otp"));
            otps.values().removeIf(o -> o == otp);
            tempTokens.remove(temp);
            String token = newToken();
            myAccountTokens.put(token, s(otp.payload, "client_id"));
            myAccountHolder = s(otp.payload, "client_id");
            return ok(obj("myacc_accesstoken", token, "client_id", s(otp.payload, "client_id"), "message", "Welcome " + s(otp.payload, "first_name") + "."));
        });

        on("POST api/account/myaccount-handshake/", r -> {
            JsonObject holder = holderFor(r);
            return ok(obj("client_id", s(holder, "client_id"), "message", "success"));
        });

        on("POST api/account/myaccount-logout/", r -> {
            if (s(holderFor(r), "client_id").equals(myAccountHolder)) myAccountHolder = null;
            myAccountTokens.remove(s(r.body, "myacc_accesstoken"));
            return ok(obj("message", "You have been logged out of My Account."));
        });

        on("POST api/account/myaccount-policy-list/", r -> {
            JsonObject holder = holderFor(r);
            JsonArray out = new JsonArray();
            for (String no : listedFor(s(holder, "client_id"))) {
                JsonObject p = policy(no);
                JsonObject h = holderById(s(p, "client_id"));
                out.add(obj("policy_policynumber", no, "policy_clientid", s(h, "client_id"),
                        "first_name", s(h, "first_name"), "last_name", s(h, "last_name"),
                        "email_addr", s(h, "email"), "mobile_num", s(h, "mobile"),
                        "productname", s(p, "plan_name"), "birth_date", s(h, "dob")));
            }
            return ok(out);
        });
    }

    private static JsonObject findHolder(String type, String value) {
        String v = value.trim();
        for (JsonElement e : arr(data, "policy_holders")) {
            JsonObject h = e.getAsJsonObject();
            if (v.equalsIgnoreCase(s(h, "email")) || v.equals(s(h, "mobile")) || v.equalsIgnoreCase(s(h, "client_id"))) return h;
            for (JsonObject p : policiesOf(s(h, "client_id"))) {
                if (v.equalsIgnoreCase(s(p, "policy_no"))) return h;
            }
        }
        return null;
    }

    private static JsonObject holderById(String clientId) {
        for (JsonElement e : arr(data, "policy_holders")) {
            if (e.getAsJsonObject().get("client_id").getAsString().equals(clientId)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The policy holder signed in to My Account; otherwise 400 with the account-401 code and the detail the My
     * Account screens compare with to ask for a new sign-in.
     */
    private static JsonObject holderFor(Req r) {
        String t = s(r.body, "myacc_accesstoken");
        String id = t == null ? null : myAccountTokens.get(t);
        if (id == null) throw new ApiError(400, "Invalid My Account Access Token", accountErrorCode());
        return holderById(id);
    }

    private static String accountErrorCode() {
        return data.has("account_401_error_code") ? data.get("account_401_error_code").getAsString() : "MA401";
    }

    /**
     * The policies My Account lists for a holder: their own, then those added by OTP while they were signed in to
     * My Account, less those deleted by OTP. The stand-in can't tell devices apart: the app user adding or deleting
     * a policy (api/policy/..., the app token) is taken to be on the device of the newest My Account sign-in.
     */
    private static List<String> listedFor(String clientId) {
        return holderList.computeIfAbsent(clientId, k -> {
            List<String> nos = new ArrayList<>();
            for (JsonObject p : policiesOf(k)) nos.add(s(p, "policy_no"));
            return nos;
        });
    }

    private static List<JsonObject> policiesOf(String clientId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(data, "policies")) {
            if (clientId != null && clientId.equals(s(e.getAsJsonObject(), "client_id"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject policy(String policyNo) {
        for (JsonElement e : arr(data, "policies")) {
            if (policyNo != null && policyNo.trim().equalsIgnoreCase(s(e.getAsJsonObject(), "policy_no"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The policy, if its holder's date of birth matches (dob in any of dd/MM/yyyy, yyyy-MM-dd). */
    private static JsonObject policyWithDob(String policyNo, String dob) {
        JsonObject p = policy(policyNo);
        if (p == null) throw new ApiError(400, "We could not find policy " + policyNo + ".");
        JsonObject h = holderById(s(p, "client_id"));
        if (dob != null && h != null && !sameDate(dob, s(h, "dob"))) {
            throw new ApiError(400, "The date of birth does not match our records for policy " + policyNo + ".");
        }
        return p;
    }

    private static boolean sameDate(String a, String b) {
        return normDate(a).equals(normDate(b));
    }

    private static String normDate(String d) {
        if (d == null) return "";
        String[] p = d.trim().split("[-/]");
        if (p.length != 3) return d.trim();
        // the add-policy screen writes dd-MMM-yyyy (15-Aug-1985)
        String[] months = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};
        for (int i = 0; i < months.length; i++) {
            if (p[1].toLowerCase(Locale.ROOT).startsWith(months[i])) p[1] = String.format("%02d", i + 1);
        }
        if (p[0].length() == 4) return p[2] + "/" + p[1] + "/" + p[0];
        return p[0] + "/" + p[1] + "/" + p[2];
    }

    // ---------------------------------------------------------------- content the server owns

    private static void contentRoutes() {
        on("POST api/renderer/config/", r -> section("config"));
        on("POST api/renderer/get-disclaimers/", r -> section("disclaimers"));
        on("GET api/get-static-json/", r -> section("static_json"));
        on("POST api/state-city/get/", r -> section("state_city"));
        on("GET api/evault/get-document-tags/", r -> section("evault_tags"));
        on("GET api/utilities/branch-locator/", r -> section("branches"));

        on("POST api/renderer/get-mobile-page-data/", r -> {
            String slug = r.query.get("slug") != null ? r.query.get("slug") : s(r.body, "slug");
            JsonObject pages = data.getAsJsonObject("cms_pages");
            // slugs match in any case: the app asks for a lead form by lead slug (c2pp) and by product code (C2PP)
            for (String k : pages.keySet()) if (k.equalsIgnoreCase(slug)) slug = k;
            if (slug == null || !pages.has(slug)) throw new ApiError(404, "No page found for " + slug + ".");
            JsonObject page = pages.getAsJsonObject(slug).deepCopy();
            JsonElement pageNo = r.body.get("page");
            if (pageNo != null && !pageNo.isJsonNull()) {
                paginateNews(page, pageNo.getAsInt());
            }
            return page;
        });

        on("POST api/lov/get/", r -> {
            String type = need(r.body, "the list type", "lov_type");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(data, "lov")) {
                if (type.equalsIgnoreCase(s(e.getAsJsonObject(), "lov_type"))) out.add(e);
            }
            return ok(out);
        });

        on("GET api/application/get-form-json/", r -> {
            String code = r.query.get("product_code");
            JsonObject forms = data.getAsJsonObject("forms");
            if (code == null || !forms.has(code)) throw new ApiError(400, "No form is defined for product " + code + ".");
            return forms.getAsJsonObject(code).deepCopy();
        });

        // ---- funds ----
        on("GET api/funds/get-nav-products-list/", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(data.getAsJsonObject("funds"), "products")) {
                JsonObject p = e.getAsJsonObject();
                out.add(obj("product_id", s(p, "product_id"), "product_name", s(p, "product_name"), "description", s(p, "description")));
            }
            return ok(out);
        });

        on("POST api/funds/get-product-funds/", r -> {
            JsonObject p = fundProduct(s(r.body, "product_id"));
            return ok(obj("product_name", s(p, "product_name"), "funds_data", arr(p, "funds")));
        });

        on("POST api/funds/get-fund-performance-data/", r -> {
            JsonObject fund = fund(s(r.body, "fund_id"));
            JsonObject perf = fund.has("performance") ? fund.getAsJsonObject("performance").deepCopy() : new JsonObject();
            return ok(perf);
        });

        on("POST api/funds/get-fund-nav/", r -> {
            // NAV history: one entry a month back from the fund's latest NAV, computed from its
            // yearly growth rate, for the months from from_date to to_date (yyyy-MM-dd; by default
            // the last year), oldest first. C2IGetNavHistoryResponse reads the entries as the list.
            JsonObject fund = fund(s(r.body, "fund_id", "sfin_no"));
            double nav = Double.parseDouble(s(fund, "bid_price"));
            double monthly = Math.pow(1 + fund.get("yearly_growth").getAsDouble(), 1.0 / 12);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String to = s(r.body, "to_date") != null ? s(r.body, "to_date") : f.format(new Date());
            String from = s(r.body, "from_date");
            if (from == null) {
                java.util.Calendar y = java.util.Calendar.getInstance();
                y.add(java.util.Calendar.YEAR, -1);
                from = f.format(y.getTime());
            }
            JsonArray out = new JsonArray();
            java.util.Calendar c = java.util.Calendar.getInstance();
            for (int i = 0; i < 240 && f.format(c.getTime()).compareTo(from) >= 0; i++) {
                String v = String.format(Locale.US, "%.4f", nav);
                if (f.format(c.getTime()).compareTo(to) <= 0) {
                    out.add(obj("nav_date", f.format(c.getTime()), "offer_price", v, "bid_price", v));
                }
                nav = nav / monthly;
                c.add(java.util.Calendar.MONTH, -1);
            }
            JsonArray oldestFirst = new JsonArray();
            for (int i = out.size() - 1; i >= 0; i--) oldestFirst.add(out.get(i));
            return ok(oldestFirst);
        });

        on("POST api/get-branch-details/", r -> {
            String ifsc = need(r.body, "an IFSC code", "ifsc_code").trim().toUpperCase(Locale.ROOT);
            if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) throw new ApiError(400, "Please enter a valid IFSC code.");
            JsonObject banks = data.getAsJsonObject("banks");
            String bankCode = ifsc.substring(0, 4);
            if (!banks.has(bankCode)) throw new ApiError(400, "No bank branch found for IFSC code " + ifsc + ".");
            String bank = banks.get(bankCode).getAsString();
            String branchCode = ifsc.substring(5);
            // MICR: 3-digit city code + 3-digit bank code + 3-digit branch code, derived from the IFSC.
            int h = Math.abs(ifsc.hashCode());
            // Unlike bank-assigned MICR codes, these digits are made up from String.hashCode
            // values, which Java fixes for a given string, so one IFSC always yields the same code
            // across runs: the city group is 100 + h % 900, the bank group 200 plus the bank
            // code's hash modulo 800, and the branch group h / 1000 % 1000.
            String micr = String.format(Locale.US, "%03d%03d%03d", 100 + h % 900, 200 + Math.abs(bankCode.hashCode()) % 800, h / 1000 % 1000);
            return ok(list(List.of(obj("ifsc_code", ifsc, "bank_name", bank, "branch_name", bank + " - Branch " + branchCode, "micr_code", micr))));
        });

        on("POST api/application/validate-employee/", r -> {
            String id = need(r.body, "an employee id", "emp_id", "employee_id");
            for (JsonElement e : arr(data, "employees")) {
                JsonObject emp = e.getAsJsonObject();
                if (id.equalsIgnoreCase(s(emp, "emp_id"))) {
                    JsonObject out = emp.deepCopy();
                    boolean valid = s(emp, "resignation_date") == null;
                    out.addProperty("is_valid", valid ? "Y" : "N");
                    out.addProperty("message", valid ? "Employee validated." : "This employee has left the company.");
                    return ok(out);
                }
            }
            return ok(obj("emp_id", id, "is_valid", "N", "message", "No employee found with id " + id + "."));
        });
    }

    /** Cuts a news page's article list down to one page of the stored articles (page from 1). */
    private static void paginateNews(JsonObject page, int pageNo) {
        JsonObject content = page.has("content") && page.get("content").isJsonObject() ? page.getAsJsonObject("content") : null;
        if (content == null) return;
        for (Map.Entry<String, JsonElement> w : content.entrySet()) {
            if (!w.getValue().isJsonObject()) continue;
            JsonObject d = w.getValue().getAsJsonObject().has("data") && w.getValue().getAsJsonObject().get("data").isJsonObject()
                    ? w.getValue().getAsJsonObject().getAsJsonObject("data") : null;
            if (d == null || !d.has("content") || !d.get("content").isJsonArray() || !d.has("content_meta")) continue;
            JsonArray all = d.getAsJsonArray("content");
            int size = 5;
            int pages = Math.max(1, (all.size() + size - 1) / size);
            JsonArray slice = new JsonArray();
            for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) if (i >= 0) slice.add(all.get(i));
            d.add("content", slice);
            d.add("content_meta", obj("next_page", pageNo < pages ? pageNo + 1 : null, "num_of_pages", pages, "total_count", all.size()));
        }
    }

    private static JsonObject fundProduct(String productId) {
        // A product is asked for by its id, or by the code that the C2I journey's fund list sends.
        for (JsonElement e : arr(data.getAsJsonObject("funds"), "products")) {
            if (productId == null || productId.equals(s(e.getAsJsonObject(), "product_id"))
                    || productId.equals(s(e.getAsJsonObject(), "product_code"))) return e.getAsJsonObject();
        }
        throw new ApiError(400, "No funds found for product " + productId + ".");
    }

    private static JsonObject fund(String fundId) {
        for (JsonElement p : arr(data.getAsJsonObject("funds"), "products")) {
            for (JsonElement f : arr(p.getAsJsonObject(), "funds")) {
                JsonObject fo = f.getAsJsonObject();
                if (fundId == null || fundId.equalsIgnoreCase(s(fo, "fund_id")) || fundId.equalsIgnoreCase(s(fo, "sfin_no"))) return fo;
            }
        }
        throw new ApiError(400, "No fund found with id " + fundId + ".");
    }

    // ---------------------------------------------------------------- buying: leads, quotes, applications

    private static void buyRoutes() {
        on("POST api/application/generate-lead/", r -> {
            JsonObject b = r.body;
            String leadNo = s(b, "lead_number");
            JsonObject lead = leadNo == null ? null : leads.get(leadNo);
            if (lead == null) {
                need(b, "a mobile number", "phone");
                lead = new JsonObject();
                leadNo = next("LD");
                lead.addProperty("lead_number", leadNo);
                lead.addProperty("id", counter);
                lead.addProperty("created_at", now());
                lead.addProperty("is_deleted", false);
                leads.put(leadNo, lead);
            }
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                if (!e.getValue().isJsonNull()) lead.add(e.getKey(), e.getValue().deepCopy());
            }
            lead.addProperty("lead_number", leadNo);
            lead.addProperty("name", (s(b, "first_name") == null ? "" : s(b, "first_name")) + " " + (s(b, "last_name") == null ? "" : s(b, "last_name")));
            lead.addProperty("source_code", r.header("source-code"));
            lead.addProperty("agent_code", r.header("agent-code"));
            lead.addProperty("modified_at", now());
            JsonObject u = userOrNull(r);
            if (u != null) lead.addProperty("user_id", s(u, "user_id"));
            return ok(lead.deepCopy());
        });

        on("POST api/application/send-drop-link/", r -> {
            String leadNo = need(r.body, "a lead number", "lead_number");
            JsonObject lead = leads.get(leadNo);
            if (lead == null) throw new ApiError(400, "No lead found with number " + leadNo + ".");
            System.out.println("[stub] drop link for lead " + leadNo + " sent to " + s(lead, "email") + " / " + s(lead, "phone"));
            return ok(obj("status", "success", "message", "The link to continue your application has been sent.", "lead_number", leadNo));
        });

        on("POST api/application/save-incomplete-application/", r -> {
            JsonObject b = r.body;
            JsonObject appData = b.has("app_data") && b.get("app_data").isJsonObject() ? b.getAsJsonObject("app_data").deepCopy() : b.deepCopy();
            String quoteId = s(appData, "quote_id") != null ? s(appData, "quote_id") : s(b, "quote_id");
            JsonObject rec = quoteId == null ? null : incomplete.get(quoteId);
            if (rec == null) {
                quoteId = quoteId != null ? quoteId : next("Q");
                rec = obj("is_finalized", false, "is_deleted", false, "created_at", now());
                incomplete.put(quoteId, rec);
            }
            if (rec.get("is_finalized").getAsBoolean()) {
                return ok(obj("quote_id", quoteId, "lead_number", s(rec.getAsJsonObject("app_data"), "lead_number"), "is_finalized", true));
            }
            String leadNo = s(b, "lead_number") != null ? s(b, "lead_number") : s(appData, "lead_number");
            if (leadNo == null) leadNo = rec.has("app_data") ? s(rec.getAsJsonObject("app_data"), "lead_number") : null;
            if (leadNo == null) {
                leadNo = next("LD");
                leads.put(leadNo, obj("lead_number", leadNo, "created_at", now(), "is_deleted", false));
            }
            // the lead keeps the proposer's contact as the form holds it (send-drop-link writes to them)
            JsonObject lead = leads.get(leadNo);
            String email = deepFind(appData, "email"), mobile = deepFind(appData, "mobile");
            if (lead != null && email != null) lead.addProperty("email", email);
            if (lead != null && mobile != null) lead.addProperty("phone", mobile);
            appData.addProperty("quote_id", quoteId);
            appData.addProperty("lead_number", leadNo);
            appData.addProperty("source_code", r.header("source-code") != null ? r.header("source-code") : s(appData, "source_code"));
            appData.addProperty("agent_code", r.header("agent-code") != null ? r.header("agent-code") : s(appData, "agent_code"));
            rec.add("app_data", appData);
            rec.addProperty("product_code", s(b, "product_code") != null ? s(b, "product_code") : s(appData, "product_code"));
            rec.addProperty("modified_at", now());
            JsonObject u = userOrNull(r);
            if (u != null) rec.addProperty("user_id", s(u, "user_id"));
            return ok(obj("quote_id", quoteId, "lead_number", leadNo, "is_finalized", false));
        });

        Route getIncomplete = r -> {
            JsonObject b = r.body;
            JsonObject u = userOrNull(r);
            String leadNo = s(b, "lead_number");
            boolean leadOnly = leadNo != null && s(b, "email") == null && s(b, "phone") == null;
            if (leadOnly) {
                // Lead-specific lookup (deep links): the application if one was saved, else the lead.
                JsonObject found = null;
                for (JsonObject rec : incomplete.values()) {
                    if (leadNo.equals(s(rec.getAsJsonObject("app_data"), "lead_number"))) found = rec;
                }
                if (found != null) {
                    JsonObject out = found.deepCopy();
                    out.addProperty("type", "quote");
                    return ok(out);
                }
                JsonObject lead = leads.get(leadNo);
                if (lead == null) throw new ApiError(400, "No application found for lead " + leadNo + ".");
                JsonObject out = lead.deepCopy();
                out.addProperty("type", "lead");
                for (String k : new String[]{"source_code", "agent_code", "first_name", "last_name", "gender", "dob", "email", "phone",
                        "state", "city", "is_smoker", "is_nri", "premium_paying_term", "sum_assured"}) {
                    if (!out.has(k) || out.get(k).isJsonNull()) out.addProperty(k, "");
                }
                if (!out.has("request_data") || !out.get("request_data").isJsonObject()) out.add("request_data", new JsonObject());
                return ok(out);
            }
            List<JsonObject> results = new ArrayList<>();
            List<String> products = new ArrayList<>();
            for (JsonElement e : arr(b, "product_code")) products.add(e.getAsString());
            String modifiedAt = s(b, "modified_at");
            for (JsonObject rec : incomplete.values()) {
                if (rec.get("is_finalized").getAsBoolean()) continue;
                JsonObject ad = rec.getAsJsonObject("app_data");
                if (s(b, "email") != null || s(b, "phone") != null) {
                    if (!matchesApplicant(ad, s(b, "email"), s(b, "phone"), s(b, "dob"), leadNo)) continue;
                } else {
                    if (u == null || !s(u, "user_id").equals(s(rec, "user_id"))) continue;
                }
                if (!products.isEmpty() && !products.contains(s(rec, "product_code"))) continue;
                if (modifiedAt != null && s(rec, "modified_at") != null && s(rec, "modified_at").compareTo(modifiedAt) <= 0) continue;
                JsonObject out = obj("app_data", ad.deepCopy(), "modified_at", s(rec, "modified_at"),
                        "is_finalized", rec.get("is_finalized"), "is_deleted", rec.get("is_deleted"), "product_code", s(rec, "product_code"));
                results.add(out);
            }
            if ((s(b, "email") != null || s(b, "phone") != null) && results.isEmpty()) {
                throw new ApiError(400, "No pending application found for these details.");
            }
            int page = r.query.get("page") != null ? Integer.parseInt(r.query.get("page")) : 1;
            int size = 20;
            List<JsonObject> slice = results.subList(Math.min(results.size(), (page - 1) * size), Math.min(results.size(), page * size));
            return obj("response", obj("count", results.size(), "next", page * size < results.size() ? page + 1 : null,
                    "previous", page > 1 ? page - 1 : null, "results", list(slice)));
        };
        on("POST api/application/get-incomplete-applications/", getIncomplete);

        on("POST api/application/delete-incomplete-applications/", r -> {
            user(r);
            String quoteId = need(r.body, "a quote id", "quote_id");
            JsonObject rec = incomplete.get(quoteId);
            if (rec == null) throw new ApiError(400, "No application found with quote id " + quoteId + ".");
            rec.addProperty("is_deleted", true);
            rec.addProperty("modified_at", now());
            incomplete.remove(quoteId);
            return ok(obj("message", "Application deleted."));
        });

        for (String product : new String[]{"c2i", "easy-health", "c2p3d", "c2r", "c2pp", "cc"}) {
            on("POST api/application/" + product + "/integrated/", r -> submitApplication(r, product));
        }

        on("POST api/application/c2p3d/finalize-quote/", r -> {
            JsonObject b = r.body;
            String quoteId = s(b, "quote_id") != null ? s(b, "quote_id") : next("Q");
            JsonObject rec = incomplete.get(quoteId);
            if (rec == null) {
                rec = obj("is_finalized", false, "is_deleted", false, "created_at", now(), "product_code", "C2P3DP",
                        "app_data", obj("quote_id", quoteId, "lead_number", s(b, "lead_number"), "plan_info", b.deepCopy(),
                                "source_code", r.header("source-code"), "agent_code", r.header("agent-code")));
                incomplete.put(quoteId, rec);
            } else {
                rec.getAsJsonObject("app_data").add("plan_info", b.deepCopy());
            }
            JsonObject u = userOrNull(r);
            if (u != null) rec.addProperty("user_id", s(u, "user_id"));
            rec.addProperty("modified_at", now());
            return ok(obj("quote_id", quoteId, "lead_number", s(rec.getAsJsonObject("app_data"), "lead_number"),
                    "premium_amount", s(b, "total_premium", "premium_amount"), "is_finalized", false));
        });

        on("POST api/application/c2i/get-quote/", r -> ok(quote(r, "C2I")));
        on("POST api/application/c2r/get-quote/", r -> ok(quote(r, "C2R")));

        on("POST api/application/upload-application-documents/", r -> {
            JsonObject b = r.body;
            String quoteId = need(b, "a quote id", "quote_id");
            String file = need(b, "a file", "file");
            // DocumentSubTypeViewModel sends a data URI: "data:image/<ext>;base64,<content>".
            if (file.startsWith("data:") && file.contains("base64,")) file = file.substring(file.indexOf("base64,") + 7);
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(file);
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "The file could not be read.");
            }
            JsonObject doc = obj("id", next("AD"), "quote_id", quoteId, "document_type", s(b, "document_type"),
                    "proof_type", b.get("proof_type"), "file_name", s(b, "file_name"), "file_size", bytes.length,
                    "source", s(b, "source"), "is_combo", s(b, "is_combo"), "uploaded_at", now());
            appDocuments.computeIfAbsent(quoteId, k -> new ArrayList<>()).add(doc);
            // UploadDocumentResponseModel reads "response" as a plain message.
            return ok("Document " + s(doc, "file_name") + " uploaded.");
        });

        on("POST api/application/delete-application-documents/", r -> {
            user(r);
            String quoteId = need(r.body, "a quote id", "quote_id");
            List<String> proofs = new ArrayList<>();
            for (JsonElement e : arr(r.body, "proof_type")) proofs.add(e.getAsString());
            List<JsonObject> docs = appDocuments.getOrDefault(quoteId, new ArrayList<>());
            int before = docs.size();
            docs.removeIf(d -> {
                for (JsonElement p : arr(d, "proof_type")) if (proofs.contains(p.getAsString())) return true;
                return proofs.contains(s(d, "document_type"));
            });
            if (before == docs.size()) throw new ApiError(400, "No document of proof type " + proofs + " was uploaded for this application.");
            // DocumentTypesView clears the proof's row on this exact text.
            return ok("Documents deleted successfully.");
        });
    }

    /** The first non-empty string member of that name, searched depth first. */
    private static String deepFind(JsonElement e, String name) {
        List<JsonElement> children = new ArrayList<>();
        if (e.isJsonArray()) e.getAsJsonArray().forEach(children::add);
        if (e.isJsonObject()) {
            if (s(e.getAsJsonObject(), name) != null) return s(e.getAsJsonObject(), name);
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) children.add(m.getValue());
        }
        for (JsonElement child : children) {
            String found = deepFind(child, name);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean matchesApplicant(JsonObject appData, String email, String phone, String dob, String leadNo) {
        String text = appData.toString().toLowerCase(Locale.ROOT);
        if (leadNo != null && !leadNo.equals(s(appData, "lead_number"))) return false;
        if (email != null && !text.contains("\"" + email.toLowerCase(Locale.ROOT) + "\"")) return false;
        if (phone != null && !text.contains(digitsOnly(phone))) return false;
        return true;
    }

    /** Final submission of a proposal form: finalizes the saved application and gives it a number. */
    private static JsonObject submitApplication(Req r, String product) {
        JsonObject b = r.body;
        JsonObject appData = b.has("app_data") && b.get("app_data").isJsonObject() ? b.getAsJsonObject("app_data") : b;
        String quoteId = s(appData, "quote_id") != null ? s(appData, "quote_id") : s(b, "quote_id");
        JsonObject rec = quoteId == null ? null : incomplete.get(quoteId);
        if (rec == null) {
            quoteId = quoteId != null ? quoteId : next("Q");
            rec = obj("created_at", now(), "is_deleted", false);
            incomplete.put(quoteId, rec);
        }
        if (rec.has("is_finalized") && rec.get("is_finalized").getAsBoolean() && rec.has("app_no")) {
            throw new ApiError(400, "This application has already been submitted (application number " + s(rec, "app_no") + ").");
        }
        JsonObject stored = appData.deepCopy();
        String leadNo = s(appData, "lead_number") != null ? s(appData, "lead_number") : s(b, "lead_number");
        if (leadNo == null && rec.has("app_data")) leadNo = s(rec.getAsJsonObject("app_data"), "lead_number");
        if (leadNo == null) leadNo = next("LD");
        stored.addProperty("quote_id", quoteId);
        stored.addProperty("lead_number", leadNo);
        rec.add("app_data", stored);
        rec.addProperty("is_finalized", true);
        rec.addProperty("modified_at", now());
        String appNo = next("APP");
        rec.addProperty("app_no", appNo);
        String productCode = product.equals("easy-health") ? "EAHT" : product.equals("c2p3d") ? "C2P3DP" : product.toUpperCase(Locale.ROOT);
        rec.addProperty("product_code", productCode);
        boolean combo = "true".equalsIgnoreCase(s(appData, "is_combo")) || "Y".equalsIgnoreCase(s(appData, "is_combo"));
        String ccAppNo = combo ? next("APP") : null;
        JsonObject u = userOrNull(r);
        JsonObject app = obj("application_id", appNo, "name", planName(productCode), "product_code", productCode,
                "status", "Proposal submitted", "last_updated_time", now(), "quote_id", quoteId,
                "user_id", u == null ? null : s(u, "user_id"), "email", s(stored, "email"), "phone", s(stored, "phone"),
                "premium_amount", s(stored, "premium_amount", "premium"), "sum_assured", s(stored, "sum_assured"),
                "steps", defaultSteps(false));
        applications.put(appNo, app);
        return ok(obj("quote_id", quoteId, "lead_number", leadNo, "app_no", appNo, "cc_app_no", ccAppNo));
    }

    private static String planName(String productCode) {
        JsonObject names = data.has("plan_names") ? data.getAsJsonObject("plan_names") : new JsonObject();
        return names.has(productCode) ? names.get(productCode).getAsString() : productCode;
    }

    private static JsonArray defaultSteps(boolean paid) {
        JsonArray steps = new JsonArray();
        String[][] defs = {{"proposal_form", "Proposal Form"}, {"payment", "Payment"}, {"documents", "Documents"},
                {"pcvc", "Pre-Conversion Verification"}, {"medicals", "Medicals"}, {"decision", "Decision"}, {"dispatch", "Policy Dispatch"}};
        for (int i = 0; i < defs.length; i++) {
            boolean done = i == 0 || (paid && i == 1);
            steps.add(obj("step_id", defs[i][0], "step_name", defs[i][1], "order_no", i + 1, "status", done));
        }
        return steps;
    }

    /**
     * A unit-linked quote (C2I investment / C2R retirement) computed from the request: premium,
     * frequency, term and paying term, with the two illustrated growth rates (4% and 8%).
     */
    private static JsonObject quote(Req r, String product) {
        JsonObject b = r.body;
        double premium = num(b, 50000, "premium", "premium_amount", "annual_premium", "investment_amount");
        int term = (int) num(b, 10, "term", "policy_term", "policyterm");
        int ppt = (int) num(b, term, "ppt", "premium_paying_term");
        String freq = s(b, "frequency", "freq", "paymntfreq") == null ? "Annual" : s(b, "frequency", "freq", "paymntfreq");
        String fcode = freq.toUpperCase(Locale.ROOT).startsWith("FREQ_") ? freq.substring(5) : freq;   // FREQ_1 .. FREQ_5
        int perYear = freq.toLowerCase(Locale.ROOT).startsWith("month") || "4".equals(fcode) ? 12
                : freq.toLowerCase(Locale.ROOT).startsWith("quart") || "3".equals(fcode) ? 4
                : freq.toLowerCase(Locale.ROOT).startsWith("half") || "2".equals(fcode) ? 2 : 1;
        double annual = premium * perYear;
        double sumAssured = num(b, annual * 10, "sum_assured", "sumassured");
        // The illustration tables hold one row a year: C2I's 17 columns (year, annualised premium, top-up, allocation
        // charge, amount invested, risk charge, administration charge, FMC, guarantee charge, taxes, total charges,
        // fund value, addition to fund, surrender value, guaranteed and total death benefit, commission); C2R's 19
        // (year, annualised and cumulative premiums, allocation charge, amount invested, the five charges, taxes,
        // total charges, addition to fund, fund value, assured and total vesting benefit, surrender value,
        // guaranteed and total death benefit, commission).
        boolean c2r = product.equals("C2R");
        JsonArray low = new JsonArray(), high = new JsonArray(), db = new JsonArray(), cum = new JsonArray();
        JsonArray lowTdb = new JsonArray(), highTdb = new JsonArray(), highFund = new JsonArray();
        double fundLow = 0, fundHigh = 0, paid = 0;
        for (int y = 1; y <= term; y++) {
            double premiumThisYear = y <= ppt ? annual : 0;
            paid += premiumThisYear;
            double[] funds = {fundLow, fundHigh};
            double[] rates = {0.04, 0.08};
            for (int k = 0; k < 2; k++) {
                double before = funds[k] + premiumThisYear;
                double fmc = Math.round(before * 0.0135);
                double tax = Math.round(fmc * 0.18);
                double grown = (before - fmc - tax) * (1 + rates[k]);
                double addition = grown - funds[k];
                funds[k] = grown;
                String v = String.valueOf(Math.round(grown));
                String dbv = String.valueOf(Math.round(Math.max(sumAssured, grown)));
                String[] cols = c2r
                        ? new String[]{String.valueOf(y), String.valueOf(Math.round(premiumThisYear)), String.valueOf(Math.round(paid)), "0",
                        String.valueOf(Math.round(premiumThisYear)), "0", "0", String.valueOf(Math.round(fmc)), "0", String.valueOf(Math.round(tax)),
                        String.valueOf(Math.round(fmc + tax)), String.valueOf(Math.round(addition)), v, String.valueOf(Math.round(paid * 1.01)),
                        String.valueOf(Math.round(Math.max(paid * 1.01, grown))), v, String.valueOf(Math.round(sumAssured)), dbv, "0"}
                        : new String[]{String.valueOf(y), String.valueOf(Math.round(premiumThisYear)), "0", "0", String.valueOf(Math.round(premiumThisYear)),
                        "0", "0", String.valueOf(Math.round(fmc)), "0", String.valueOf(Math.round(tax)), String.valueOf(Math.round(fmc + tax)), v,
                        String.valueOf(Math.round(addition)), v, String.valueOf(Math.round(sumAssured)), dbv, "0"};
                JsonArray row = new JsonArray();
                for (String c : cols) row.add(c);
                (k == 0 ? low : high).add(row);
                (k == 0 ? lowTdb : highTdb).add(dbv);
            }
            fundLow = funds[0];
            fundHigh = funds[1];
            JsonArray dbRow = new JsonArray();
            dbRow.add(String.valueOf(y));
            dbRow.add(String.valueOf(Math.round(Math.max(sumAssured, fundHigh))));
            db.add(dbRow);
            JsonArray fundRow = new JsonArray();
            fundRow.add(String.valueOf(y));
            fundRow.add(String.valueOf(Math.round(fundHigh)));
            highFund.add(fundRow);
            cum.add(Math.round(paid));
        }
        String leadNo = s(b, "lead_number");
        if (leadNo == null || !leads.containsKey(leadNo)) {
            leadNo = next("LD");
            JsonObject lead = b.deepCopy();
            lead.addProperty("lead_number", leadNo);
            lead.addProperty("product_code", product);
            lead.addProperty("created_at", now());
            leads.put(leadNo, lead);
        }
        JsonObject pod = obj("term", String.valueOf(term), "ppt", String.valueOf(ppt), "paymethod", "Online", "freq", freq,
                "incpDt", today());
        if (c2r) {
            pod.addProperty("name", ((s(b, "first_name") == null ? "" : s(b, "first_name")) + " " + (s(b, "last_name") == null ? "" : s(b, "last_name"))).trim());
            pod.addProperty("gender", s(b, "gender"));
            pod.addProperty("premium", String.valueOf(Math.round(premium)));
            pod.addProperty("prodname", planName(product));
            pod.addProperty("uin", "101L000C2R");
            pod.addProperty("avb", String.valueOf(Math.round(paid * 1.01)));
            pod.addProperty("nextPremDDt", today());
        }
        JsonObject mb = obj("gmat", String.valueOf(Math.round(fundLow)), "ngmat_l", String.valueOf(Math.round(fundLow)),
                "ngmat_h", String.valueOf(Math.round(fundHigh)), "totmat_l", String.valueOf(Math.round(fundLow)),
                "totmat_h", String.valueOf(Math.round(fundHigh)), "matdate", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + term));
        JsonObject ill = obj("premium", String.valueOf(Math.round(premium)), "annPremium", product.equals("C2R") ? (Object) annual : String.valueOf(Math.round(annual)),
                "totPremium", String.valueOf(Math.round(paid)), "threeMnthPrem", product.equals("C2R") ? (Object) (int) Math.round(premium * 3.0 / Math.max(1, 12 / perYear)) : String.valueOf(Math.round(premium * 3)),
                "sumAssured", String.valueOf(Math.round(sumAssured)), "qtDt", today(), "POD", pod, "MB", mb,
                "LR", low, "HR", high, "DB", db, "cumulativeprem", cum, "IRR", "6.2", "uin", product.equals("C2R") ? "101L000C2R" : "101L000C2I",
                "prodname", planName(product), "fund", arr(b, "fund"));
        if (c2r) {
            ill.add("HR_TDB", highTdb);
            ill.add("LR_TDB", lowTdb);
            ill.add("HR_FUND", highFund);
            ill.add("AN", obj("anuuity_high", String.valueOf(Math.round(fundHigh * 0.08)), "anuuity_low", String.valueOf(Math.round(fundLow * 0.04))));
        }
        // One entry a policy year: the sum assured, the fund value at 4% (lower_int) and 8% (higher_int) and 105% of the
        // premiums paid so far (extra_premium), as the benefit tables show them.
        JsonArray premiumDetails = new JsonArray();
        for (int y = 1; y <= term; y++) {
            long lowerInt = Long.parseLong(low.get(y - 1).getAsJsonArray().get(c2r ? 12 : 11).getAsString());
            long higherInt = Long.parseLong(high.get(y - 1).getAsJsonArray().get(c2r ? 12 : 11).getAsString());
            long extra = Math.round(cum.get(y - 1).getAsLong() * 1.05);
            premiumDetails.add(c2r
                    ? obj("policy_term_year", y, "sum_assured", String.valueOf(Math.round(sumAssured)), "lower_int", lowerInt, "higher_int", higherInt, "extra_premium", extra)
                    : obj("policy_term_year", String.valueOf(y), "sum_assured", String.valueOf(Math.round(sumAssured)), "lower_int", String.valueOf(lowerInt),
                    "higher_int", String.valueOf(higherInt), "extra_premium", String.valueOf(extra)));
        }
        return obj("lead_number", leadNo, "illustration_data", ill, "premium_details", premiumDetails);
    }

    private static double num(JsonObject o, double def, String... names) {
        String v = s(o, names);
        if (v == null) return def;
        try {
            return Double.parseDouble(v.replace(",", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- existing policies

    private static void policyRoutes() {
        on("POST api/policy/policy-list/", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (String no : addedPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>())) {
                JsonObject p = policy(no);
                if (p != null) out.add(accountPolicy(p, u));
            }
            for (JsonObject c : customPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>())) out.add(c.deepCopy());
            return ok(obj("policy_list", out));
        });

        on("POST api/policy/custom-policy-list/", r -> {
            JsonObject u = user(r);
            return ok(obj("custom_policy_list", list(customPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>()))));
        });

        on("POST api/policy/add-custom-policy/", r -> {
            JsonObject u = user(r);
            JsonObject b = r.body;
            need(b, "the plan name", "plan_name");
            JsonObject p = b.deepCopy();
            p.addProperty("id", ++counter);
            p.addProperty("type", "custom");
            p.addProperty("user_id", s(u, "user_id"));
            p.addProperty("client_name", (s(u, "first_name") + " " + s(u, "last_name")).trim());
            p.addProperty("created_at", now());
            p.addProperty("modified_at", now());
            p.addProperty("is_deleted", false);
            p.addProperty("status", "In Force");
            customPolicies.computeIfAbsent(s(u, "user_id"), k -> new ArrayList<>()).add(p);
            return ok(p.deepCopy());
        });

        on("POST api/policy/get-custom-policy-details/", r -> {
            JsonObject u = user(r);
            String id = need(r.body, "a policy", "policy_no", "id");
            for (JsonObject c : customPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>())) {
                if (id.equals(s(c, "id")) || id.equals(s(c, "policy_no"))) return ok(c.deepCopy());
            }
            throw new ApiError(400, "No policy found with id " + id + ".");
        });

        on("POST api/policy/delete-custom-policy/", r -> {
            JsonObject u = user(r);
            String id = need(r.body, "a policy", "id", "policy_id");
            List<JsonObject> mine = customPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>());
            if (!mine.removeIf(c -> id.equals(s(c, "id")))) throw new ApiError(400, "No policy found with id " + id + ".");
            return ok(obj("message", "Policy deleted."));
        });

        on("POST api/policy/verify-hdfc-policy/", r -> {
            JsonObject u = user(r);
            String no = need(r.body, "a policy number", "policy_no");
            JsonObject p = policy(no);
            if (p == null) throw new ApiError(400, "We could not find policy " + no + ".");
            if (s(r.body, "otp") == null) {
                issueOtp("add-policy", s(u, "user_id") + ":" + no, obj("policy_no", no));
                return ok(obj("message", "An OTP has been sent to the mobile number registered with policy " + no + ".", "policy_no", no));
            }
            Otp otp = checkOtp("add-policy", s(u, "user_id") + ":" + no, s(r.body, "otp"));
            otps.values().removeIf(o -> o == otp);
            addPolicy(u, no);
            if (myAccountHolder != null && !listedFor(myAccountHolder).contains(no)) listedFor(myAccountHolder).add(no);
            return ok(obj("message", "Policy " + no + " has been added to your account.", "policy_no", no));
        });

        on("POST api/policy/add-hdfc-policy/", r -> {
            JsonObject u = user(r);
            String no = need(r.body, "a policy number", "policy_no");
            policyWithDob(no, s(r.body, "dob"));
            if (addedPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>()).contains(no)) {
                throw new ApiError(400, "Policy " + no + " is already in your account.");
            }
            // The app then opens its OTP screen (AddPolicyOtpFragment) and adds the policy through
            // verify-hdfc-policy with the code sent here.
            issueOtp("add-policy", s(u, "user_id") + ":" + no, obj("policy_no", no));
            return ok(obj("message", "An OTP has been sent to the mobile number registered with policy " + no + ".", "policy_no", no));
        });

        on("POST api/policy/get-cp-policy-details/", r -> {
            JsonObject u = user(r);
            String no = need(r.body, "a policy number", "policy_no");
            if (!addedPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>()).contains(no)) {
                policyWithDob(no, s(r.body, "dob"));
            }
            JsonObject p = policy(no);
            JsonObject h = holderById(s(p, "client_id"));
            JsonObject details = obj("policy_details", obj("name", s(p, "plan_name"), "premium_mode", s(p, "premium_mode"),
                    "sum_assured", p.get("sum_assured").getAsInt(), "premium_paid_upto", s(p, "premium_paid_upto"),
                    "premium_due_date", s(p, "premium_due_date"), "commencement_date", s(p, "commencement_date"),
                    "status", s(p, "status"), "policy_no", no, "total_premium", p.get("premium_amount").getAsInt(),
                    "policy_maturity_date", s(p, "policy_maturity_date"), "last_payment_date", s(p, "last_payment_date")),
                    "payment_history", p.has("payment_history") ? p.get("payment_history") : new JsonObject(),
                    "nominee_details", arr(p, "nominees"), "rider_details", arr(p, "riders"),
                    "life_assured_details", list(List.of(obj("first_name", s(h, "first_name"), "last_name", s(h, "last_name"),
                            "dob", s(h, "dob"), "email", s(h, "email"), "mobile", s(h, "mobile")))));
            return ok(obj("message", list(List.of(details))));
        });

        on("POST api/policy/delete-cp-policy/", r -> {
            JsonObject u = user(r);
            String no = need(r.body, "a policy number", "policy_no");
            boolean listed = myAccountHolder != null && listedFor(myAccountHolder).contains(no);
            if (!listed && !addedPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>()).contains(no)) {
                throw new ApiError(400, "Policy " + no + " is not in your account.");
            }
            issueOtp("delete-policy", s(u, "user_id") + ":" + no, obj("policy_no", no));
            return ok(obj("status", true, "data", "An OTP has been sent to the mobile number registered with policy " + no + "."));
        });

        on("POST api/policy/verify-delete-cp-policy/", r -> {
            JsonObject u = user(r);
            String no = need(r.body, "a policy number", "policy_no");
            Otp otp = checkOtp("delete-policy", s(u, "user_id") + ":" + no, s(r.body, "otp"));
            otps.values().removeIf(o -> o == otp);
            addedPolicies.getOrDefault(s(u, "user_id"), new ArrayList<>()).remove(no);
            if (myAccountHolder != null) listedFor(myAccountHolder).remove(no);
            return ok(obj("status", true, "data", "Policy " + no + " has been removed from your account."));
        });

        on("POST api/policy/get-fund-details/", r -> {
            user(r);
            String no = need(r.body, "a policy number", "policy_no");
            JsonObject p = policyWithDob(no, s(r.body, "dob"));
            JsonObject h = holderById(s(p, "client_id"));
            JsonArray funds = new JsonArray();
            double totalValue = 0, totalInvested = 0;
            for (JsonElement e : arr(p, "funds")) {
                JsonObject f = e.getAsJsonObject();
                JsonObject fund = fund(s(f, "fund_id"));
                double units = f.get("units").getAsDouble();
                double nav = Double.parseDouble(s(fund, "bid_price"));
                double value = Math.round(units * nav * 100) / 100.0;
                totalValue += value;
                totalInvested += f.get("amount_invested").getAsInt();
                funds.add(obj("fund_id", s(fund, "fund_id"), "fund_name", s(fund, "fund_name"), "sfin_number", s(fund, "sfin_no"),
                        "units", String.valueOf(units), "nav", s(fund, "bid_price"), "value_today", value,
                        "amount_invested", f.get("amount_invested").getAsInt(), "fs_percentage", f.get("percentage").getAsDouble(),
                        "pr_percentage", f.get("percentage").getAsDouble()));
            }
            return ok(obj("message", obj("policy_name", s(p, "plan_name"), "fund_list", funds,
                    "total_value_today", Math.round(totalValue * 100) / 100.0, "total_amount_invested", totalInvested,
                    "fund_performance_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), "customer_detail", obj("mobile", s(h, "mobile"), "email", s(h, "email"),
                            "city", s(h, "city"), "office_telephone", "", "residence_telephone", ""))));
        });

        on("POST api/policy/get-policy-premium-details/", r -> {
            String no = need(r.body, "a policy number", "policy_no");
            JsonObject p = policyWithDob(no, s(r.body, "dob"));
            JsonObject h = holderById(s(p, "client_id"));
            return ok(obj("message", obj("Full_name", s(h, "first_name") + " " + s(h, "last_name"), "email", s(h, "email"),
                    "mobile", s(h, "mobile"), "HDFC_ref_no", "REF" + no, "Insurance_premium", s(p, "premium_amount"),
                    "policy_status", s(p, "status"), "Premium_Due_Date", s(p, "premium_due_date"),
                    "product_type", s(p, "product_type"), "strCSCRefNo", "CSC" + no, "policyNo", no)));
        });

        Route fundChange = r -> {
            JsonObject u = user(r);
            String no = need(r.body, "a policy number", "policy_no", "policy_number");
            if (policy(no) == null) throw new ApiError(400, "We could not find policy " + no + ".");
            JsonObject req = r.body.deepCopy();
            req.addProperty("path", r.path);
            req.addProperty("user_id", s(u, "user_id"));
            req.addProperty("created_at", now());
            fundRequests.add(req);
            return ok(obj("message", "Your request for policy " + no + " has been registered. Reference " + next("FS") + "."));
        };
        on("POST api/policy/fund-switch/", fundChange);
        on("POST api/policy/premium-redirection/", fundChange);

        on("POST api/policy/add-adhaar-to-policy/", r -> {
            JsonObject holder = holderFor(r);
            String aadhaar = digitsOnly(need(r.body, "an Aadhaar number", "adhaar_no"));
            if (aadhaar.length() != 12) throw new ApiError(400, "Please enter a valid 12-digit Aadhaar number.");
            String no = need(r.body, "a policy number", "policy_no");
            JsonObject p = policy(no);
            if (p == null || !listedFor(s(holder, "client_id")).contains(s(p, "policy_no"))) throw new ApiError(400, "Policy " + no + " is not yours.");
            p.addProperty("aadhaar_linked", true);
            // LinkAadhaarPojo reads "response" as a plain message.
            return ok("Your Aadhaar number has been linked to policy " + no + ".");
        });

        on("POST api/payments/transaction-history/", r -> {
            JsonObject u = user(r);
            JsonArray payments = new JsonArray();
            for (JsonObject t : transactions.values()) {
                if (!s(u, "user_id").equals(s(t, "user_id"))) continue;
                if (!inRange(s(t, "date"), s(r.body, "from_date"), s(r.body, "to_date"))) continue;
                // the row names what was paid for: the policy (premium) or the application of the quote
                JsonArray policies = new JsonArray(), apps = new JsonArray();
                JsonObject p = policy(s(t, "policy_no"));
                if (p != null) policies.add(obj("policy_no", s(p, "policy_no"), "product_name", s(p, "plan_name")));
                JsonObject rec = s(t, "quote_id") == null ? null : incomplete.get(s(t, "quote_id"));
                if (rec != null) apps.add(obj("app_no", s(rec, "app_no"), "product_name", planName(s(rec, "product_code"))));
                payments.add(obj("transaction_type", s(t, "type"), "date", s(t, "date"), "amount", s(t, "amount"),
                        "status", s(t, "status"), "quote_id", s(t, "quote_id"), "transaction_id", s(t, "txnid"),
                        "applications", apps, "policies", policies));
            }
            JsonArray fundTx = new JsonArray();
            for (JsonObject f : fundRequests) {
                if (!s(u, "user_id").equals(s(f, "user_id"))) continue;
                // the funds of the policy with the split before (<fund id>_OLD) and after (<fund id>) the request
                JsonObject p = policy(s(f, "policy_no", "policy_number"));
                JsonArray funds = new JsonArray();
                for (JsonElement e : arr(p, "funds")) {
                    JsonObject fund = fund(s(e.getAsJsonObject(), "fund_id"));
                    String id = s(fund, "fund_id");
                    funds.add(obj("fund_id", id, "fund_name", s(fund, "fund_name"), "sfin_number", s(fund, "sfin_no"), "nav", s(fund, "bid_price"),
                            "units", s(e.getAsJsonObject(), "units"), "new_percentage", f.get(id), "pre_percentage", f.get(id + "_OLD")));
                }
                fundTx.add(obj("transaction_type", s(f, "path").contains("switch") ? "fund_switch" : "premium_redirection",
                        "date", s(f, "created_at"), "status", "Registered",
                        "policy", obj("policy_number", s(p, "policy_no"), "policy_name", s(p, "plan_name"), "fund_details", funds)));
            }
            JsonArray filters = new JsonArray();
            filters.add(obj("type", "status", "values", list(List.of(new JsonPrimitive("success"), new JsonPrimitive("pending"), new JsonPrimitive("failure")))));
            return ok(obj("transaction_data", payments, "fund_transaction", fundTx, "filter_data", filters));
        });
    }

    /** Whether a transaction date lies within from..to (either bound may be missing). */
    private static boolean inRange(String date, String from, String to) {
        String d = sortable(date == null ? null : date.length() >= 10 ? date.substring(0, 10) : date);
        if (d.isEmpty()) return true;
        String f = sortable(from), t = sortable(to);
        return (f.isEmpty() || d.compareTo(f) >= 0) && (t.isEmpty() || d.compareTo(t) <= 0);
    }

    /** yyyyMMdd from dd/MM/yyyy, dd-MM-yyyy or yyyy-MM-dd; "" when it cannot tell. */
    private static String sortable(String date) {
        String[] p = normDate(date).split("/");
        return p.length == 3 ? p[2] + p[1] + p[0] : "";
    }

    private static void addPolicy(JsonObject u, String no) {
        List<String> mine = addedPolicies.computeIfAbsent(s(u, "user_id"), k -> new ArrayList<>());
        if (mine.contains(no)) throw new ApiError(400, "Policy " + no + " is already in your account.");
        mine.add(no);
    }

    private static JsonObject accountPolicy(JsonObject p, JsonObject u) {
        JsonObject h = holderById(s(p, "client_id"));
        return obj("id", p.get("id"), "policy_no", s(p, "policy_no"), "plan_name", s(p, "plan_name"), "policy_name", s(p, "plan_name"),
                "client_name", s(h, "first_name") + " " + s(h, "last_name"), "customer_id", s(p, "client_id"), "dob", s(h, "dob"),
                "insurer", "HDFC Life", "type", "hdfc", "status", s(p, "status"), "sum_assured", s(p, "sum_assured"),
                "premium_amount", s(p, "premium_amount"), "premium_mode", s(p, "premium_mode"), "premium_due_date", s(p, "premium_due_date"),
                "premium_paid_upto", s(p, "premium_paid_upto"), "risk_commencement_date", s(p, "commencement_date"),
                "policy_maturity_date", s(p, "policy_maturity_date"), "last_payment_date", s(p, "last_payment_date"),
                "total_premium_payable", s(p, "premium_amount"), "is_fund", arr(p, "funds").size() > 0,
                "is_fund_switch", arr(p, "funds").size() > 0, "is_premium_redirection", arr(p, "funds").size() > 0,
                "user_id", s(u, "user_id"), "is_deleted", false);
    }

    // ---------------------------------------------------------------- e-vault (user's documents)

    private static void evaultRoutes() {
        on("POST api/evault/upload-document/", r -> {
            JsonObject u = user(r);
            byte[] bytes = r.files.isEmpty() ? null : r.files.values().iterator().next();
            if (bytes == null || bytes.length == 0) throw new ApiError(400, "Please choose a file to upload.");
            String name = s(r.body, "file_name") != null ? s(r.body, "file_name") : r.fileNames.values().iterator().next();
            // The app reads document ids as numbers (DocumentResponse.id is an Integer).
            JsonObject doc = obj("id", next(""), "file_name", name, "file_size", String.valueOf(bytes.length),
                    "tag", s(r.body, "tag"), "modified_at", now());
            doc.addProperty("content", Base64.getEncoder().encodeToString(bytes));
            evault.computeIfAbsent(s(u, "user_id"), k -> new ArrayList<>()).add(doc);
            // UploadDocumentResponseOutputModel reads "response" as a plain message.
            return ok("Document uploaded.");
        });

        on("GET api/evault/get-documents/", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject d : evault.getOrDefault(s(u, "user_id"), new ArrayList<>())) {
                JsonObject v = d.deepCopy();
                v.remove("content");
                out.add(v);
            }
            return ok(out);
        });

        on("POST api/evault/get-document/", r -> {
            JsonObject d = evaultDoc(r, s(r.body, "doc_id", "id", "document_id"));
            String name = s(d, "file_name");
            String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "jpg";
            return ok(obj("doc_id", s(d, "id"), "document", s(d, "content"), "extension", ext, "file_name", name, "tag", s(d, "tag")));
        });

        on("PUT api/evault/edit-document-name/", r -> {
            JsonObject d = evaultDoc(r, s(r.body, "id"));
            d.addProperty("file_name", need(r.body, "a new file name", "new_file_name"));
            d.addProperty("modified_at", now());
            return ok("Document renamed.");
        });

        on("POST api/evault/delete-document/", r -> {
            JsonObject u = user(r);
            JsonObject d = evaultDoc(r, s(r.body, "id", "doc_id", "document_id"));
            evault.get(s(u, "user_id")).remove(d);
            return ok("Document deleted.");
        });
    }

    private static JsonObject evaultDoc(Req r, String id) {
        JsonObject u = user(r);
        if (id == null) throw new ApiError(400, "Please choose a document.");
        for (JsonObject d : evault.getOrDefault(s(u, "user_id"), new ArrayList<>())) {
            if (id.equals(s(d, "id"))) return d;
        }
        throw new ApiError(400, "No document found with id " + id + ".");
    }

    // ---------------------------------------------------------------- application manager

    private static JsonObject myApplication(Req r, String id) {
        JsonObject u = user(r);
        if (id == null) throw new ApiError(400, "Please provide an application id.");
        JsonObject a = applications.get(id);
        if (a == null || !s(u, "user_id").equals(s(a, "user_id"))) throw new ApiError(400, "No application " + id + " in your account.");
        return a;
    }

    private static JsonObject step(JsonObject app, String stepId) {
        for (JsonElement e : arr(app, "steps")) if (stepId.equals(s(e.getAsJsonObject(), "step_id"))) return e.getAsJsonObject();
        return null;
    }

    private static void completeStep(JsonObject app, String stepId) {
        JsonObject st = step(app, stepId);
        if (st != null) st.addProperty("status", true);
        app.addProperty("last_updated_time", now());
    }

    private static JsonArray documentTypes(String productCode) {
        JsonObject types = data.getAsJsonObject("application_document_types");
        return types.has(productCode == null ? "" : productCode) ? types.getAsJsonArray(productCode) : types.getAsJsonArray("default");
    }

    private static void applicationManagerRoutes() {
        on("GET api/application-manager/applications/", r -> {
            JsonObject u = user(r);
            JsonArray out = new JsonArray();
            for (JsonObject a : applications.values()) {
                if (!s(u, "user_id").equals(s(a, "user_id"))) continue;
                out.add(obj("application_id", s(a, "application_id"), "name", s(a, "name"), "product_code", s(a, "product_code"),
                        "status", s(a, "status"), "last_updated_time", s(a, "last_updated_time")));
            }
            return ok(out);
        });

        on("POST api/application-manager/add-application/", r -> {
            JsonObject u = user(r);
            // AddApplicationFragment sends either the application number or (type "email") the e-mail address.
            String id = s(r.body, "application_id");
            if (id == null && s(r.body, "email") != null) {
                for (JsonObject c : applications.values()) {
                    if (s(r.body, "email").equalsIgnoreCase(s(c, "email")) && !s(u, "user_id").equals(s(c, "user_id"))) id = s(c, "application_id");
                }
                if (id == null) throw new ApiError(400, "No application found for " + s(r.body, "email") + ".");
            }
            if (id == null) throw new ApiError(400, "Please provide an application number.");
            JsonObject a = applications.get(id);
            if (a == null) throw new ApiError(400, "No application found with number " + id + ".");
            if (s(u, "user_id").equals(s(a, "user_id"))) throw new ApiError(400, "Application " + id + " is already in your account.");
            String email = s(r.body, "email"), phone = s(r.body, "phone"), dob = s(r.body, "dob");
            if ((email != null && !email.equalsIgnoreCase(s(a, "email"))) || (phone != null && !digitsOnly(phone).equals(s(a, "phone")))
                    || (dob != null && s(a, "dob") != null && !sameDate(dob, s(a, "dob")))) {
                throw new ApiError(400, "The details do not match application " + id + ".");
            }
            issueOtp("add-application", s(u, "user_id"), obj("application_id", id));
            return ok(obj("message", "An OTP has been sent to the contact details of application " + id + ".", "application_list", list(List.of(new JsonPrimitive(id)))));
        });

        on("POST api/application-manager/verify-add-application/", r -> {
            JsonObject u = user(r);
            Otp otp = checkOtp("add-application", s(u, "user_id"), s(r.body, "otp"));
            otps.values().removeIf(o -> o == otp);
            JsonObject a = applications.get(s(otp.payload, "application_id"));
            a.addProperty("user_id", s(u, "user_id"));
            // AddApplicationOtpOutputModel reads "response" as the message shown to the user.
            return ok("Application " + s(a, "application_id") + " has been added to your account.");
        });

        on("GET api/application-manager/application-steps/", r -> {
            JsonObject a = myApplication(r, r.query.get("application_id"));
            return ok(obj("steps", a.get("steps").deepCopy(), "policy_name", s(a, "name"), "policy_number", s(a, "policy_number"),
                    "policy_detail_present", s(a, "policy_number") != null, "application_id", s(a, "application_id")));
        });

        on("POST api/application-manager/application-payment-info/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            JsonObject paid = null;
            for (JsonObject t : transactions.values()) {
                boolean ofApp = s(a, "application_id").equals(s(t, "application_id")) || (s(a, "quote_id") != null && s(a, "quote_id").equals(s(t, "quote_id")));
                if (ofApp && "success".equals(s(t, "status"))) paid = t;
            }
            // an application of data.json whose payment step is done holds the payment made for it
            if (paid == null && a.has("payment")) paid = a.getAsJsonObject("payment");
            if (paid == null) return ok(obj("payment_details", false, "payment_amount", s(a, "premium_amount")));
            return ok(obj("payment_details", true, "mode_of_payment", s(paid, "gateway"), "payment_amount", s(paid, "amount"),
                    "payment_date", s(paid, "date"), "transaction_id", s(paid, "txnid"), "wallet", s(paid, "gateway")));
        });

        on("POST api/application-manager/get-application-data/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            return ok(obj("plan_name", s(a, "name"), "policy_term", s(a, "policy_term"), "premium_amount", s(a, "premium_amount"),
                    "premium_paying_term", s(a, "premium_paying_term"), "sum_assured", s(a, "sum_assured")));
        });

        on("POST api/application-manager/start-pcvc/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            if (r.body.has("is_agree") && !r.body.get("is_agree").getAsBoolean()) {
                return ok("You have disagreed with the plan details. Our team will contact you.");
            }
            issueOtp("pcvc", s(a, "application_id"), obj("application_id", s(a, "application_id")));
            return ok("An OTP has been sent to your registered mobile number.");
        });

        on("POST api/application-manager/resend-otp-for-pcvc/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            reissueOtp(s(a, "application_id"), "pcvc");
            return ok("A new OTP has been sent.");
        });

        on("POST api/application-manager/verify-pcvc/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            Otp otp = checkOtp("pcvc", s(a, "application_id"), s(r.body, "otp"));
            otps.values().removeIf(o -> o == otp);
            completeStep(a, "pcvc");
            return ok("Thank you. Your verification is complete.");
        });

        on("GET api/application-manager/dispatch-details/", r -> {
            JsonObject a = myApplication(r, r.query.get("application_id"));
            return ok(s(a, "decision") != null ? s(a, "decision") : "Your application is being reviewed.");
        });

        on("GET api/application-manager/dispatch-delivery-details/", r -> {
            JsonObject a = myApplication(r, r.query.get("application_id"));
            JsonObject d = a.has("dispatch") ? a.getAsJsonObject("dispatch").deepCopy()
                    : obj("awb_no", "", "courier_name", "", "company_website_url", "", "dispatch_date", "", "date_of_handover", "",
                    "phone_no", "", "received_by", "", "status", "");
            return ok(d);
        });

        on("GET api/application-manager/application-document-types/", r -> {
            user(r);
            return ok(documentTypes(r.query.get("product_code")).deepCopy());
        });

        on("GET api/application-manager/application-documents/", r -> {
            JsonObject a = myApplication(r, r.query.get("application_id"));
            JsonArray out = new JsonArray();
            for (JsonElement e : documentTypes(s(a, "product_code"))) {
                JsonObject type = e.getAsJsonObject();
                JsonArray files = new JsonArray();
                boolean submitted = false;
                for (JsonObject d : appDocuments.getOrDefault(s(a, "application_id"), new ArrayList<>())) {
                    if (s(type, "id").equals(s(d, "proof_type"))) {
                        files.add(obj("file_name", s(d, "file_name"), "file_url", "http://" + r.host + "/" + s(d, "url"), "document_id", s(d, "id")));
                        submitted |= "Submitted".equals(s(d, "status"));
                    }
                }
                out.add(obj("proof_type", s(type, "id"), "proof_name", s(type, "name"), "document_type", s(type, "id"), "document_name", s(type, "name"),
                        "req_key", s(type, "id"), "status", submitted ? "Submitted" : "Pending", "files", files));
            }
            return ok(out);
        });

        on("POST api/application-manager/application-documents/", r -> {
            JsonObject b = r.body;
            JsonObject a = myApplication(r, s(b, "application_id"));
            String file = s(b, "file", "document");
            byte[] bytes = file == null ? new byte[0] : Base64.getMimeDecoder().decode(file);
            String id = next("AD");
            String url = "media/documents/" + id;
            media.put(url, bytes);
            // Filed under the requirement it was uploaded for (req_key, e.g. ID); document_type is the kind (PASSPORT).
            String type = s(b, "req_key", "proof_type");
            if (type == null) type = s(documentTypes(s(a, "product_code")).get(0).getAsJsonObject(), "id");
            JsonObject doc = obj("id", id, "proof_type", type, "document_type", s(b, "document_type"),
                    "file_name", s(b, "file_name") == null ? id : s(b, "file_name"),
                    "file_size", bytes.length, "url", url, "status", "Uploaded", "uploaded_at", now());
            appDocuments.computeIfAbsent(s(a, "application_id"), k -> new ArrayList<>()).add(doc);
            // UploadDocAppMngrResponseModel reads "response" as the stored document's id.
            return ok(id);
        });

        on("PUT api/application-manager/application-documents/", r -> {
            JsonObject u = user(r);
            String id = need(r.body, "a document", "document_id", "id", "file_id");
            for (JsonObject a : applications.values()) {
                if (!s(u, "user_id").equals(s(a, "user_id"))) continue;
                if (appDocuments.getOrDefault(s(a, "application_id"), new ArrayList<>()).removeIf(d -> id.equals(s(d, "id")))) {
                    return ok("Document deleted.");
                }
            }
            throw new ApiError(400, "No document found with id " + id + ".");
        });

        on("POST api/application-manager/submit-application-documents/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            List<String> ids = new ArrayList<>();
            for (JsonElement e : arr(r.body, "document_ids")) ids.add(e.getAsString());
            int marked = 0;
            for (JsonObject d : appDocuments.getOrDefault(s(a, "application_id"), new ArrayList<>())) {
                if (ids.contains(s(d, "id"))) {
                    d.addProperty("status", "Submitted");
                    marked++;
                }
            }
            if (marked == 0) throw new ApiError(400, "Please upload the required documents before submitting.");
            completeStep(a, "documents");
            return ok("Your documents have been submitted.");
        });

        on("GET api/application-manager/proposal-form/", r -> {
            JsonObject a = myApplication(r, r.query.get("application_id"));
            return ok(obj("message", "Proposal form of application " + s(a, "application_id"),
                    "url", "http://" + r.host + "/media/proposal/" + s(a, "application_id") + ".pdf"));
        });

        on("POST api/application-manager/get-rate-up-details/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            JsonObject ru = a.has("rate_up") ? a.getAsJsonObject("rate_up").deepCopy()
                    : obj("is_rate_up", false, "message", "There is no counter offer on this application.", "reasons", new JsonArray());
            ru.addProperty("is_payment_processing", false);
            ru.add("payment_options", obj("pay_u", "true", "pay_zapp", "true"));
            return ok(ru);
        });

        on("POST api/application-manager/accept-reject-counter-offer/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id"));
            boolean accepted = r.body.has("is_accepted") && r.body.get("is_accepted").getAsBoolean();
            a.addProperty("rate_up_decision", accepted ? "accepted" : "rejected");
            completeStep(a, "rate_up");
            return ok(accepted ? "You have accepted the counter offer." : "You have rejected the counter offer.");
        });

        // ---- medical appointments ----
        on("GET api/application-manager/state-city-area-pincode-list/", r -> {
            user(r);
            return ok(arr(data, "medical_locations").deepCopy());
        });

        Route cityList = r -> ok(arr(data, "medical_cities").deepCopy());
        on("GET get-city-list/", cityList);

        on("POST api/application-manager/get-medical-details/", r -> {
            JsonObject a = myApplication(r, s(r.body, "application_id", "application_ID"));
            JsonArray appointments = new JsonArray();
            for (JsonObject bk : bookings.values()) if (s(a, "application_id").equals(s(bk, "application_id"))) appointments.add(bk.deepCopy());
            return ok(obj("medical_requirements", arr(data, "medical_requirements").deepCopy(), "appointment_list", appointments));
        });

        on("POST api/application-manager/get-medical-center/", r -> {
            user(r);
            String city = s(r.body, "city_code"), pincode = s(r.body, "pincode");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(data, "medical_centres")) {
                JsonObject c = e.getAsJsonObject();
                if (city != null && !city.equalsIgnoreCase(s(c, "city_code"))) continue;
                if (pincode != null && city == null && !pincode.equals(s(c, "pincode"))) continue;
                out.add(c.deepCopy());
            }
            return ok(out);
        });

        on("GET application_manager/get-medical-center/", r -> {
            String city = r.query.get("city_id");
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(data, "medical_centres")) {
                if (city == null || city.equals(s(e.getAsJsonObject(), "city_id"))) out.add(e.getAsJsonObject().deepCopy());
            }
            return ok(out);
        });

        on("POST api/application-manager/book-appointment/", r -> {
            JsonObject b = r.body;
            JsonObject a = myApplication(r, s(b, "application_id"));
            String hospitalId = need(b, "a medical centre", "hospital_id");
            JsonObject centre = null;
            for (JsonElement e : arr(data, "medical_centres")) if (hospitalId.equals(s(e.getAsJsonObject(), "hospital_id"))) centre = e.getAsJsonObject();
            if (centre == null) throw new ApiError(400, "No medical centre found with id " + hospitalId + ".");
            JsonArray tests = new JsonArray();
            for (JsonElement e : arr(b, "test_code_list")) tests.add(e.deepCopy());
            JsonObject booking = obj("booking_id", next("BK"), "application_id", s(a, "application_id"), "hospital_id", hospitalId,
                    "hospital_name", s(centre, "name"), "date", need(b, "a date", "date"), "time", need(b, "a time", "time"),
                    "address_line", s(centre, "address_line"), "street_area", s(centre, "street_area"), "area", s(centre, "area"),
                    "landmark", s(centre, "landmark"), "city", s(centre, "city"), "pincode", s(centre, "pincode"),
                    "house_flat_number", s(centre, "house_flat_number"), "tests", tests, "status", "Booked");
            bookings.put(s(booking, "booking_id"), booking);
            completeStep(a, "medicals");
            return ok(booking.deepCopy());
        });

        on("POST application_manager/email_booking_confirmation/", r -> {
            String id = need(r.body, "a booking id", "booking_id");
            JsonObject bk = bookings.get(id);
            if (bk == null) throw new ApiError(400, "No booking found with id " + id + ".");
            System.out.println("[stub] booking confirmation " + id + " e-mailed");
            return ok("The booking confirmation has been e-mailed.");
        });
    }

    // ---------------------------------------------------------------- payments (gateway hashes; unpaid until a test marks a transaction paid)

    private static void paymentRoutes() {
        JsonObject pay = data.has("payment") ? data.getAsJsonObject("payment") : new JsonObject();
        String payuKey = s(pay, "payu_key") == null ? "stubKey" : s(pay, "payu_key");
        String payuSalt = s(pay, "payu_salt") == null ? "stubSalt" : s(pay, "payu_salt");

        // The request bodies carry the amount under different names: PremiumHashGenInputModel as "amount",
        // HashGenerationInputModel (the application's payment) as "username", RateUpPayUInputModel as "productinfo".
        java.util.function.BiFunction<Req, String, JsonElement> payuHash = (r, sent) -> {
            JsonObject b = r.body;
            JsonObject u = userOrNull(r);
            String txnid = s(b, "txnid") != null ? s(b, "txnid") : next("TXN");
            String amount = sent == null ? "0" : sent;
            String product = s(b, "productinfo", "product_info") == null ? "" : s(b, "productinfo", "product_info");
            String first = s(b, "firstname", "first_name") == null ? "" : s(b, "firstname", "first_name");
            String email = s(b, "email") == null ? "" : s(b, "email");
            StringBuilder udf = new StringBuilder();
            for (int i = 1; i <= 5; i++) udf.append(s(b, "udf" + i) == null ? "" : s(b, "udf" + i)).append('|');
            // PayU: sha512(key|txnid|amount|productinfo|firstname|email|udf1..udf5||||||salt)
            String hash = sha512(payuKey + "|" + txnid + "|" + amount + "|" + product + "|" + first + "|" + email + "|" + udf + "|||||" + payuSalt);
            String detailsHash = sha512(payuKey + "|payment_related_details_for_mobile_sdk|" + (u == null ? "default" : s(u, "user_id")) + "|" + payuSalt);
            recordTransaction(txnid, b, u, "PayU", amount);
            return ok(obj("key", payuKey, "txnid", txnid, "hash", obj("payment_hash", hash, "payment_related_details_hash", detailsHash),
                    "premium_mismatch_status", "false", "premium_mismatch_amount", "0"));
        };
        on("POST api/payments/payu/generatehash/", r -> payuHash.apply(r, s(r.body, "username", "amount")));
        on("POST api/payments/payu/premium-generatehash/", r -> {
            checkPremium(r.body, s(r.body, "amount"));
            return payuHash.apply(r, s(r.body, "amount"));
        });
        on("POST api/payments/payu/rate-up-generatehash/", r -> payuHash.apply(r, s(r.body, "productinfo")));

        // PayZapp amounts come in paise: HashGenerationInputModel's "pk" (application), "amount" (premium).
        Route payzappHash = r -> {
            JsonObject b = r.body;
            JsonObject u = userOrNull(r);
            String txnid = s(b, "txnid", "merTxnId") != null ? s(b, "txnid", "merTxnId") : next("TXN");
            String amount = rupees(s(b, "pk", "amount"));
            String merId = s(pay, "payzapp_mer_id") == null ? "stubMerchant" : s(pay, "payzapp_mer_id");
            String appId = s(pay, "payzapp_app_id") == null ? "stubApp" : s(pay, "payzapp_app_id");
            recordTransaction(txnid, b, u, "PayZapp", amount);
            return ok(obj("merAppId", appId, "merId", merId, "merTxnId", txnid,
                    "msgHash", sha512(merId + "|" + appId + "|" + txnid + "|" + amount + "|" + payuSalt),
                    "premium_mismatch_status", "false", "premium_mismatch_amount", "0"));
        };
        on("POST api/payments/payzapp/generatehash/", payzappHash);
        on("POST api/payments/payzapp/premium-generatehash/", r -> {
            checkPremium(r.body, rupees(s(r.body, "amount")));
            return payzappHash.handle(r);
        });

        on("POST api/payments/paynimo/generatehash/", r -> {
            JsonObject b = r.body;
            JsonObject u = userOrNull(r);
            String txnid = s(b, "txnid") != null ? s(b, "txnid") : next("TXN");
            // HashGenerationInputModel carries the amount (rupees) as "pk".
            String amount = s(b, "pk", "amount") == null ? "0" : s(b, "pk", "amount");
            String merchant = s(pay, "paynimo_merchant") == null ? "stubPaynimo" : s(pay, "paynimo_merchant");
            String consumer = u == null ? "guest" : s(u, "user_id");
            recordTransaction(txnid, b, u, "Paynimo", amount);
            return ok(obj("key", merchant, "txnid", txnid, "consumerId", consumer, "amountType", "M", "frequency", "ADHO",
                    "maxAmount", amount, "schemeCode", "FIRST", "deviceId", "ANDROIDSH2",
                    "debit_start_date", today(), "debit_end_date", today(),
                    "hash", obj("payment_hash", sha512(merchant + "|" + txnid + "|" + amount + "|" + consumer + "|" + payuSalt))));
        });

        on("POST api/payments/paynimo/verify-payment/", r -> {
            String txnid = s(r.body, "txn_id", "txnid", "merchantTransactionIdentifier", "transaction_id");
            if (txnid == null) {
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && transactions.containsKey(e.getValue().getAsString())) txnid = e.getValue().getAsString();
                }
            }
            JsonObject t = txnid == null ? null : transactions.get(txnid);
            boolean paid = t != null && "success".equals(s(t, "status"));
            if (paid) paymentDone(t);
            return ok(obj("txn_id", txnid, "success", paid));
        });

        Route payzappSuccess = r -> {
            String txnid = need(r.body, "a transaction id", "txn_id");
            JsonObject t = transactions.get(txnid);
            if (t == null) throw new ApiError(400, "No transaction found with id " + txnid + ".");
            if (!"success".equals(s(t, "status"))) throw new ApiError(400, "Payment for transaction " + txnid + " has not been received.");
            t.addProperty("wibmo_txn_id", s(r.body, "wibmo_txn_id"));
            paymentDone(t);
            return ok(obj("merTxnId", txnid, "msgHash", sha512(txnid + "|" + payuSalt)));
        };
        on("POST api/payments/payzapp/success/", payzappSuccess);
        on("POST api/payments/payzapp/premium-success/", payzappSuccess);
    }

    private static void checkPremium(JsonObject b, String amount) {
        String no = s(b, "policy_no");
        if (no == null) return;
        JsonObject p = policyWithDob(no, s(b, "dob"));
        if (amount != null && Math.abs(Double.parseDouble(amount) - p.get("premium_amount").getAsDouble()) > 0.5) {
            throw new ApiError(400, "The amount does not match the premium due (" + s(p, "premium_amount") + ") for policy " + no + ".");
        }
    }

    /** Paise as the PayZapp bodies send them, in rupees ("0" when none came). */
    private static String rupees(String paise) {
        return paise == null ? "0" : new java.math.BigDecimal(paise).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    /** The first value of the body that is a key of the map (the bodies name quote and application ids variously). */
    private static String named(JsonObject b, Map<String, ?> m) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (e.getValue().isJsonPrimitive() && m.containsKey(e.getValue().getAsString())) return e.getValue().getAsString();
        }
        return null;
    }

    private static void recordTransaction(String txnid, JsonObject b, JsonObject u, String gateway, String amount) {
        JsonObject t = transactions.get(txnid);
        boolean paid = t != null && "success".equals(s(t, "status"));
        String quoteId = named(b, incomplete);
        String appId = named(b, applications);
        if (appId == null && quoteId != null) appId = s(incomplete.get(quoteId), "app_no");
        t = obj("txnid", txnid, "gateway", gateway, "amount", amount, "date", now(), "status", paid ? "success" : "pending",
                "type", s(b, "policy_no") != null ? "Premium" : "Application",
                "user_id", u == null ? null : s(u, "user_id"), "quote_id", quoteId, "application_id", appId, "policy_no", s(b, "policy_no"));
        transactions.put(txnid, t);
    }

    private static void paymentDone(JsonObject t) {
        String appId = s(t, "application_id");
        JsonObject a = appId == null ? null : applications.get(appId);
        if (a != null) completeStep(a, "payment");
    }
}
