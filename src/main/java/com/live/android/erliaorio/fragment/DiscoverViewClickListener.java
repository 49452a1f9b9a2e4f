/*
 * Forwards clicks on views bound by DiscoverFragment_ViewBinding to the fragment's onViewClicked.
 * Repeated clicks are debounced by the base class.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DiscoverViewClickListener extends DebouncingOnClickListener {
      final DiscoverFragment_ViewBinding binding;
      final DiscoverFragment fragment;

      DiscoverViewClickListener(DiscoverFragment_ViewBinding binding, DiscoverFragment discoverFragment) {
         this.binding = binding;
         this.fragment = discoverFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClicked(view);
      }
   }
