/*
 * A dialog convert hook whose convertView does nothing, so the layout it is attached to is shown
 * with no views bound.
 */
package com.live.android.erliaorio.activity.message;

import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

class ChatBlankDialogConvertListener extends ViewConvertListener {
   @Override
   protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
   }
}
