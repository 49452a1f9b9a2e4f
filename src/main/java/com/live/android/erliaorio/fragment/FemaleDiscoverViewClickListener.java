/*
 * Forwards clicks on views bound by FemaleDiscoverFragment_ViewBinding to the fragment's
 * onViewClick, passing the clicked view along. Repeated clicks are debounced by the base class.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FemaleDiscoverViewClickListener extends DebouncingOnClickListener {
      final FemaleDiscoverFragment_ViewBinding binding;
      final FemaleDiscoverFragment fragment;

      FemaleDiscoverViewClickListener(FemaleDiscoverFragment_ViewBinding binding, FemaleDiscoverFragment femaleDiscoverFragment) {
         this.binding = binding;
         this.fragment = femaleDiscoverFragment;
      }

      @Override
      public void doClick(View view) {
         this.fragment.onViewClick(view);
      }
   }
