package standin.server;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The call history ({@link CallRecords}):
 * <ul>
 * <li>api/call/records {lastCallId}: "records" [CallRecordInfo {callId, uid, name, head, callTime,
 * callDurationStr}] of the caller's calls, newest first, 10 at a time after lastCallId (0 = from
 * the newest); uid, name and head are the other side's.</li>
 * <li>api/call/delRecord {callId}: takes the call off the caller's own history ("result" 1).</li>
 * </ul>
 */
class CallRecordApi implements ApiArea {

    private static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.register("api/call/records", this::records);
        server.register("api/call/delRecord", this::delete);
    }

    private Object records(Request request) throws Exception {
        User user = request.requireUser();
        long lastCallId = request.lng("lastCallId", 0L);
        List<CallRecords.Call> history = CallRecords.of(request.store()).history(user.uid);
        JSONArray records = new JSONArray();
        boolean started = lastCallId == 0;
        for (CallRecords.Call call : history) {
            if (!started) {
                started = call.callId == lastCallId;
                continue;
            }
            if (records.length() == PAGE_SIZE) {
                break;
            }
            User other = request.store().user(call.caller == user.uid ? call.callee : call.caller);
            if (other == null) {
                continue;
            }
            records.put(new JSONObject()
                    .put("callId", call.callId)
                    .put("uid", other.uid)
                    .put("name", other.name)
                    .put("head", other.head)
                    .put("callTime", call.time)
                    .put("callDurationStr", durationText(call, user.uid)));
        }
        return AccountApi.ok().put("records", records);
    }

    static String durationText(CallRecords.Call call, long uid) {
        if (call.seconds == 0) {
            return call.caller == uid ? "对方未接听" : "未接来电";
        }
        return String.format("通话时长 %02d:%02d", call.seconds / 60, call.seconds % 60);
    }

    private Object delete(Request request) throws Exception {
        User user = request.requireUser();
        long callId = request.lng("callId", 0L);
        CallRecords records = CallRecords.of(request.store());
        synchronized (records) {
            for (CallRecords.Call call : records.calls) {
                if (call.callId == callId && (call.caller == user.uid || call.callee == user.uid)) {
                    call.removedBy.add(user.uid);
                    return AccountApi.ok().put("result", 1);
                }
            }
        }
        throw new Failure("记录不存在", Failure.BAD_REQUEST);
    }
}
