/*
 * Connects BeautySettingActivity to its layout by filling the surface view and beauty control
 * fields and giving the close and save views their own click listener objects. It keeps those two
 * views so unbind can detach the listeners and clear the fields.
 */
package com.live.android.erliaorio.activity.me.work;

import android.opengl.GLSurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.BeautyControlView;
import com.live.android.yy.R;

public class BeautySettingActivity_ViewBinding implements Unbinder {
    private BeautySettingActivity target;

    private View viewCloseImg;
    private View viewSaveBtn;

    public BeautySettingActivity_ViewBinding(final BeautySettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.localSurfaceView = Utils.findRequiredViewAsType(source, R.id.local_surface_view, "field 'localSurfaceView'", GLSurfaceView.class);
        target.beautyControlView = Utils.findRequiredViewAsType(source, R.id.beauty_control_view, "field 'beautyControlView'", BeautyControlView.class);

        view = Utils.findRequiredView(source, R.id.close_img, "method 'onViewClicked'");
        viewCloseImg = view;
        view.setOnClickListener(new BeautySettingClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClicked'");
        viewSaveBtn = view;
        view.setOnClickListener(new BeautySettingSaveClickListener(this, target));
    }

    @Override
    public void unbind() {
        BeautySettingActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.localSurfaceView = null;
        target.beautyControlView = null;

        viewCloseImg.setOnClickListener(null);
        viewCloseImg = null;
        viewSaveBtn.setOnClickListener(null);
        viewSaveBtn = null;
    }
}
