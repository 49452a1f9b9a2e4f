/*
 * ConversationFragment_ViewBinding sets this on the visitor row, and the view passed on keeps its
 * id, so onViewClicked's switch takes the visitor branch: it zeroes the stored unread count and
 * opens the visitor screen.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Routes clicks to ConversationFragment.onViewClicked. Debouncing means rapid taps run only once.
 */
class ConversationVisitorClickListener extends DebouncingOnClickListener {
      final ConversationFragment_ViewBinding binding;
      final ConversationFragment fragment;

      ConversationVisitorClickListener(ConversationFragment_ViewBinding binding, ConversationFragment conversationFragment) {
         this.binding = binding;
         this.fragment = conversationFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClicked(view);
      }
   }
