package com.live.android.erliaorio;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.live.android.erliaorio.db.AppConfigSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: points the app at the stand-in server through its own
 * request_url setting (and the upload SDK's hosts through the JVM's HTTP proxy setting), launches activities as the system would (the launcher's, then each one the
 * app starts), runs the main looper, and reads what is on screen.
 */
public class AppHost {
    public final StandInServer server;
    public final Application app;
    /** The activities started, bottom to top, with the lifecycle state the host gave each. */
    private final List<Entry> stack = new ArrayList<>();
    private final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new ArrayList<>();

    private enum State { RESUMED, PAUSED, STOPPED, DESTROYED }

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        /** The activity that started this one, and the intent it used (for its result). */
        final Entry caller;
        final Intent request;
        State state = State.RESUMED;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent request) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
        }

        Activity activity() {
            return controller.get();
        }
    }

    public AppHost(StandInServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
        AppConfigSharedPreferences.setAppInfoString(app, "request_url", server.getBaseUrl());
        // The Qiniu upload SDK names its own upload hosts; the JVM's HTTP proxy setting sends
        // them to the stand-in server, which takes the form uploads at its root.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(server.getBaseUrl()).getPort()));
        // The Paho MQTT service the manifest declares, bound when the app's MQTT client asks.
        org.eclipse.paho.android.service.MqttService mqtt = startService(org.eclipse.paho.android.service.MqttService.class, new Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, org.eclipse.paho.android.service.MqttService.class), mqtt.onBind(new Intent()));
        // The device plays any sound the app opens (ringtones, voice messages) for 3 s.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /**
     * The app as a returning user finds it: a session of the given account on the server, kept in
     * the app's own user store as a login leaves it.
     */
    public AppHost signedIn(User user) {
        server.store().startSession(user);
        com.live.android.erliaorio.db.UserInfoSharedPreference.saveUserInfoLong(app, "uid", user.uid);
        com.live.android.erliaorio.db.UserInfoSharedPreference.saveUserInfoString(app, "loginKey", user.loginKey);
        return this;
    }

    /** Starts the launcher activity of the manifest. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /**
     * Starts the activity an explicit intent names, as the system would: the activity in front is
     * paused, the new one created and resumed, and the one below stopped unless the new one is
     * translucent.
     */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        Entry below = top();
        if (below != null && below.state == State.RESUMED) {
            below.controller.pause();
            below.state = State.PAUSED;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Entry entry = new Entry(Robolectric.buildActivity(type, intent).setup(), below, intent);
            stack.add(entry);
            if (below != null && below.state == State.PAUSED && !translucent(entry.activity())) {
                below.controller.stop();
                below.state = State.STOPPED;
            }
            return entry.activity();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean translucent(Activity activity) {
        android.content.res.TypedArray values = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        try {
            return values.getBoolean(0, false);
        } finally {
            values.recycle();
        }
    }

    /** The activity of the given type started last, closed since or not; null when none was. */
    public <T extends Activity> T last(Class<T> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (type.isInstance(stack.get(i).activity())) {
                return type.cast(stack.get(i).activity());
            }
        }
        return null;
    }

    /** The top-most activity the host has not destroyed. */
    private Entry top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).state != State.DESTROYED) {
                return stack.get(i);
            }
        }
        return null;
    }

    /**
     * The user goes to another app (e.g. one the app handed over to, which is not installed here)
     * and comes back: the activity in front is paused and stopped, then restarted and resumed.
     */
    public void leaveAndReturn() throws InterruptedException {
        Entry top = top();
        if (top != null && top.state == State.RESUMED) {
            top.controller.pause().stop();
            top.state = State.STOPPED;
        }
        run(Duration.ofMillis(300));
    }

    /** Creates and starts a service, as the system does for startService. */
    private <T extends android.app.Service> T startService(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ServiceController<T> controller = Robolectric.buildService(type, intent).create();
        services.add(controller);
        controller.startCommand(0, services.size());
        return controller.get();
    }

    /**
     * Runs the main looper for the given time, letting replies from the server arrive; starts each
     * activity and service the app asks for, destroys the activities that finished and resumes the
     * one that comes back to the front. Returns the activity in front.
     */
    @SuppressWarnings("unchecked")
    public Activity run(Duration time) throws InterruptedException {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    // An implicit intent goes to the app's own activity whose filter takes it
                    // (e.g. the IM's rong:// conversation link); other apps are not installed.
                    android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(next, 0);
                    if (target == null || !app.getPackageName().equals(target.activityInfo.packageName)) {
                        continue;
                    }
                    next = new Intent(next).setClassName(app, target.activityInfo.name);
                }
                start(next);
            }
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (next.getComponent() != null) {
                    try {
                        startService((Class<? extends android.app.Service>) Class.forName(next.getComponent().getClassName()), next);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            settle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        return front();
    }

    /**
     * Destroys the activities that finished, hands each one's result to the activity that started
     * it for one, and resumes the one now in front.
     */
    private void settle() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            if (entry.state != State.DESTROYED && entry.activity().isFinishing()) {
                destroy(entry);
                if (entry.caller != null && entry.caller.state != State.DESTROYED
                        && startedForResult(entry.caller.activity(), entry.request)) {
                    org.robolectric.shadows.ShadowActivity finished = shadowOf(entry.activity());
                    shadowOf(entry.caller.activity()).receiveResult(entry.request, finished.getResultCode(), finished.getResultIntent());
                }
            }
        }
        Entry top = top();
        if (top != null && top.state == State.STOPPED) {
            top.controller.restart().resume();
            top.state = State.RESUMED;
        } else if (top != null && top.state == State.PAUSED) {
            top.controller.resume();
            top.state = State.RESUMED;
        }
    }

    /** Whether the intent was started with startActivityForResult (and its result not yet handed back). */
    private static boolean startedForResult(Activity caller, Intent request) {
        try {
            Object instrumentation = org.robolectric.shadow.api.Shadow.extract(
                    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
            java.lang.reflect.Field field = instrumentation.getClass().getDeclaredField("intentRequestCodeMap");
            field.setAccessible(true);
            return ((java.util.Map<?, ?>) field.get(instrumentation)).containsKey(new Intent.FilterComparison(request));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void destroy(Entry entry) {
        if (entry.state == State.RESUMED) {
            entry.controller.pause();
        }
        if (entry.state == State.RESUMED || entry.state == State.PAUSED) {
            entry.controller.stop();
        }
        entry.controller.destroy();
        entry.state = State.DESTROYED;
    }

    /**
     * Ends the app as its process would end at the close of a test: every activity and service
     * is destroyed, and the MQTT connection the app keeps for the process closes.
     */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).state != State.DESTROYED) {
                destroy(stack.get(i));
            }
        }
        for (int i = services.size() - 1; i >= 0; i--) {
            services.get(i).destroy();
        }
        services.clear();
        com.live.android.erliaorio.mqtt.managers.MqttManager.getInstance().disconnect();
        // What the process keeps in memory ends with it: the device parameters the app cached and
        // the user id the crash reporter was given.
        com.live.android.erliaorio.support.DeviceParams.clearCache();
        com.tencent.bugly.crashreport.CrashReport.setUserId(null);
    }

    /** Runs the main looper until the condition holds, at most for the given time; returns whether it held. */
    public boolean runUntil(java.util.function.BooleanSupplier condition, Duration max) throws InterruptedException {
        long end = System.currentTimeMillis() + max.toMillis();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            run(Duration.ofMillis(100));
        }
        return true;
    }

    /** Runs until an activity of the given type is in front; fails the test if none comes. */
    public <T extends Activity> T await(Class<T> type, Duration max) throws InterruptedException {
        if (!runUntil(() -> type.isInstance(front()), max)) {
            throw new AssertionError("expected " + type.getSimpleName() + " in front, found "
                    + (front() == null ? "none" : front().getClass().getSimpleName() + " " + texts(front())));
        }
        return type.cast(front());
    }

    /** The view with the given id on screen: in the front activity's top-most window that has it. */
    public View view(int id) {
        List<View> windows = windows(front());
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no view " + app.getResources().getResourceEntryName(id) + " on " + front().getClass().getSimpleName());
    }

    /** Taps the view with the given id on screen, then lets the app react. */
    public void click(int id) throws InterruptedException {
        View view = view(id);
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a tap on " + app.getResources().getResourceEntryName(id));
        }
        run(Duration.ofMillis(300));
    }

    /** Types text into the field with the given id. */
    public void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** Taps a view the user can see, by its id. */
    public void tap(int id) throws InterruptedException {
        if (!view(id).isShown()) {
            throw new AssertionError(app.getResources().getResourceEntryName(id) + " is not shown");
        }
        click(id);
    }

    /** The text of the TextView with the given id on screen. */
    public String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Whether a visible TextView on screen shows exactly the text. */
    public boolean onScreen(String text) {
        return front() != null && texts(front()).contains(text);
    }

    /** The TextView on screen (any window of the front activity, the top-most first) showing exactly text, or null. */
    public TextView textView(String text) {
        List<View> windows = windows(front());
        for (int i = windows.size() - 1; i >= 0; i--) {
            TextView found = find(windows.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text on screen: the view showing it or its nearest ancestor that takes taps. */
    public void tapText(String text) throws InterruptedException {
        View view = textView(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + front().getClass().getSimpleName() + " " + texts(front()));
        }
        while (!view.hasOnClickListeners()) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("nothing takes a tap on \"" + text + "\"");
            }
            view = (View) view.getParent();
        }
        if (!view.performClick()) {
            throw new AssertionError("nothing takes a tap on " + view);
        }
        run(Duration.ofMillis(300));
    }

    /** Makes another app count as installed on the device. */
    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A JSON request to the stand-in server from outside the app (another phone); its JSON reply. */
    public JSONObject post(String path, JSONObject params) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection(Proxy.NO_PROXY);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A request of the user's app to the server's endpoint, with the user's session (started if the user has none). */
    public JSONObject post(User user, String path, JSONObject params) throws IOException, JSONException {
        synchronized (server.store()) {
            if (user.loginKey.isEmpty()) {
                server.store().startSession(user);
            }
            params.put("uid", user.uid).put("loginKey", user.loginKey);
        }
        return post(path, params);
    }

    /** The most recently started activity that is not finishing. */
    public Activity front() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).activity();
            if (stack.get(i).state != State.DESTROYED && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The texts of the visible TextViews on screen, in layout order: the activity's window, then
     * each window shown above it (dialogs, pop-ups).
     */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View root : windows(activity)) {
            collect(root, out);
        }
        return out;
    }

    /** The activity's window first, then the other shown windows it owns (dialogs, pop-ups). */
    public static List<View> windows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        out.add(decor);
        try {
            Class<?> type = Class.forName("android.view.WindowManagerGlobal");
            java.lang.reflect.Field field = type.getDeclaredField("mViews");
            field.setAccessible(true);
            List<?> views = (List<?>) field.get(type.getMethod("getInstance").invoke(null));
            for (Object view : views) {
                if (view != decor && ((View) view).isShown() && owner(((View) view).getContext()) == activity) {
                    out.add((View) view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static Activity owner(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Adds the texts of the visible TextViews in the view's tree, in layout order. */
    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window, and the windows shown above it centred on it, into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows(activity)) {
            int save = canvas.save();
            if (window != root) {
                canvas.drawARGB(96, 0, 0, 0);
                canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            }
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
