package com.umeng.vt.vismode.event;

import android.content.Context;

import com.umeng.vt.vismode.ids.provider.AppIdentityProvider;

import org.json.JSONObject;

/**
 * Stand-in for the Umeng visual-tracking binding factory (com.umeng.vt.vismode.event): makes a
 * binding from one configured entry and records it in the registry.
 */
public class BindingFactory {
    private final Context context;
    private final AppIdentityProvider identityProvider;

    public BindingFactory(Context context, AppIdentityProvider identityProvider) {
        this.context = context;
        this.identityProvider = identityProvider;
    }

    public EventBinding createBinding(JSONObject config, EventBindingRegistry registry) {
        if (config == null) {
            return null;
        }
        EventBinding binding = new EventBinding(config);
        synchronized (registry) {
            registry.bindings.add(binding);
        }
        return binding;
    }
}
