/*
 * Builds the MaleDailyDialog's pager from a 2056 result list: a null or empty list gives a job
 * page with the sign-in icon hidden, and otherwise a sign-in page followed by a job page. Both job
 * pages get a listener that dismisses the dialog. Other codes and all errors are ignored.
 */
package com.live.android.erliaorio.widget.dialog;

import android.view.View;

import com.live.android.erliaorio.fragment.daily.MaleDailyJobFragment;
import com.live.android.erliaorio.fragment.daily.MaleSignInFragment;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;

import java.util.List;

class MaleDailyDialogPagerCallback extends CallbackDispatcher {
    final MaleDailyDialog dialog;

    MaleDailyDialogPagerCallback(MaleDailyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(int code, Object data,Result result) {
        if (code == 2056) {
            List list = (List) data;
            // A null list and an empty list take the same path.
            if (list == null || list.size() <= 0) {
                MaleDailyJobFragment jobFragment = new MaleDailyJobFragment();
                jobFragment.setDismissListener(new MaleDailyDialogJobPageDismissListener(MaleDailyDialogPagerCallback.this));
                dialog.mPagerAdapter.addFragment(jobFragment);
                dialog.mPager.setAdapter(dialog.mPagerAdapter);
                dialog.ivSignIn.setVisibility(View.GONE);
                // Count is 2 after one addFragment only if the adapter already held a page, so the
                // position is reset to 0 and the views refreshed.
                if (dialog.mPagerAdapter.getCount() == 2) {
                    dialog.mPagerAdapter.setCurrentPosition(0);
                    dialog.mPagerAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            // These levels match what MaleDailyDialogPageChangeListener sets for page 0, so the
            // icons start in the sign-in state.
            dialog.ivDailyJob.setImageLevel(1);
            dialog.ivSignIn.setImageLevel(2);
            MaleSignInFragment maleSignInFragment = new MaleSignInFragment();
            dialog.mPagerAdapter.addFragment(maleSignInFragment);
            MaleDailyJobFragment jobFragment = new MaleDailyJobFragment();
            jobFragment.setDismissListener(new MaleDailyDialogSignInPageDismissListener(MaleDailyDialogPagerCallback.this));
            dialog.ivSignIn.setVisibility(View.VISIBLE);
            dialog.mPagerAdapter.addFragment(jobFragment);
            // Sign-in was added before the job page, so page 0 is sign-in and page 1 is the job
            // page, matching the icon levels above.
            dialog.mPagerAdapter.notifyDataSetChanged();
            dialog.mPager.setAdapter(dialog.mPagerAdapter);
        }
    }

    /**
     * Errors are ignored, so this callback adds no pages on failure.
     */
    @Override
    public void onError(int code, String str,int CODE) {

    }
}
