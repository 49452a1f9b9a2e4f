package standin.server;

/**
 * One path of the stand-in backend. The answer is a JSONObject (written as the JSON reply body,
 * the envelope's "state" included) or a {@link RawReply} (any other body). A {@link Failure}
 * thrown here is written as the envelope {"state":false,"msg":...,"result":...}. The server calls
 * it while holding the store's monitor.
 */
public interface Endpoint {

    Object handle(Request request) throws Exception;
}
