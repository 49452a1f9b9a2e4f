/*
 * Connects the name and status text views of a greeting list item holder to the views in the
 * inflated item layout, and nulls them again when unbind is called.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class TextGreetFragment$TextGreetAdapter$TextGreetViewHolder_ViewBinding implements Unbinder {
   private TextGreetFragment.TextGreetAdapter.TextGreetViewHolder target;

   /**
    * Each lookup throws when the id is missing from the item layout or the view is not a TextView.
    */
   public TextGreetFragment$TextGreetAdapter$TextGreetViewHolder_ViewBinding(TextGreetFragment.TextGreetAdapter.TextGreetViewHolder target, View source) {
      this.target = target;
      target.tvGreetName = Utils.findRequiredViewAsType(source, R.id.tv_text_greet_name, "field 'tvGreetName'", TextView.class);
      target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
   }

   @Override
   public void unbind() {
      TextGreetFragment.TextGreetAdapter.TextGreetViewHolder target = this.target;
      if (target != null) {
         this.target = null;
         target.tvGreetName = null;
         target.tvStatus = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
