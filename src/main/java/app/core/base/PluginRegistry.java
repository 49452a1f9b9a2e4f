/*
 * Marker-typed holder of three lists: timestamps, descriptors and plugins. Copy-on-write lists let
 * readers iterate without locks, while each write copies the array.
 */
package app.core.base;

import android.content.Context;

import new_.do_.do_.do_.marker.Marker;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginRegistry implements Marker {
    @Deprecated
    List<Long> timestamps = new CopyOnWriteArrayList<Long>();
    List<ComponentInfo> componentInfos = new CopyOnWriteArrayList<ComponentInfo>();
    List<Plugin> listeners = new CopyOnWriteArrayList<Plugin>();

    /**
     * Returns null here.
     */
    public String getLabel(Context context){
        return null;
    }
}
