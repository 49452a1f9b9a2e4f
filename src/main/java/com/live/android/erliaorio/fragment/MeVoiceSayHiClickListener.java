package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the voice greeting row to MeFragment.onViewClicked. Rapid repeat taps are
 * dropped by DebouncingOnClickListener before reaching it.
 */
class MeVoiceSayHiClickListener extends DebouncingOnClickListener {
   final MeFragment_ViewBinding binding;
   final MeFragment fragment;

   MeVoiceSayHiClickListener(MeFragment_ViewBinding binding, MeFragment fragment) {
      this.binding = binding;
      this.fragment = fragment;
   }

   @Override
   public void doClick(View view) {
      this.fragment.onViewClicked(view);
   }
}
