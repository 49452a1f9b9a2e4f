/*
 * Butter Knife binding for CircleContentActivity. The constructor finds each view in the given
 * root, stores it in the activity's fields, and hooks the tag text and back image to listeners
 * that lead to onViewClick. unbind clears those fields and listeners and may run once only; a
 * second call throws IllegalStateException. A required lookup fails when its id is missing, naming
 * the quoted field or method in the error.
 */
package com.live.android.erliaorio.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleContentActivity_ViewBinding implements Unbinder {
    private CircleContentActivity target;

    /**
     * Kept so unbind can remove the listeners it set; the activity has no field for the back
     * image.
     */
    private View tagClickView;
    private View leftImgClickView;

    public CircleContentActivity_ViewBinding(CircleContentActivity obj, View view) {
        this.target = obj;
        obj.tvTitle = Utils.findRequiredViewAsType(view, R.id.title_tv, "field 'tvTitle'", TextView.class);
        obj.civAvatar = Utils.findRequiredViewAsType(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        obj.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUserName'", TextView.class);
        obj.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // tv_tag is both a field and a click target, so it is found as a plain View first and then
        // cast to TextView.
        View tagView = Utils.findRequiredView(view, R.id.tv_tag, "field 'tvTag' and method 'onViewClick'");
        obj.tvTag = Utils.castView(tagView, R.id.tv_tag, "field 'tvTag'", TextView.class);
        tagClickView = tagView;
        tagView.setOnClickListener(new CircleContentViewClickListener(this, obj));
        obj.tvContent = Utils.findRequiredViewAsType(view, com.live.android.yy.R.id.tv_content, "field 'tvContent'", TextView.class);
        obj.nineGridImageView = Utils.findRequiredViewAsType(view, R.id.ngl_images, "field 'nineGridImageView'", NineGridImageView.class);
        View leftView = Utils.findRequiredView(view, R.id.left_img, "method 'onViewClick'");
        leftImgClickView = leftView;
        leftView.setOnClickListener(new CircleContentBindingClickListener(this, obj));
    }

    @Override
    public void unbind() {
        CircleContentActivity obj = this.target;
        // A null target means unbind already ran.
        if (obj == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            obj.tvTitle = null;
            obj.civAvatar = null;
            obj.tvUserName = null;
            obj.tvTime = null;
            obj.tvTag = null;
            obj.tvContent = null;
            obj.nineGridImageView = null;
            tagClickView.setOnClickListener((View.OnClickListener) null);
            tagClickView = null;
            leftImgClickView.setOnClickListener((View.OnClickListener) null);
            leftImgClickView = null;
        }
    }
}
