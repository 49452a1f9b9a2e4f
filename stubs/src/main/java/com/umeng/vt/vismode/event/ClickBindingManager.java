package com.umeng.vt.vismode.event;

import android.app.Activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Umeng visual-tracking click manager (com.umeng.vt.vismode.event): keeps the
 * bindings per page and which pages are bound; clicks are not reported, as there is no Umeng
 * service here.
 */
public class ClickBindingManager {
    private final Map<String, List<EventBinding>> bindings = new HashMap<String, List<EventBinding>>();
    private final Set<String> boundPages = new HashSet<String>();

    public synchronized void register(Map<String, List<EventBinding>> pageBindings) {
        bindings.putAll(pageBindings);
    }

    public synchronized boolean hasBindingsFor(String pageName) {
        return bindings.containsKey(pageName);
    }

    public synchronized void clearBindings() {
        bindings.clear();
    }

    public synchronized void bindActivity(Activity activity) {
        String pageName = activity.getClass().getCanonicalName();
        if (bindings.containsKey(pageName)) {
            boundPages.add(pageName);
        }
    }

    public synchronized void unbindActivity(Activity activity) {
        boundPages.remove(activity.getClass().getCanonicalName());
    }
}
