/*
 * Mutable descriptor of one component: its class, its class name and its flags.
 * ContextHolder.instantiate reads only the class, and returns null while it is still at its null
 * default.
 */
package app.core.base;

import java.util.HashMap;
import java.util.Map;

public class ComponentInfo {
    Class<?> componentClass = null;
    String className = "";
    boolean singleton = false;
    boolean cached = false;
    protected Map<String, String> extras = new HashMap<String, String>();

    public Class<?> getComponentClass() {
        return this.componentClass;
    }

    public String getClassName() {
        return this.className;
    }

    public void setComponentClass(Class<?> cls) {
        this.componentClass = cls;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setSingleton(boolean singleton) {
        this.singleton = singleton;
    }
}
