// Stand-in for the app's backend server (not available): the in-memory state of BackendServer
// (users, calls, gifts, products, official news) and its seed.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** State types of {@link BackendServer}. Fields are public so that tests can read and arrange state. */
public final class Model {
    private Model() {
    }

    public static final class User {
        public final String uid, rid;
        public String name, head = "", country = "", desc = "", deviceId, email, loginToken, preview, video;
        /** Session token; null while logged out. */
        public String token;
        public int loginType, gender, age = 18, coinPrice, coins, hiddenOnline;
        public final Set<String> following = new LinkedHashSet<>();
        /** Photo id to url, oldest first. */
        public final Map<String, String> photos = new LinkedHashMap<>();
        public final List<Rating> ratings = new ArrayList<>();
        /** Conversations by the other side's uid. */
        public final Map<String, Chat> chats = new LinkedHashMap<>();
        /** Socket message queues by event name, and the highest id acked or pulled per event. */
        public final Map<String, List<Msg>> queues = new HashMap<>();
        public final Map<String, Long> cursors = new HashMap<>();

        public User(String uid, String rid) {
            this.uid = uid;
            this.rid = rid;
        }

        public List<Msg> queue(String event) {
            return queues.computeIfAbsent(event, k -> new ArrayList<>());
        }
    }

    public record Rating(String fromUid, float stars, String content, long time) {
    }

    public static final class Chat {
        public final String aid;
        public String msg, messageId;
        public long time;
        public int unread;

        public Chat(String aid) {
            this.aid = aid;
        }
    }

    public record Msg(long id, int cmd, String data) {
    }

    public static final class Call {
        public static final int RINGING = 0, ACTIVE = 1, CLOSED = 2;
        public final String phoneId, caller, callee;
        public int state = RINGING, blur;

        Call(String phoneId, String caller, String callee) {
            this.phoneId = phoneId;
            this.caller = caller;
            this.callee = callee;
        }

        public String other(String uid) {
            return uid.equals(caller) ? callee : caller;
        }

        boolean has(String uid) {
            return uid.equals(caller) || uid.equals(callee);
        }
    }

    public record Gift(int gid, String name, String icon, int price) {
    }

    /** One gift sent: feeds the receiver's gift list and the rankings. */
    public record GiftRecord(String from, String to, int gid, int price, long time) {
    }

    public record Product(String pid, String dollars, int coins) {
    }

    public record Official(String text, long time) {
    }

    /** Seeds gifts, products, official news, and users 10001-10009 with photos, follows, gifts, ratings and a chat. */
    static void seed(BackendServer s, long now) {
        String[] gifts = {"Rose", "Heart", "Kiss", "Ring", "Car", "Castle"};
        int[] prices = {10, 20, 50, 200, 500, 1000};
        for (int i = 0; i < gifts.length; i++) {
            s.gifts.add(new Gift(i + 1, gifts[i], "https://img.example/gift/" + gifts[i].toLowerCase() + ".png", prices[i]));
        }
        s.products.add(new Product("coins_60", "0.99", 60));
        s.products.add(new Product("coins_300", "4.99", 300));
        s.products.add(new Product("coins_980", "14.99", 980));
        s.products.add(new Product("coins_2000", "29.99", 2000));
        s.officials.add(new Official("Welcome! Be kind and respectful in every video chat.", now - 86400));
        s.officials.add(new Official("New gifts are here: send a Castle to your favourite host.", now - 3600));
        // name, gender, age, country, coins, price per minute, about
        Object[][] rows = {
            {"Lina", 2, 23, "EG", 120, 60, "Music, travel and long talks."},
            {"Sofia", 2, 25, "ES", 40, 80, "Dancer from Valencia."},
            {"Aiko", 2, 22, "JP", 0, 60, ""},
            {"Emma", 2, 27, "US", 300, 100, "Coffee first."},
            {"Priya", 2, 24, "IN", 10, 40, "Let's talk about films."},
            {"Noor", 2, 26, "AE", 0, 60, "Mostly hidden."},
            {"Mark", 1, 30, "GB", 800, 0, "Football fan."},
            {"Omar", 1, 28, "SA", 0, 0, ""},
            {"Lukas", 1, 33, "DE", 150, 0, "Engineer."},
        };
        for (Object[] r : rows) {
            User u = s.newUser((String) r[0], (int) r[1]);
            u.age = (int) r[2];
            u.country = (String) r[3];
            u.coins = (int) r[4];
            u.coinPrice = (int) r[5];
            u.desc = (String) r[6];
            u.deviceId = "seed-" + u.rid;
            u.head = "https://img.example/head/" + u.uid + ".jpg";
            if (u.gender == 2) {
                for (int p = 1; p <= 2; p++) {
                    u.photos.put(String.valueOf(s.nextPhotoId++), "https://img.example/photo/" + u.uid + "_" + p + ".jpg");
                }
                u.preview = "https://img.example/video/" + u.uid + ".jpg";
                u.video = "https://img.example/video/" + u.uid + ".mp4";
            }
            u.token = s.newToken();
        }
        s.users.get("10006").hiddenOnline = 1;
        s.users.get("10008").token = null;
        s.users.get("10007").following.addAll(List.of("10001", "10002"));
        s.users.get("10008").following.add("10001");
        s.users.get("10009").following.add("10004");
        s.giftLog.add(new GiftRecord("10007", "10001", 1, 10, now - 600));
        s.giftLog.add(new GiftRecord("10007", "10001", 4, 200, now - 500));
        s.giftLog.add(new GiftRecord("10009", "10002", 3, 50, now - 400));
        s.giftLog.add(new GiftRecord("10007", "10004", 5, 500, now - 3 * 86400));
        s.giftLog.add(new GiftRecord("10009", "10005", 2, 20, now - 2 * 86400));
        String[] words = {"Lovely talk", "Very friendly", "Great smile", "A bit quiet", "Funny and kind"};
        for (int i = 0; i < 12; i++) {
            s.users.get("10001").ratings.add(new Rating(String.valueOf(10007 + i % 3), 5 - i % 3, words[i % 5], now - 3600L * (i + 1)));
        }
        s.users.get("10002").ratings.add(new Rating("10007", 4, words[1], now - 7200));
        s.users.get("10004").ratings.add(new Rating("10009", 2, words[3], now - 7200));
        s.chat(s.users.get("10007"), s.users.get("10001"), "Hi Lina!", false, now - 300);
        s.chat(s.users.get("10001"), s.users.get("10007"), "Hi Lina!", true, now - 300);
    }
}
