/*
 * Click handler bound to one tab index; each tap asks the beauty control view to switch to that
 * tab through showTab.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

class BeautyTabClickListener implements View.OnClickListener {

        final BeautyControlView beautyView;
        final int tabIndex;

        BeautyTabClickListener(BeautyControlView beautyView, int tabIndex) {
            this.beautyView = beautyView;
            this.tabIndex = tabIndex;
        }

        @Override
        public void onClick(View view) {
            beautyView.showTab(this.tabIndex);
        }
    }
