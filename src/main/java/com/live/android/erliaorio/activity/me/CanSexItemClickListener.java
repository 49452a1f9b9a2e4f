/*
 * Handles a pick in the activity's list dialog. It closes the dialog and reads the clicked row's
 * String tag as the new "canSex" value. It sends that value through saveUserInfoRequest, then
 * copies it into userBaseInfo and isDateTv.
 */
package com.live.android.erliaorio.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.live.android.yy.R;

import java.util.HashMap;

class CanSexItemClickListener implements AdapterView.OnItemClickListener {
  final UserInfoEditActivity activity;

  CanSexItemClickListener(UserInfoEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.listDialog.dismiss();
    String textName = (String) view.getTag(R.string.app_name);
    HashMap<String, Object> params = new HashMap<>();
    params.put("canSex", textName);
    activity.saveUserInfoRequest(params);
    activity.userBaseInfo.setCanSex(textName);
    activity.isDateTv.setText(textName);
  }
}
