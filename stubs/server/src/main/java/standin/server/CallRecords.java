package standin.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The calls the stand-in backend keeps for the call history (api/call/records), the missed-call
 * tip of a chat and the unreplied list: who called whom, when, how long it was answered (0 =
 * missed), and which users took the record off their own history. The call flow records each
 * call that ends through {@link #add}; state of the store ({@link Store#area}).
 */
public class CallRecords {

    /**
     * One call from caller to callee, begun at time (ms); seconds 0 when it was not answered.
     */
    public static class Call {
        public final long callId;
        public final long caller;
        public final long callee;
        public final long time;
        public final int seconds;
        final Set<Long> removedBy = new HashSet<>();

        Call(long callId, long caller, long callee, long time, int seconds) {
            this.callId = callId;
            this.caller = caller;
            this.callee = callee;
            this.time = time;
            this.seconds = seconds;
        }
    }

    final List<Call> calls = new ArrayList<>();

    public static CallRecords of(Store store) {
        return store.area(CallRecords.class, CallRecords::new);
    }

    /**
     * Records an ended call; callId is the call's id, seconds 0 for a call nobody answered.
     */
    public Call add(long callId, long caller, long callee, long time, int seconds) {
        synchronized (this) {
            Call call = new Call(callId, caller, callee, time, seconds);
            calls.add(call);
            return call;
        }
    }

    /**
     * The latest unanswered call from caller to callee, or null.
     */
    synchronized Call lastMissed(long caller, long callee) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call call = calls.get(i);
            if (call.caller == caller && call.callee == callee && call.seconds == 0) {
                return call;
            }
        }
        return null;
    }

    /**
     * How many calls went from caller to callee.
     */
    synchronized int count(long caller, long callee) {
        int count = 0;
        for (Call call : calls) {
            if (call.caller == caller && call.callee == callee) {
                count++;
            }
        }
        return count;
    }

    /**
     * The calls the user took part in and still has on the history, newest first.
     */
    synchronized List<Call> history(long uid) {
        List<Call> result = new ArrayList<>();
        for (int i = calls.size() - 1; i >= 0; i--) {
            Call call = calls.get(i);
            if ((call.caller == uid || call.callee == uid) && !call.removedBy.contains(uid)) {
                result.add(call);
            }
        }
        return result;
    }
}
