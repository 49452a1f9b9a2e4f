/*
 * Forwards clicks on views bound by MessageFragment_ViewBinding to the fragment's onViewClicked,
 * passing the clicked view along. Repeated clicks are debounced by the base class.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MessageViewClickAction extends DebouncingOnClickListener {
      final MessageFragment_ViewBinding binding;
      final MessageFragment fragment;

      MessageViewClickAction(MessageFragment_ViewBinding messageFragment_ViewBinding, MessageFragment messageFragment) {
         this.binding = messageFragment_ViewBinding;
         this.fragment = messageFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClicked(view);
      }
   }
