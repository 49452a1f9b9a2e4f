/*
 * Connects TextGreetFragment's recycler view and add-greeting row to their views, puts a click
 * listener on the row, and undoes both in unbind.
 */
package com.live.android.erliaorio.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.live.android.yy.R;

public class TextGreetFragment_ViewBinding implements Unbinder {
   private TextGreetFragment target;
   /**
    * Kept so that unbind can remove the click listener from the row.
    */
   private View llAddTextGreetView;

   public TextGreetFragment_ViewBinding(TextGreetFragment target, View source) {
      this.target = target;
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
      // The same view is looked up once and then cast, so the field and the click listener share
      // it.
      View view = Utils.findRequiredView(source, R.id.ll_text_greet, "field 'llAddTextGreet' and method 'onViewClick'");
      target.llAddTextGreet = Utils.castView(view, R.id.ll_text_greet, "field 'llAddTextGreet'", LinearLayout.class);
      this.llAddTextGreetView = view;
      view.setOnClickListener(new TextGreetViewClickListener(this, target));
   }

   @Override
   public void unbind() {
      TextGreetFragment target = this.target;
      if (target != null) {
         this.target = null;
         target.recyclerView = null;
         target.llAddTextGreet = null;
         this.llAddTextGreetView.setOnClickListener(null);
         this.llAddTextGreetView = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
