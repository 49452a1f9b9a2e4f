package standin.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The feedback users sent (api/accusation/feedback), kept as the store's area state
 * ({@link #of}). Read and written only while holding the store's monitor.
 */
public class Feedbacks {

    public final List<Entry> entries = new ArrayList<>();

    public static Feedbacks of(Store store) {
        return store.area(Feedbacks.class, Feedbacks::new);
    }

    /**
     * One feedback: its text, the contact given and the uploaded screenshots.
     */
    public static class Entry {
        public final long uid;
        public final String suggestion;
        public final String contact;
        public final List<String> pictures;
        public final long time = System.currentTimeMillis();

        Entry(long uid, String suggestion, String contact, List<String> pictures) {
            this.uid = uid;
            this.suggestion = suggestion;
            this.contact = contact;
            this.pictures = pictures;
        }
    }
}
