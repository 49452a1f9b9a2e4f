/*
 * Forwards clicks on views bound by ConversationFragment_ViewBinding to the fragment's
 * onViewClicked, passing the clicked view along. DebouncingOnClickListener drops a click that
 * arrives before the previous one has been handled.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConversationActionClickListener extends DebouncingOnClickListener {
      final ConversationFragment_ViewBinding binding;
      final ConversationFragment fragment;

      ConversationActionClickListener(ConversationFragment_ViewBinding binding, ConversationFragment conversationFragment) {
         this.binding = binding;
         this.fragment = conversationFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClicked(view);
      }
   }
