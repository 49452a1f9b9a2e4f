/*
 * Builds a CUSTOM analytics event identified by an EventKey, which combines an event id, an
 * optional argument array and optional Properties. The constructor sets the id and setArgs the
 * arguments. After StatEvent has written the common header, fillPayload turns the key into "ei",
 * "ar" and "kv" fields. EventKey defines value equality and a matching hash, so keys can be
 * compared or used as map keys.
 */
package com.tencent.stat.event;

import android.content.Context;

import java.util.Arrays;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomEvent extends StatEvent {
    protected EventKey eventKey = new EventKey();
    /**
     * Stays -1 unless changed, and fillPayload writes "du" only for values above zero.
     */
    private long duration = -1;

    public static class EventKey {
        String eventId;
        String[] args;
        Properties properties = null;

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof EventKey) {
                EventKey that = (EventKey) object;
                boolean isEquals = this.eventId.equals(that.eventId) && Arrays.equals(this.args, that.args);
                // Two keys match only when both have null properties or their properties compare
                // equal; ids must be equal and args are compared element by element.
                if (this.properties != null) {
                    return isEquals && this.properties.equals(that.properties);
                } else {
                    return isEquals && that.properties == null;
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Null fields contribute nothing and the rest are XORed together, so keys that are
            // equal by equals get the same hash.
            int iHash = 0;
            if (this.eventId != null) {
                iHash = this.eventId.hashCode() + 0;
            }
            if (this.args != null) {
                iHash ^= Arrays.hashCode(this.args);
            }
            if (this.properties != null) {
                return iHash ^ this.properties.hashCode();
            }
            return iHash;
        }

        @Override
        public String toString() {
            // Example: id "buy" with args {"a","b"} gives "buy[a,b]", an empty args array gives
            // "buy[]", and null args add nothing before the properties text.
            String result = this.eventId;
            String argsStr = "";
            if (this.args != null) {
                String argsStr2 = this.args.length > 0 ? this.args[0] : "";
                for (int i = 1; i < this.args.length; i++) {
                    argsStr2 = argsStr2 + "," + this.args[i];
                }
                argsStr = "[" + argsStr2 + "]";
            }
            result = result + argsStr;
            if (this.properties != null) {
                return result + this.properties.toString();
            }
            return result;
        }
    }

    public CustomEvent(Context context, int sessionId, String eventKey) {
        super(context, sessionId);
        this.eventKey.eventId = eventKey;
    }

    public void setArgs(String[] args) {
        this.eventKey.args = args;
    }

    @Override
    public EventType getType() {
        return EventType.CUSTOM;
    }

    @Override
    public boolean fillPayload(JSONObject content) throws JSONException {
        content.put("ei", this.eventKey.eventId);
        if (this.duration > 0) {
            content.put("du", this.duration);
        }
        if (this.eventKey.args != null) {
            JSONArray jsonarray = new JSONArray();
            for (String arg : this.eventKey.args) {
                jsonarray.put(arg);
            }
            content.put("ar", jsonarray);
        }
        if (this.eventKey.properties != null) {
            content.put("kv", new JSONObject(this.eventKey.properties));
        }
        return true;
    }
}
