// Stand-in for the app's servers (test use only): one NanoHTTPD server on 127.0.0.1 answering the
// post service (/mybook/PostSslService.svc), the book service (/v1), the url handler (/handlers),
// covers, book file downloads (with Range) and an unpaid payment page. Answers follow the Gson
// field names of the app's request/response classes. A book that costs money is granted only
// after a test calls markOrderPaid; no HTTP request can mark an order paid.
//
// Start: java -cp <classes>:<gson>:<nanohttpd> stubserver.StubServer <port> [data dir]
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

public class StubServer extends NanoHTTPD {
    public static final String POST_PREFIX = "/mybook/PostSslService.svc";
    /** Filter item types of /everyThing as this stand-in reads them. */
    public static final int F_CATEGORY = 1, F_AUTHOR = 2, F_PUBLISHER = 3, F_QUERY = 5, F_KIND = 6, F_PRICE = 7;

    public final Catalog catalog;
    public final Store store = new Store();
    private final Gson gson = new Gson();

    public StubServer(int port, Path dataDir) throws IOException {
        super("127.0.0.1", port);
        // covers are drawn with AWT, which needs no display this way
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        this.catalog = new Catalog(dataDir.resolve("catalog.json"));
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : defaultDataDir());
        StubServer server = new StubServer(port, data);
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        System.out.println("[stubserver] listening on " + server.baseUrl());
    }

    /** stubs/data under the working directory, or under the project root when run from elsewhere. */
    public static String defaultDataDir() {
        String[] candidates = {"stubs/data", "../stubs/data"};
        for (String c : candidates) {
            if (new File(c, "catalog.json").exists()) return c;
        }
        return "stubs/data";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort();
    }

    // ---- test hooks (Java calls only, never reachable over HTTP) ----

    /** Marks an order paid and grants what it bought. Returns false for an unknown order. */
    public synchronized boolean markOrderPaid(int orderId) {
        Store.Order o = store.orders.get(orderId);
        if (o == null) return false;
        if (!o.paid) {
            o.paid = true;
            Store.Account a = store.accounts.get(o.accountId);
            if ("book".equals(o.kind)) {
                store.grant(a, o.bookId);
            } else if ("wallet".equals(o.kind)) {
                a.credit += o.amount;
            }
        }
        return true;
    }

    /** The last one-time code "sent" to a phone or email (the stand-in logs it instead). */
    public synchronized String lastCode(String phoneOrEmail) {
        return store.codes.get(phoneOrEmail);
    }

    // ---- HTTP ----

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST || session.getMethod() == Method.PUT) {
                session.parseBody(files);
            }
            String body = files.get("postData");
            JsonObject req = body == null || body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
            Map<String, String> q = session.getParms();
            String headerSession = session.getHeaders().get("session");
            String host = session.getHeaders().get("host");
            String base = host == null ? baseUrl() : "http://" + host;
            synchronized (this) {
                if (uri.startsWith(POST_PREFIX + "/")) {
                    return json(post(uri.substring(POST_PREFIX.length()), req, base));
                }
                if (uri.startsWith("/v1/")) {
                    return json(bookService(session.getMethod(), uri.substring(3), q, headerSession, base));
                }
                if (uri.equals("/handlers/TranslateUrl")) {
                    return json(translateUrl(q.get("url"), base));
                }
                if (uri.startsWith("/covers/")) {
                    return cover(uri);
                }
                if (uri.startsWith("/files/")) {
                    return download(session, uri);
                }
                if (uri.startsWith("/pay/")) {
                    return payPage(uri);
                }
            }
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found: " + uri);
        } catch (Exception e) {
            e.printStackTrace();
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
        }
    }

    private Response json(JsonElement body) {
        Response r = newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", gson.toJson(body));
        r.addHeader("Cache-Control", "no-cache");
        return r;
    }

    // ---- post service answers: PostServiceResponse{session, timestamp, systemNotifications} ----

    private static JsonObject notification(int status, String message, String additionalData) {
        JsonObject n = new JsonObject();
        n.addProperty("status", status);
        if (message != null) n.addProperty("message", message);
        if (additionalData != null) n.addProperty("additionalData", additionalData);
        return n;
    }

    /** A success answer; text (may be null) becomes the app's success message. */
    private static JsonObject ok(JsonObject body, String session, String text) {
        JsonArray list = new JsonArray();
        list.add(notification(0, null, text));
        body.add("systemNotifications", list);
        if (session != null) body.addProperty("session", session);
        body.addProperty("timestamp", System.currentTimeMillis());
        return body;
    }

    /** A failed answer: status 3 carries the error text, status 4 asks for a login. */
    private static JsonObject fail(int status, String message) {
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(notification(status, message, null));
        body.add("systemNotifications", list);
        body.addProperty("timestamp", System.currentTimeMillis());
        return body;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private JsonObject accountJson(Store.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("email", a.email);
        o.addProperty("phone", a.phone);
        o.addProperty("nickname", a.nickname);
        o.addProperty("hasNickname", !empty(a.nickname));
        o.addProperty("isVerified", true);
        o.addProperty("credit", a.credit);
        // the app asks for its library diff from its own stored version; 0 here gets it all
        o.addProperty("lastLibraryVersion", 0);
        o.addProperty("subscriptionRemainingTime", 0);
        o.addProperty("newsletterUnreadCount", 0);
        return o;
    }

    private static JsonObject emptyNotifDiff() {
        JsonObject d = new JsonObject();
        d.addProperty("notificationVersionNumber", 0);
        d.add("notifications", new JsonArray());
        return d;
    }

    private JsonObject loginAnswer(Store.Account a) {
        JsonObject body = new JsonObject();
        body.add("account", accountJson(a));
        body.add("notifDiff", emptyNotifDiff());
        return ok(body, store.newSession(a), null);
    }

    private JsonObject libDiff(Store.Account a, long since, String base) {
        JsonObject d = new JsonObject();
        JsonArray books = new JsonArray();
        JsonArray states = new JsonArray();
        JsonArray archived = new JsonArray();
        for (Store.Entry e : a.library.values()) {
            if (e.version <= since) continue;
            Catalog.Book b = catalog.books.get(e.bookId);
            books.add(catalog.bookJson(b, base));
            states.add(e.state);
            if (e.archived) archived.add(e.bookId);
        }
        d.add("newBooksInLibrary", books);
        d.add("newBooksState", states);
        d.add("archivedBookIds", archived);
        d.addProperty("hasNewBooksInLibrary", books.size() > 0);
        d.addProperty("libraryVersionNumber", a.libraryVersion);
        return d;
    }

    private JsonObject post(String path, JsonObject req, String base) {
        String sessionId = str(req, "session");
        Store.Account me = store.bySession(sessionId);
        switch (path) {
            // -- sign-up and login --
            case "/SignUp":
            case "/SignUpWithPhone": {
                JsonObject data = req.has("userData") && req.get("userData").isJsonObject() ? req.getAsJsonObject("userData") : new JsonObject();
                String to = path.equals("/SignUp") ? str(data, "email") : str(data, "phone");
                if (empty(to)) return fail(3, "phone or email needed");
                if (store.findByLogin(str(data, "email"), str(data, "phone")) != null) return fail(3, "account already exists");
                store.sendCode(to);
                return ok(new JsonObject(), null, "code sent");
            }
            case "/Otp/Phone/Login":
            case "/Otp/Email/Login":
            case "/Otp/Phone/ChangePass":
            case "/Otp/Email/ChangePass":
            case "/ForgotPass":
            case "/ForgotPassWithPhone": {
                boolean phone = path.contains("Phone");
                String to = phone ? str(req, "phone") : str(req, "email");
                if (empty(to)) return fail(3, phone ? "phone number needed" : "email needed");
                store.sendCode(to.trim());
                return ok(new JsonObject(), null, "code sent");
            }
            case "/Otp/Verify":
            case "/VerifyPhone": {
                JsonObject data = req.has("userData") && req.get("userData").isJsonObject() ? req.getAsJsonObject("userData") : new JsonObject();
                String email = str(data, "email");
                String phone = str(data, "phone");
                String to = !empty(phone) ? phone.trim() : email == null ? null : email.trim();
                if (!store.checkCode(to, str(req, "smsCode"))) return fail(3, "wrong or expired code");
                Store.Account a = store.findByLogin(empty(phone) ? email : null, phone);
                if (a == null) a = store.create(empty(phone) ? email : null, phone);
                if (!empty(str(data, "password"))) a.passSha1 = str(data, "password");
                if (!empty(str(data, "nickname"))) a.nickname = str(data, "nickname");
                return loginAnswer(a);
            }
            case "/Login": {
                String pass = str(req, "pass");
                if (empty(pass)) {
                    // refresh: the session in the body names the account
                    if (me == null) return fail(4, "login needed");
                    JsonObject body = new JsonObject();
                    body.add("account", accountJson(me));
                    body.add("notifDiff", emptyNotifDiff());
                    return ok(body, sessionId, null);
                }
                Store.Account a = store.findByLogin(str(req, "email"), str(req, "phone"));
                if (a == null || a.passSha1 == null || !a.passSha1.equalsIgnoreCase(pass)) {
                    return fail(3, "wrong username or password");
                }
                return loginAnswer(a);
            }
            case "/GoogleSignIn":
                return fail(3, "Google sign-in is not available on this server");
            case "/Logout":
                if (sessionId != null) store.sessions.remove(sessionId);
                return ok(new JsonObject(), null, null);
        }
        // everything below needs a logged-in account
        if (me == null) {
            switch (path) {
                case "/SendFeedBack":
                case "/checkForUpdate":
                case "/GetCurrency":
                    break;
                default:
                    return fail(4, "login needed");
            }
        }
        switch (path) {
            // -- profile --
            case "/ChangeNickName": {
                String nick = str(req, "nickname");
                if (empty(nick)) return fail(3, "nickname needed");
                me.nickname = nick.trim();
                return ok(new JsonObject(), sessionId, null);
            }
            case "/ChangePass": {
                String old = str(req, "oldPass");
                if (me.passSha1 != null && !(me.passSha1.equalsIgnoreCase(String.valueOf(old))
                        || me.passSha1.equalsIgnoreCase(Store.sha1Hex(String.valueOf(old))))) {
                    return fail(3, "wrong password");
                }
                me.passSha1 = str(req, "newPass");
                return ok(new JsonObject(), sessionId, "password changed");
            }
            case "/AddEmailToAccount":
            case "/AddPhoneToAccount": {
                boolean phone = path.contains("Phone");
                String to = phone ? str(req, "phone") : str(req, "email");
                if (empty(to)) return fail(3, phone ? "phone number needed" : "email needed");
                if (me.passSha1 != null && !me.passSha1.equalsIgnoreCase(String.valueOf(str(req, "password")))) {
                    return fail(3, "wrong password");
                }
                if (store.findByLogin(phone ? null : to, phone ? to : null) != null) return fail(3, "already used by an account");
                store.sendCode(to.trim());
                return ok(new JsonObject(), sessionId, "code sent");
            }
            case "/VerifyAddPhoneToAccount":
            case "/VerifyAddEmailToAccount": {
                boolean phone = path.contains("Phone");
                JsonObject data = req.has("userData") && req.get("userData").isJsonObject() ? req.getAsJsonObject("userData") : new JsonObject();
                String to = phone ? str(data, "phone") : str(data, "email");
                String code = phone ? str(req, "smsCode") : str(req, "emailCode");
                if (to == null || !store.checkCode(to.trim(), code)) return fail(3, "wrong or expired code");
                if (phone) me.phone = to.trim();
                else me.email = to.trim();
                return ok(new JsonObject(), sessionId, null);
            }
            case "/RemoveEmailFromAccount":
            case "/RemovePhoneFromAccount": {
                if (me.passSha1 != null && !me.passSha1.equalsIgnoreCase(String.valueOf(str(req, "password")))) {
                    return fail(3, "wrong password");
                }
                boolean phone = path.contains("Phone");
                if ((phone ? me.email : me.phone) == null) return fail(3, "an account needs a phone or an email");
                if (phone) me.phone = null;
                else me.email = null;
                return ok(new JsonObject(), sessionId, null);
            }
            // -- library --
            case "/GetLibDiff": {
                JsonObject body = new JsonObject();
                body.add("libDiff", libDiff(me, req.has("lastLibraryVersionNumber") ? req.get("lastLibraryVersionNumber").getAsLong() : 0, base));
                return ok(body, sessionId, null);
            }
            case "/KeepUpdate": {
                JsonObject body = new JsonObject();
                body.add("libDiff", libDiff(me, req.has("lastLibraryVersionNumber") ? req.get("lastLibraryVersionNumber").getAsLong() : 0, base));
                body.add("systemParams", new JsonObject());
                body.add("notifDiff", emptyNotifDiff());
                body.addProperty("newsletterUnreadCount", 0);
                return ok(body, sessionId, null);
            }
            case "/ArchiveBooks":
            case "/markAsRead":
            case "/markAsUnread":
            case "/BookmarkBooks":
            case "/ReturnBooks": {
                JsonArray ids = req.has("bookIds") && req.get("bookIds").isJsonArray() ? req.getAsJsonArray("bookIds") : new JsonArray();
                for (JsonElement id : ids) {
                    Store.Entry e = me.library.get(id.getAsInt());
                    if (e == null) return fail(3, "book " + id + " is not in the library");
                    switch (path) {
                        case "/ArchiveBooks": e.archived = true; break;
                        case "/markAsRead": e.read = true; e.archived = true; break;
                        case "/markAsUnread": e.read = false; e.archived = false; break;
                        case "/BookmarkBooks": e.bookmarked = true; break;
                        default: e.state = Store.STATE_RETURNED; break;
                    }
                    store.touch(me, e);
                }
                return ok(new JsonObject(), sessionId, null);
            }
            case "/AddReadingEvents": {
                JsonArray events = req.has("events") && req.get("events").isJsonArray() ? req.getAsJsonArray("events") : new JsonArray();
                for (JsonElement ev : events) {
                    JsonObject e = ev.getAsJsonObject();
                    String pos = str(e, "closedPosition");
                    if (pos != null) me.positions.put(integer(e, "bookId"), pos);
                }
                return ok(new JsonObject(), sessionId, null);
            }
            case "/PullLastReadingPositions": {
                JsonArray list = new JsonArray();
                String pos = me.positions.get(integer(req, "bookId"));
                if (pos != null) {
                    JsonObject r = new JsonObject();
                    r.addProperty("device", "cloud");
                    r.addProperty("position", pos);
                    list.add(r);
                }
                JsonObject body = new JsonObject();
                body.add("lastPositions", list);
                return ok(body, sessionId, null);
            }
            // -- orders --
            case "/orderBook":
                return orderBook(me, req, sessionId, base);
            case "/SendGift": {
                Store.Order o = store.newOrder(me, integer(req, "bookId"), 50000, "gift");
                return ok(payment(o, base), sessionId, null);
            }
            case "/GetCurrency": {
                JsonObject body = new JsonObject();
                body.addProperty("foreign", false);
                body.addProperty("currency", "IRR");
                body.addProperty("currencyTitle", "Rial");
                return ok(body, sessionId, null);
            }
            case "/SendFeedBack":
                store.feedback.add(String.valueOf(str(req, "content")));
                return ok(new JsonObject(), sessionId, "thank you");
            case "/checkForUpdate":
                return ok(new JsonObject(), sessionId, null);
        }
        return fail(3, "not supported by the stand-in server: " + path);
    }

    private JsonObject payment(Store.Order o, String base) {
        JsonObject body = new JsonObject();
        body.addProperty("paymentUrl", base + "/pay/" + o.id);
        JsonArray params = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("key", "orderId");
        p.addProperty("value", String.valueOf(o.id));
        params.add(p);
        body.add("parameters", params);
        return body;
    }

    /**
     * /orderBook: bookId 0 is a wallet top-up or (isSubscription) a subscription; a sample or a
     * free book is granted at once; a paid book is sent only when the account owns it (after a
     * test's markOrderPaid), otherwise the answer is the payment page of an unpaid order.
     */
    private JsonObject orderBook(Store.Account me, JsonObject req, String sessionId, String base) {
        int bookId = integer(req, "bookId");
        boolean preview = bool(req, "preview");
        if (bookId == 0) {
            Store.Order o = store.newOrder(me, 0, bool(req, "isSubscription") ? 100000 : 50000,
                    bool(req, "isSubscription") ? "subscription" : "wallet");
            JsonObject body = payment(o, base);
            body.addProperty("isSubscription", bool(req, "isSubscription"));
            return ok(body, sessionId, null);
        }
        Catalog.Book b = catalog.books.get(bookId);
        if (b == null) return fail(3, "no such book");
        boolean owned = store.owns(me, bookId);
        if (!preview && !owned) {
            if (!b.isFree()) {
                Store.Order order = null;
                for (Store.Order o : store.orders.values()) {
                    if (o.accountId == me.id && o.bookId == bookId && "book".equals(o.kind) && !o.paid) order = o;
                }
                if (order == null) order = store.newOrder(me, bookId, b.price, "book");
                return ok(payment(order, base), sessionId, null);
            }
            store.grant(me, bookId);
        }
        JsonObject body = new JsonObject();
        body.addProperty("paymentUrl", "");
        body.addProperty("key", "");
        body.addProperty("isSubscription", false);
        String pos = me.positions.get(bookId);
        if (pos != null) body.addProperty("lastReadingPosition", pos);
        if (b.isAudio()) {
            JsonArray tracks = new JsonArray();
            for (Catalog.BookFile f : b.files) {
                // a sample of an audio book is its first track
                if (preview && f.sequenceNo > 0) continue;
                JsonObject t = new JsonObject();
                t.addProperty("id", f.id);
                t.addProperty("type", f.type);
                t.addProperty("title", f.title);
                t.addProperty("duration", f.duration);
                t.addProperty("size", f.data.length);
                t.addProperty("sequenceNo", f.sequenceNo);
                t.addProperty("link", fileUrl(base, me, b, f));
                tracks.add(t);
            }
            body.add("tracks", tracks);
            body.addProperty("type", Catalog.AUDIO);
        } else {
            Catalog.BookFile f = b.file(b.fileType(preview));
            body.addProperty("downloadUrl", fileUrl(base, me, b, f));
            body.addProperty("type", f.type);
        }
        return ok(body, sessionId, null);
    }

    private String fileUrl(String base, Store.Account me, Catalog.Book b, Catalog.BookFile f) {
        return base + "/files/" + b.id + "/" + f.id + "/" + store.newToken(me, b.id, f.id);
    }

    // ---- book service (/v1): plain answers, session in the "session" header ----

    private JsonElement bookService(Method method, String path, Map<String, String> q, String sessionId, String base) {
        String[] parts = path.substring(1).split("/");
        int start = parseInt(q.get("start"), 0);
        int size = parseInt(q.get("size"), 20);
        if (parts[0].equals("book") && parts.length >= 2) {
            Catalog.Book b = catalog.books.get(parseInt(parts[1], -1));
            if (parts.length == 3 && parts[2].equals("comments")) return comments();
            JsonObject body = new JsonObject();
            if (b == null) {
                body.add("book", JsonNull.INSTANCE);
                return body;
            }
            body.add("book", catalog.bookJson(b, base));
            body.add("comments", new JsonArray());
            JsonArray related = new JsonArray();
            List<Catalog.Book> same = new ArrayList<>();
            for (Catalog.Book o : catalog.books.values()) {
                if (o.id != b.id && shares(o.categories, b.categories)) same.add(o);
            }
            if (!same.isEmpty()) related.add(box("Related books", same, new JsonArray(), base));
            body.add("relatedBooks", related);
            return body;
        }
        if (parts[0].equals("user") || parts[0].equals("comment")) return comments();
        if (parts[0].equals("quickLinks")) {
            JsonArray cats = new JsonArray();
            for (Map.Entry<Integer, String> c : catalog.categories.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", c.getKey());
                o.addProperty("title", c.getValue());
                o.addProperty("type", F_CATEGORY);
                cats.add(o);
            }
            JsonObject body = new JsonObject();
            body.add("categories", cats);
            return body;
        }
        if (parts[0].equals("everyThing")) {
            return everything(q.get("filters"), parseInt(q.get("order"), 0), start, size, base);
        }
        JsonObject body = new JsonObject();
        body.addProperty("error", "not supported by the stand-in server: " + path);
        return body;
    }

    private static JsonObject comments() {
        JsonObject body = new JsonObject();
        body.add("commentsList", new JsonArray());
        return body;
    }

    private static boolean shares(int[] a, int[] b) {
        for (int x : a) for (int y : b) if (x == y) return true;
        return false;
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The filter items of a FilterListWrapper JSON ({list:[{type,id,tag}]}), markers left out. */
    private static List<JsonObject> filterItems(String filters) {
        List<JsonObject> items = new ArrayList<>();
        if (empty(filters)) return items;
        JsonElement root = new JsonParser().parse(filters);
        JsonArray list = root.isJsonObject() && root.getAsJsonObject().has("list") && root.getAsJsonObject().get("list").isJsonArray()
                ? root.getAsJsonObject().getAsJsonArray("list") : new JsonArray();
        for (JsonElement e : list) {
            int type = integer(e.getAsJsonObject(), "type");
            if (type >= F_CATEGORY && type <= F_PRICE) items.add(e.getAsJsonObject());
        }
        return items;
    }

    /** Books that pass every filter item, in the requested order. */
    public List<Catalog.Book> search(List<JsonObject> items, int order) {
        List<Catalog.Book> out = new ArrayList<>();
        for (Catalog.Book b : catalog.books.values()) {
            boolean pass = true;
            for (JsonObject f : items) {
                int id = integer(f, "id");
                String tag = str(f, "tag");
                switch (integer(f, "type")) {
                    case F_CATEGORY: pass &= contains(b.categories, id); break;
                    case F_AUTHOR: pass &= contains(b.authors, id); break;
                    case F_PUBLISHER: pass &= b.publisherId == id; break;
                    case F_QUERY: {
                        String text = (b.title + " " + b.description + " " + catalog.authorNames(b) + " " + b.publisher).toLowerCase(Locale.ROOT);
                        pass &= tag == null || text.contains(tag.toLowerCase(Locale.ROOT).trim());
                        break;
                    }
                    case F_KIND: pass &= id == 0 || (id == 2) == b.isAudio(); break;
                    case F_PRICE: pass &= (id == 0) == b.isFree(); break;
                    default: break;
                }
            }
            if (pass) out.add(b);
        }
        Comparator<Catalog.Book> c;
        switch (order) {
            case 1: c = Comparator.comparing((Catalog.Book b) -> b.publishDate).reversed(); break;
            case 2: c = Comparator.comparingInt((Catalog.Book b) -> b.downloads).reversed(); break;
            case 3: c = Comparator.comparingInt((Catalog.Book b) -> b.price); break;
            case 4: c = Comparator.comparingInt((Catalog.Book b) -> b.price).reversed(); break;
            case 5: c = Comparator.comparingDouble((Catalog.Book b) -> b.rating).reversed(); break;
            default: c = Comparator.comparingInt((Catalog.Book b) -> b.id); break;
        }
        out.sort(c);
        return out;
    }

    private static boolean contains(int[] a, int x) {
        for (int y : a) if (y == x) return true;
        return false;
    }

    private JsonObject box(String title, List<Catalog.Book> books, JsonArray filter, String base) {
        JsonObject box = new JsonObject();
        box.addProperty("type", 0);
        box.addProperty("destination", 2);
        box.addProperty("title", title);
        JsonArray bs = new JsonArray();
        for (Catalog.Book b : books) bs.add(catalog.bookJson(b, base));
        box.add("books", bs);
        JsonObject filters = new JsonObject();
        filters.add("list", filter);
        box.add("filters", filters);
        return box;
    }

    /**
     * /everyThing: with no filter items, the store's boxes (from the data file); with filter items,
     * one page (start, size) of the matching books in booksList.
     */
    private JsonObject everything(String filters, int order, int start, int size, String base) {
        List<JsonObject> items = filterItems(filters);
        JsonObject body = new JsonObject();
        if (items.isEmpty()) {
            JsonArray boxes = new JsonArray();
            for (int i = start; i < catalog.boxes.size() && i < start + size; i++) {
                JsonObject def = catalog.boxes.get(i).getAsJsonObject();
                JsonArray filter = new JsonArray();
                List<JsonObject> boxItems = new ArrayList<>();
                for (JsonElement f : def.getAsJsonArray("filter")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", f.getAsJsonArray().get(0).getAsInt());
                    item.addProperty("id", f.getAsJsonArray().get(1).getAsInt());
                    item.addProperty("tag", "");
                    filter.add(item);
                    boxItems.add(item);
                }
                boxes.add(box(def.get("title").getAsString(), search(boxItems, def.get("order").getAsInt()), filter, base));
            }
            body.add("booksBoxes", boxes);
            body.addProperty("noMoreData", start + size >= catalog.boxes.size());
            return body;
        }
        List<Catalog.Book> found = search(items, order);
        JsonArray page = new JsonArray();
        for (int i = start; i < found.size() && i < start + size; i++) page.add(catalog.bookJson(found.get(i), base));
        JsonObject list = new JsonObject();
        list.add("booksList", page);
        list.add("genericItems", new JsonArray());
        list.add("spinnerItems", new JsonArray());
        list.addProperty("currentSpinnerPosition", 0);
        body.add("booksBoxes", new JsonArray());
        body.add("booksList", list);
        body.addProperty("noMoreData", start + size >= found.size());
        return body;
    }

    /** /handlers/TranslateUrl: a link to a book opens that book; any other link gives no books. */
    private JsonObject translateUrl(String url, String base) {
        JsonObject box = new JsonObject();
        box.addProperty("type", 0);
        String u = url == null ? "" : url;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/book/(\\d+)").matcher(u);
        if (m.find() && catalog.books.containsKey(Integer.parseInt(m.group(1)))) {
            Catalog.Book b = catalog.books.get(Integer.parseInt(m.group(1)));
            box.addProperty("destination", 1);
            box.addProperty("title", b.title);
            JsonArray bs = new JsonArray();
            bs.add(catalog.bookJson(b, base));
            box.add("books", bs);
        } else {
            box.addProperty("destination", 0);
        }
        return box;
    }

    // ---- files ----

    private Response cover(String uri) {
        String name = uri.substring("/covers/".length()).replace(".png", "");
        Catalog.Book b = catalog.books.get(parseInt(name, -1));
        if (b == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no cover");
        return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(b.cover), b.cover.length);
    }

    /** /files/{bookId}/{fileId}/{token}: the file the token was issued for, with Range support. */
    private Response download(IHTTPSession session, String uri) {
        String[] p = uri.substring("/files/".length()).split("/");
        Store.Token t = p.length == 3 ? store.tokens.get(p[2]) : null;
        if (t == null || t.bookId != parseInt(p[0], -1) || t.fileId != parseInt(p[1], -1)) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "invalid or expired link");
        }
        Catalog.Book b = catalog.books.get(t.bookId);
        Catalog.BookFile f = b.fileById(t.fileId);
        // a full file stays for its owner only, also after a return
        boolean sample = f.type == Catalog.PDF_SAMPLE || f.type == Catalog.EPUB_SAMPLE || (f.type == Catalog.AUDIO && f.sequenceNo == 0);
        if (!b.isFree() && !sample && !store.owns(store.accounts.get(t.accountId), b.id)) {
            return newFixedLengthResponse(Response.Status.FORBIDDEN, MIME_PLAINTEXT, "not owned");
        }
        byte[] data = f.data;
        String range = session.getHeaders().get("range");
        Response r;
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", 2);
            long from = se[0].isEmpty() ? Math.max(0, data.length - Long.parseLong(se[1])) : Long.parseLong(se[0]);
            long to = se[0].isEmpty() || se.length < 2 || se[1].isEmpty() ? data.length - 1 : Math.min(Long.parseLong(se[1]), data.length - 1);
            if (from >= data.length || from > to) {
                r = newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "");
                r.addHeader("Content-Range", "bytes */" + data.length);
                return r;
            }
            long len = to - from + 1;
            r = newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, f.mime, new ByteArrayInputStream(data, (int) from, (int) len), len);
            r.addHeader("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        } else {
            r = newFixedLengthResponse(Response.Status.OK, f.mime, new ByteArrayInputStream(data), data.length);
        }
        r.addHeader("Accept-Ranges", "bytes");
        return r;
    }

    /** The payment page of an order: it only reports the order's state; paying is a test's call. */
    private Response payPage(String uri) {
        Store.Order o = store.orders.get(parseInt(uri.substring("/pay/".length()), -1));
        if (o == null) return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_HTML, "<html><body>No such order</body></html>");
        String state = o.paid ? "paid" : "unpaid";
        return newFixedLengthResponse(Response.Status.OK, MIME_HTML, "<html><body><h1>Order " + o.id + "</h1><p id=\"state\">" + state
                + "</p><p>Amount: " + o.amount + "</p><p>This test server takes no payments.</p></body></html>");
    }
}
