// Stand-in for the app's servers (test use only): the accounts, sessions, one-time codes,
// libraries, orders and download tokens the stand-in keeps in memory.
package stubserver;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** AccountBook states the app knows: 2 owned (the default), 4 returned. */
    public static final int STATE_OWNED = 2, STATE_RETURNED = 4;

    public static final class Account {
        public int id;
        public String email;
        public String phone;
        public String nickname;
        public String passSha1;
        public int credit;
        public long libraryVersion;
        public final Map<Integer, Entry> library = new LinkedHashMap<>();
        /** bookId -> last reading position reported by /AddReadingEvents */
        public final Map<Integer, String> positions = new HashMap<>();
    }

    public static final class Entry {
        public int bookId;
        public int state = STATE_OWNED;
        public boolean archived;
        public boolean read;
        public boolean bookmarked;
        public long version;
    }

    public static final class Order {
        public int id;
        public int accountId;
        public int bookId;
        public int amount;
        /** book, wallet, subscription or gift */
        public String kind;
        public boolean paid;
    }

    public static final class Token {
        public int accountId;
        public int bookId;
        public int fileId;
    }

    private final SecureRandom random = new SecureRandom();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone or email -> the last one-time code sent to it */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new HashMap<>();
    public final List<String> feedback = new ArrayList<>();
    private int nextAccountId = 1;
    private int nextOrderId = 1;

    public Account findByLogin(String email, String phone) {
        for (Account a : accounts.values()) {
            if (email != null && !email.isEmpty() && email.equalsIgnoreCase(a.email)) return a;
            if (phone != null && !phone.isEmpty() && phone.equals(a.phone)) return a;
        }
        return null;
    }

    public Account create(String email, String phone) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.email = email == null || email.isEmpty() ? null : email;
        a.phone = phone == null || phone.isEmpty() ? null : phone;
        accounts.put(a.id, a);
        return a;
    }

    public Account bySession(String session) {
        if (session == null) return null;
        Integer id = sessions.get(session);
        return id == null ? null : accounts.get(id);
    }

    public String newSession(Account a) {
        String s = hex(16);
        sessions.put(s, a.id);
        return s;
    }

    /** Makes a 5-digit code for the phone or email and logs it instead of sending it. */
    public String sendCode(String to) {
        String code = String.valueOf(10000 + random.nextInt(90000));
        codes.put(to, code);
        System.out.println("[stubserver] one-time code for " + to + ": " + code);
        return code;
    }

    /** True once per sent code when the code matches. */
    public boolean checkCode(String to, String code) {
        if (to == null || code == null) return false;
        String sent = codes.get(to);
        if (sent != null && sent.equals(code.trim())) {
            codes.remove(to);
            return true;
        }
        return false;
    }

    public Order newOrder(Account a, int bookId, int amount, String kind) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.accountId = a.id;
        o.bookId = bookId;
        o.amount = amount;
        o.kind = kind;
        orders.put(o.id, o);
        return o;
    }

    /** Adds the book to the account's library (or brings a returned one back) as a new version. */
    public Entry grant(Account a, int bookId) {
        Entry e = a.library.get(bookId);
        if (e == null) {
            e = new Entry();
            e.bookId = bookId;
            a.library.put(bookId, e);
        }
        e.state = STATE_OWNED;
        touch(a, e);
        return e;
    }

    public void touch(Account a, Entry e) {
        e.version = ++a.libraryVersion;
    }

    public boolean owns(Account a, int bookId) {
        Entry e = a == null ? null : a.library.get(bookId);
        return e != null && e.state == STATE_OWNED;
    }

    public String newToken(Account a, int bookId, int fileId) {
        Token t = new Token();
        t.accountId = a == null ? 0 : a.id;
        t.bookId = bookId;
        t.fileId = fileId;
        String s = hex(12);
        tokens.put(s, t);
        return s;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    public static String sha1Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(s.getBytes("UTF-8"));
            StringBuilder r = new StringBuilder();
            for (byte x : d) r.append(String.format("%02x", x));
            return r.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
