/*
 * Lists permission items, each with an icon, title and description, in a fixed-width dialog that
 * outside taps do not close. Callers pass items through addPermissions and a listener through
 * setPermissionListener before showing. convertView inflates one row per item and hands the sure
 * and cancel buttons to listener objects that hold this instance.
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.permission.PermissionItem;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PermissionDescDialog extends BaseNiceDialog {

    /**
     * Items are copied into this list rather than replacing it, so later changes to the caller's
     * list do not affect the rows.
     */
    private List<PermissionItem> permissionList = new ArrayList<>();

    public static PermissionDescDialog get(){
        return new PermissionDescDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setWidth(320);
        setOutCancel(false);
        // An empty list dismisses the dialog during creation, before any row is built.
        if (permissionList.size() == 0){
            dismiss();
        }
    }

    public PermissionDescDialog addPermissions(List<PermissionItem> permissionList){
        // Clearing before addAll means a second call replaces the earlier items instead of
        // appending to them.
        this.permissionList.clear();
        this.permissionList.addAll(permissionList);
        return this;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_permission_desc;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        LinearLayout llContainer = holder.getView(R.id.ll_permission_container);
        for (PermissionItem item : permissionList){
            // Inflated with no parent, so the row's root layout params are not applied before
            // addView.
            View vItem = LayoutInflater.from(getContext()).inflate(R.layout.view_item_permission, null);
            ImageView ivIcon = vItem.findViewById(R.id.iv_icon);
            TextView tvPermissionTitle = vItem.findViewById(R.id.tv_permission_name);
            TextView tvDescription = vItem.findViewById(R.id.tv_desc);
            ivIcon.setImageDrawable(ContextCompat.getDrawable(getContext(),item.getIconRes()));
            tvPermissionTitle.setText(item.getTitle());
            tvDescription.setText(item.getDescription());
            llContainer.addView(vItem);
        }
        holder.getView(R.id.tv_sure).setOnClickListener(new PermissionDescSureClickListener(this));
        holder.getView(R.id.tv_cancel).setOnClickListener(new PermissionDescCancelListener(this));
    }

    public interface onPermissionListener{
        /**
         * 确认
         */
        void onSure();

        /**
         * 取消
         */
        void onCancel();
    }

    onPermissionListener mListener ;

    public PermissionDescDialog setPermissionListener(onPermissionListener mListener){
        this.mListener = mListener;
        return this;
    }

}
