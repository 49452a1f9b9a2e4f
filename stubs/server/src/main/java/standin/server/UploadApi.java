package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Uploads, standing in for the Qiniu object store and the backend's upload callback.
 * <ul>
 * <li>api/qiniu/getToken {type, uid}: a Qiniu-form upload token ("ak:sign:base64url(policy)",
 * policy {scope, deadline}), the object's directory ("key") and file name ("fileName"); the
 * object key is key + fileName.</li>
 * <li>qiniu/upload (and the root path, where Qiniu's upload hosts take it): the Qiniu form upload (multipart: token, key, file, x:... params). The file is
 * kept, the upload type's effect applied (1 head, 2 cover photo, 7 profile voice, 8 say-hi voice) and the reply is
 * {"key","hash","state":true,"data":{"url","url1","id"}}, which the app's upload callbacks read;
 * refusals are Qiniu-style {"error":...} with status 401/403/400.</li>
 * <li>files/{key}: the stored file.</li>
 * </ul>
 */
class UploadApi implements ApiArea {

    private static final long TOKEN_LIFETIME_S = 3600;

    /** Issued tokens, by token text. */
    static class Grants {
        final Map<String, Grant> byToken = new HashMap<>();
    }

    static class Grant {
        final long uid;
        final int type;
        final String objectKey;
        final long deadline;

        Grant(long uid, int type, String objectKey, long deadline) {
            this.uid = uid;
            this.type = type;
            this.objectKey = objectKey;
            this.deadline = deadline;
        }
    }

    @Override
    public void register(StandInServer server) {
        server.register("api/qiniu/getToken", this::token);
        server.register("qiniu/upload", this::upload);
        // Qiniu's form upload posts to the root of its upload host.
        server.register("", this::upload);
        server.registerPrefix("files/", this::file);
    }

    private static Grants grants(Store store) {
        return store.area(Grants.class, Grants::new);
    }

    private static String directory(int type) {
        switch (type) {
            case 1:
                return "head";
            case 2:
                return "cover";
            case 3:
                return "chat";
            case 4:
                return "feedback";
            case 5:
                return "check";
            case 6:
                return "chatvoice";
            case 7:
                return "voice";
            case 8:
                return "sayhi";
            case 9:
                return "zone";
            case 10:
                return "card";
            case 11:
                return "greet";
            default:
                return "other";
        }
    }

    private static boolean isVoice(int type) {
        return type == 6 || type == 7 || type == 8 || type == 11;
    }

    private Object token(Request request) throws Exception {
        User user = request.user();
        long uid = request.lng("uid", 0L);
        if (user == null || user.uid != uid) {
            throw new Failure("登录已失效，请重新登录", Failure.NOT_SIGNED_IN);
        }
        int type = request.num("type", 0);
        Store store = request.store();
        String key = directory(type) + "/" + uid + "/";
        String fileName = System.currentTimeMillis() + store.randomHex(3) + (isVoice(type) ? ".mp3" : ".jpg");
        long deadline = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_S;
        String policy = new JSONObject().put("scope", "standin:" + key + fileName).put("deadline", deadline).toString();
        // The middle part of this token is random hex, while Qiniu's middle part is an HMAC-SHA1
        // signature of the encoded policy made with the secret key. This stub never checks that
        // part: it knows a token only by finding it among the grants it issued.
        String token = "standin:" + store.randomHex(10) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        grants(store).byToken.put(token, new Grant(uid, type, key + fileName, deadline));
        return AccountApi.ok().put("uptoken", token).put("fileName", fileName).put("key", key);
    }

    private Object upload(Request request) throws Exception {
        Map<String, Part> parts = Part.parse(request.contentType(), request.body());
        Store store = request.store();
        String token = parts.containsKey("token") ? parts.get("token").text() : "";
        Grant grant = grants(store).byToken.get(token);
        if (grant == null) {
            return qiniuError(401, "bad token");
        }
        if (System.currentTimeMillis() / 1000 > grant.deadline) {
            return qiniuError(401, "expired token");
        }
        String key = parts.containsKey("key") ? parts.get("key").text() : "";
        if (!grant.objectKey.equals(key)) {
            return qiniuError(403, "key doesn't match with scope");
        }
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) {
            return qiniuError(400, "file is empty");
        }
        // The grant is removed after one stored upload, so a second upload with the same token
        // gets "bad token". Qiniu accepts an upload token again until its deadline.
        grants(store).byToken.remove(token);
        store.putFile(key, new Store.StoredFile(file.bytes, file.mimeType, grant.uid, grant.type));
        String url = request.server().getBaseUrl() + "files/" + key;
        JSONObject data = new JSONObject().put("url", url).put("url1", url);
        User user = store.user(grant.uid);
        if (user != null) {
            if (grant.type == 1) {
                user.head = url;
                user.headHD = url;
            } else if (grant.type == 2) {
                long id = store.nextId();
                user.photos.add(new User.Photo(id, url, url));
                data.put("id", id);
            } else if (grant.type == 7) {
                user.voice = url;
                user.second = parts.containsKey("x:second") ? Integer.parseInt(parts.get("x:second").text().trim()) : 0;
            } else if (grant.type == 8) {
                GreetingApi.sayHiVoice(store, user, url, parts.containsKey("x:second") ? Integer.parseInt(parts.get("x:second").text().trim()) : 0);
            }
        }
        StandInServer.log("upload " + key + " (" + file.bytes.length + " bytes, type " + grant.type + ")");
        User to = store.user(parts.containsKey("x:toUid") ? Long.parseLong(text(parts, "x:toUid")) : 0L);
        if (grant.type == 6 && user != null && to != null
                && !store.area(ChatApi.Tokens.class, ChatApi.Tokens::new).issued.contains(text(parts, "x:mid"))) {
            // A chat voice (x:toUid, x:mid, x:second) of the MQTT chat, not one the IM carries under
            // a message token: the server sends it on to x:toUid as a voice message.
            request.server().broker().sendVoiceChat(user, to, url, Integer.parseInt(text(parts, "x:second")));
        }
        // The "hash" here is the MD5 hex of the file bytes. Qiniu returns its own etag instead, a
        // URL-safe Base64 of SHA-1 digests taken over 4 MB blocks, so the two values never match.
        JSONObject reply = new JSONObject().put("key", key).put("hash", AccountApi.md5Hex(new String(file.bytes, StandardCharsets.ISO_8859_1)))
                .put("state", true).put("data", data);
        return RawReply.text(200, "application/json", reply.toString()).header("X-Reqid", store.randomHex(8));
    }

    private static String text(Map<String, Part> parts, String name) {
        return parts.containsKey(name) ? parts.get(name).text().trim() : "";
    }

    private static RawReply qiniuError(int status, String error) throws Exception {
        return RawReply.text(status, "application/json", new JSONObject().put("error", error).toString())
                .header("X-Reqid", Long.toHexString(System.nanoTime()));
    }

    private Object file(Request request) {
        Store.StoredFile file = request.store().file(request.rest());
        if (file == null) {
            return RawReply.text(404, "text/plain", "not found");
        }
        return new RawReply(200, file.mimeType, file.bytes);
    }

    /**
     * One part of a multipart/form-data body.
     */
    static class Part {
        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
        final byte[] bytes;
        final String mimeType;

        Part(byte[] bytes, String mimeType) {
            this.bytes = bytes;
            this.mimeType = mimeType;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new LinkedHashMap<>();
            int at = contentType.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, delimiter, headerStart);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                String name = null;
                String mimeType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher matcher = NAME.matcher(line);
                        if (matcher.find()) {
                            name = matcher.group(1);
                        }
                    } else if (lower.startsWith("content-type:")) {
                        mimeType = line.substring(13).trim();
                    }
                }
                int dataEnd = next - 2;
                if (name != null && dataEnd >= headerEnd + 4) {
                    byte[] data = new byte[dataEnd - headerEnd - 4];
                    System.arraycopy(body, headerEnd + 4, data, 0, data.length);
                    parts.put(name, new Part(data, mimeType));
                }
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
