package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The greetings ("打招呼") the stand-in backend keeps per user, as area state of {@link GreetingApi}:
 * the say-hi setting of the discover pages (one text, one recorded voice and which of the two goes
 * out: defaultWay -1 none, 0 text, 1 voice), the greeting lists of the greeting manager (text and
 * voice greetings, one default of each kind) and who greeted whom. Read and written only while
 * holding the store's monitor.
 */
public class Greetings {

    public static final int WAY_NONE = -1;
    public static final int WAY_TEXT = 0;
    public static final int WAY_VOICE = 1;

    /**
     * One user's greetings.
     */
    public static class Book {
        /** The say-hi text; "" when none. */
        public String text = "";
        /** The say-hi voice (an uploaded file's url); "" when none. */
        public String voiceUrl = "";
        public int voiceSecond;
        public int defaultWay = WAY_NONE;
        /** The greeting manager's text greetings ("常用语"). */
        public final List<Item> texts = new ArrayList<>();
        /** The greeting manager's voice greetings. */
        public final List<Item> voices = new ArrayList<>();
    }

    /**
     * One greeting of the lists: a text (content) or a voice (name, content = file url, second).
     */
    public static class Item {
        public final long id;
        public final String name;
        public final String content;
        public final int second;
        public boolean isDefault;

        Item(long id, String name, String content, int second) {
            this.id = id;
            this.name = name;
            this.content = content;
            this.second = second;
        }
    }

    /**
     * A greeting that went out: from, to, the kind ("text" or "voice") and the text or voice url.
     */
    public static class Sent {
        public final long fromUid;
        public final long toUid;
        public final String kind;
        public final String content;

        Sent(long fromUid, long toUid, String kind, String content) {
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.kind = kind;
            this.content = content;
        }
    }

    private final Map<Long, Book> books = new HashMap<>();
    private final Set<String> greeted = new LinkedHashSet<>();
    private final List<Sent> sent = new ArrayList<>();

    /**
     * The greetings state of the server.
     */
    public static Greetings of(StandInServer server) {
        return server.store().area(Greetings.class, Greetings::new);
    }

    public Book book(User user) {
        Book book = books.get(user.uid);
        if (book == null) {
            book = new Book();
            books.put(user.uid, book);
        }
        return book;
    }

    /**
     * Whether from has greeted the user with uid to.
     */
    public boolean greeted(User from, long to) {
        return greeted.contains(from.uid + ">" + to);
    }

    void record(User from, User to, String kind, String content) {
        greeted.add(from.uid + ">" + to.uid);
        sent.add(new Sent(from.uid, to.uid, kind, content));
    }

    /**
     * The greetings that went out from from to to, oldest first.
     */
    public List<Sent> sent(User from, User to) {
        List<Sent> result = new ArrayList<>();
        for (Sent one : sent) {
            if (one.fromUid == from.uid && one.toUid == to.uid) {
                result.add(one);
            }
        }
        return result;
    }

    /**
     * The default item of a list, or null.
     */
    static Item defaultOf(List<Item> items) {
        for (Item item : items) {
            if (item.isDefault) {
                return item;
            }
        }
        return null;
    }
}
