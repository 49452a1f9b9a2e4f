/*
 * Registry of two name-keyed lookups, one for plugins and one for entries. Both maps are created
 * in onInit, so init must run before either find method.
 */
package app.core.base;

import app.core.entry.RegistryEntry;

import java.util.HashMap;

public class ComponentRegistry extends ComponentBase {
    private HashMap<String, Plugin> pluginsByName;
    private HashMap<String, RegistryEntry> componentsByName;

    /**
     * Returns null for a name that has no entry.
     */
    public Plugin findComponent(String name) {
        return pluginsByName.get(name);
    }

    @Override
    public void onInit(ContextHolder contextHolder) {
        super.onInit(contextHolder);

        pluginsByName = new HashMap<String, Plugin>();
        componentsByName = new HashMap<String, RegistryEntry>();
    }

    public RegistryEntry findNamedComponent(String name){
        return componentsByName.get(name);
    }
}
