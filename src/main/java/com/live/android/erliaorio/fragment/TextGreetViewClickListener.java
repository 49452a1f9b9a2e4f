/*
 * Forwards clicks on views bound by TextGreetFragment_ViewBinding to the fragment's onViewClick.
 * Repeated clicks are debounced by the base class.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TextGreetViewClickListener extends DebouncingOnClickListener {
      final TextGreetFragment_ViewBinding binding;
      final TextGreetFragment fragment;

      TextGreetViewClickListener(TextGreetFragment_ViewBinding binding, TextGreetFragment textGreetFragment) {
         this.binding = binding;
         this.fragment = textGreetFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClick(view);
      }
   }
