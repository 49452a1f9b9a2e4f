/*
 * Ignores the context and app ID and contacts no Agora server: the only channel peers are other
 * engines in this process or the relay's members, and every frame from the video source goes to a
 * consumer that drops it.
 */
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the Agora RTC engine (io.agora.rtc.RtcEngine). No media is sent: the engine keeps
 * its settings, takes frames from the app's video source and drops them, and reports channel
 * events through the app's IRtcEngineEventHandler on the main thread. Engines in this process that
 * join the same channel see each other join (onUserJoined, then onFirstRemoteVideoDecoded) and
 * leave (onUserOffline). A token that names a relay, "key@http://host:port/rtc/" (as the
 * stand-in server hands channel keys), puts the engine in the server's channel instead: on
 * joinChannel it posts {token, channel, uid} to the relay's "join" and reports each uid the server
 * names as in the channel ("members") as joined; a refused key is reported through onError.
 */
public class RtcEngine {

    /** onError code of a channel key the relay refused. */
    private static final int ERR_INVALID_TOKEN = 110;
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();
    private static RtcEngine current;

    /**
     * Every handler callback is posted to the main thread, whereas the Agora SDK calls the handler
     * on its own worker thread, so a callback that touches views directly can work here and fail
     * with the library.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private IVideoSource videoSource;
    private String channel;
    private int uid;

    private final IVideoFrameConsumer consumer = new IVideoFrameConsumer() {
        @Override
        public void consumeByteArrayFrame(byte[] data, int format, int width, int height, int rotation, long timestamp) {
        }
    };

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        current = new RtcEngine(handler);
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) {
            current.leaveChannel();
            if (current.videoSource != null) {
                current.videoSource.onDispose();
            }
            current = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    private static List<RtcEngine> members(String channel) {
        List<RtcEngine> list = CHANNELS.get(channel);
        return list == null ? new ArrayList<RtcEngine>() : new ArrayList<>(list);
    }

    /**
     * This setter and the ones like it return 0 and ignore their argument; the library applies the
     * setting.
     */
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableAudio() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        return 0;
    }

    public int setLogFile(String path) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public boolean setVideoSource(IVideoSource source) {
        videoSource = source;
        return source.onInitialize(consumer);
    }

    public int joinChannel(final String token, final String channelName, String optionalInfo, final int optionalUid) {
        if (token != null && token.indexOf('@') > 0) {
            channel = channelName;
            uid = optionalUid;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    joinRelay(token, channelName, optionalUid);
                }
            }, "rtc-relay-join");
            thread.setDaemon(true);
            thread.start();
            if (videoSource != null) {
                videoSource.onStart();
            }
            return 0;
        }
        synchronized (RtcEngine.class) {
            channel = channelName;
            uid = optionalUid;
            List<RtcEngine> others = members(channelName);
            List<RtcEngine> list = CHANNELS.get(channelName);
            if (list == null) {
                list = new ArrayList<>();
                CHANNELS.put(channelName, list);
            }
            list.add(this);
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.onJoinChannelSuccess(channel, uid, 0);
                }
            });
            for (RtcEngine other : others) {
                other.reportJoined(optionalUid);
                reportJoined(other.uid);
            }
        }
        if (videoSource != null) {
            videoSource.onStart();
        }
        return 0;
    }

    private void joinRelay(String token, String channelName, int ownUid) {
        JSONObject reply = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(token.substring(token.indexOf('@') + 1) + "join")
                    .openConnection(java.net.Proxy.NO_PROXY);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            byte[] body = new JSONObject().put("token", token).put("channel", channelName).put("uid", ownUid)
                    .toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                reply = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            reply = null;
        }
        if (reply == null || !reply.optBoolean("state")) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.onError(ERR_INVALID_TOKEN);
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channel, uid, 0);
            }
        });
        JSONArray members = reply.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            reportJoined((int) members.optLong(i));
        }
    }

    private void reportJoined(final int remoteUid) {
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onUserJoined(remoteUid, 0);
                // The size is always 640x360 here; the library reports the size of the decoded
                // remote stream.
                handler.onFirstRemoteVideoDecoded(remoteUid, 640, 360, 0);
            }
        });
    }

    /**
     * An engine joined through a relay is never put in CHANNELS, so leaving tells neither the
     * server nor any peer; with the library, remote users get onUserOffline.
     */
    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return 0;
            }
            List<RtcEngine> list = CHANNELS.get(channel);
            if (list != null) {
                list.remove(this);
                for (final RtcEngine other : list) {
                    other.main.post(new Runnable() {
                        @Override
                        public void run() {
                            other.handler.onUserOffline(uid, 0);
                        }
                    });
                }
                if (list.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
            channel = null;
        }
        if (videoSource != null) {
            videoSource.onStop();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel();
            }
        });
        return 0;
    }

    public int stopPreview() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    /**
     * Nothing is drawn into the canvas view; the library renders the remote user's video there.
     */
    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return 0;
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    public int removePublishStreamUrl(String url) {
        return 0;
    }
}
