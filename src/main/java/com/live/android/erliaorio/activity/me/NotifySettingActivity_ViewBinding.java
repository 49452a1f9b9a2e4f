/*
 * Assigns NotifySettingActivity's four view fields from the layout by id and clears them on
 * unbind. No click listeners are set here; the back button is wired in onBaseReady instead. Each
 * lookup throws if its id is missing or belongs to another view type, and a second unbind throws
 * IllegalStateException.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.SlideSwitch;
import com.live.android.yy.R;

public class NotifySettingActivity_ViewBinding implements Unbinder {
    private NotifySettingActivity target;

    public NotifySettingActivity_ViewBinding(NotifySettingActivity target, View source) {
        this.target = target;
        target.leftImg = (ImageButton) Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageButton.class);
        target.titleTv = (TextView) Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.voice_ss = (SlideSwitch) Utils.findRequiredViewAsType(source, R.id.voice_ss, "field 'voice_ss'", SlideSwitch.class);
        target.vibrate_ss = (SlideSwitch) Utils.findRequiredViewAsType(source, R.id.vibrate_ss, "field 'vibrate_ss'", SlideSwitch.class);
    }

    @Override
    public void unbind() {
        NotifySettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeat unbind hits the null check above.
        this.target = null;
        target.leftImg = null;
        target.titleTv = null;
        target.voice_ss = null;
        target.vibrate_ss = null;
    }
}
