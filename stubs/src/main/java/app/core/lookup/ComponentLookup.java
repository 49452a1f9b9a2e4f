package app.core.lookup;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.core.base.ComponentInfo;
import app.core.util.LogUtil;

/**
 * Stand-in for the bio framework's component lookup (ZOLOZ / Alipay face SDK). A component is
 * registered as manifest meta-data of the application: the name is the component's class name,
 * the value the implementing class.
 */
public class ComponentLookup {
    /**
     * Returns null when nothing is registered under the name or the class cannot be loaded.
     */
    public static ComponentInfo lookup(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String className = appInfo.metaData != null ? appInfo.metaData.getString(name) : null;
            if (className == null) {
                return null;
            }
            ComponentInfo componentInfo = new ComponentInfo();
            componentInfo.setClassName(className);
            componentInfo.setComponentClass(Class.forName(className));
            return componentInfo;
        } catch (Exception e) {
            LogUtil.warn(e);
            return null;
        }
    }
}
