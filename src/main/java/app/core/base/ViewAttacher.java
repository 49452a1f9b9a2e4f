/*
 * Component contract for attaching an Android view within a given context.
 */
package app.core.base;

import android.content.Context;
import android.view.View;

public abstract class ViewAttacher extends ComponentBase {
    public abstract void attachView(Context context, View view);
}
