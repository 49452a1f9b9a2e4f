/*
 * Forwards clicks on views bound by HomeFragment_ViewBinding to the fragment's onViewClicked.
 * Repeated clicks are debounced by the base class.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeViewClickListener extends DebouncingOnClickListener {
      final HomeFragment_ViewBinding binding;
      final HomeFragment fragment;

      HomeViewClickListener(HomeFragment_ViewBinding binding, HomeFragment homeFragment) {
         this.binding = binding;
         this.fragment = homeFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClicked(view);
      }
   }
