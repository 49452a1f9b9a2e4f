/*
 * Forwards clicks on views bound by MessageFragment_ViewBinding to the fragment's onViewClicked.
 * Repeated clicks are debounced by the base class.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageViewClickListener extends DebouncingOnClickListener {
      final MessageFragment_ViewBinding binding;
      final MessageFragment fragment;

      MessageViewClickListener(MessageFragment_ViewBinding binding, MessageFragment messageFragment) {
         this.binding = binding;
         this.fragment = messageFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClicked(view);
      }
   }
