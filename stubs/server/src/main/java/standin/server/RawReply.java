package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A reply that is not the app's JSON envelope (uploaded files, the upload service's answers, web
 * pages): status, content type, headers and body as given.
 */
public class RawReply {

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public RawReply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static RawReply text(int status, String contentType, String body) {
        return new RawReply(status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A plain web page with its title, which the app's web screens show in their title bar.
     */
    public static RawReply page(int status, String title, String body) {
        return text(status, "text/html; charset=utf-8", "<html><head><title>" + title + "</title></head><body>"
                + body + "</body></html>");
    }

    public RawReply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
