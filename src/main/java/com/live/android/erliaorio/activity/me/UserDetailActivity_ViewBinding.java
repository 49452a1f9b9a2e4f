/*
 * Wires a UserDetailActivity to the views of its inflated layout, and later undoes that wiring.
 * The constructor looks up each view by resource id under the given root, casts it to the field's
 * declared type and stores it on the activity. Seven of those views also get a debounced click
 * listener that forwards to the activity's single onViewClicked(View). unbind() may be called only
 * once: it nulls every activity field, detaches the seven listeners, and throws if the bindings
 * were already cleared.
 */
package com.live.android.erliaorio.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.live.android.erliaorio.widget.AutoViewPager;
import com.live.android.erliaorio.widget.MySwipeRefreshLayout;
import com.live.android.erliaorio.widget.ScrollViewExt;
import com.live.android.erliaorio.widget.UserInfoBottomView;
import com.live.android.yy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings. unbind() sets it to null, which is how a second
     * unbind() call is detected.
     */
    private UserDetailActivity target;
    /**
     * These seven fields hold the clickable views a second time, next to the activity's own
     * fields. unbind() can then still detach their listeners after it has nulled the activity's
     * fields.
     */
    private View viewBackImg;
    private View viewFollowImg;
    private View viewBackBlackImg;
    private View viewMoreImg;
    private View viewMoreBlackImg;
    private View viewMoreTv;
    private View viewFlVoice;

    /**
     * The view must be a root that contains every id below. findRequiredViewAsType throws an
     * IllegalStateException naming the quoted field if an id is missing, and also fails if the
     * found view is not the requested class. So a layout change that drops or retypes any of these
     * ids fails here during binding, not later as a null.
     */
    public UserDetailActivity_ViewBinding(final UserDetailActivity userDetailActivity, View view) {
        this.target = userDetailActivity;
        userDetailActivity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_fresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
        userDetailActivity.scrollImage = Utils.findRequiredViewAsType(view, R.id.scroll_image, "field 'scrollImage'", AutoViewPager.class);
        userDetailActivity.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        userDetailActivity.genderAgeFl = Utils.findRequiredViewAsType(view, R.id.gender_age_fl, "field 'genderAgeFl'", FrameLayout.class);
        userDetailActivity.genderAgeImg = Utils.findRequiredViewAsType(view, R.id.gender_age_img, "field 'genderAgeImg'", ImageView.class);
        userDetailActivity.genderAgeTv = Utils.findRequiredViewAsType(view, R.id.gender_age_tv, "field 'genderAgeTv'", TextView.class);
        userDetailActivity.statusImg = Utils.findRequiredViewAsType(view, R.id.status_img, "field 'statusImg'", ImageView.class);
        userDetailActivity.aboutTv = Utils.findRequiredViewAsType(view, R.id.about_tv, "field 'aboutTv'", TextView.class);
        // A clickable view is bound in two steps. findRequiredView fetches the untyped view, and
        // its description names both the field and the handler for the error message. castView
        // then narrows it for the activity field, while the raw View is kept for unbind().
        View followImgView = Utils.findRequiredView(view, R.id.follow_img, "field 'followImg' and method 'onViewClicked'");
        userDetailActivity.followImg = Utils.castView(followImgView, R.id.follow_img, "field 'followImg'", ImageView.class);
        this.viewFollowImg = followImgView;
        // DebouncingOnClickListener ignores further clicks that arrive before the current one has
        // been dispatched. A quick double tap therefore reaches onViewClicked once.
        followImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All seven listeners call the same onViewClicked with the clicked view. The
                // activity has to tell follow, more, back, back-black, more-black, the more text
                // and the voice frame apart by that view argument.
                userDetailActivity.onViewClicked(view);
            }
        });
        userDetailActivity.priceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'priceTv'", TextView.class);
        userDetailActivity.priceDecTv = Utils.findRequiredViewAsType(view, R.id.price_dec_tv, "field 'priceDecTv'", TextView.class);
        userDetailActivity.priceLl = Utils.findRequiredViewAsType(view, R.id.price_ll, "field 'priceLl'", LinearLayout.class);
        userDetailActivity.head_img = Utils.findRequiredViewAsType(view, R.id.head_img, "field 'head_img'", ImageView.class);
        userDetailActivity.ivVip = Utils.findRequiredViewAsType(view, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        userDetailActivity.pageControlView = Utils.findRequiredViewAsType(view, R.id.pageControlView, "field 'pageControlView'", LinearLayout.class);
        userDetailActivity.topContentFl = Utils.findRequiredViewAsType(view, R.id.top_content_fl, "field 'topContentFl'", FrameLayout.class);
        userDetailActivity.detailInfoRv = Utils.findRequiredViewAsType(view, R.id.detail_info_rv, "field 'detailInfoRv'", RecyclerView.class);
        userDetailActivity.giftRv = Utils.findRequiredViewAsType(view, R.id.gift_rv, "field 'giftRv'", RecyclerView.class);
        userDetailActivity.giftLl = Utils.findRequiredViewAsType(view, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
        userDetailActivity.empty_tv = Utils.findRequiredViewAsType(view, R.id.empty_tv, "field 'empty_tv'", TextView.class);
        // The more_tv text view is stored on the activity and also made clickable. It shares the
        // handler with the image buttons.
        View moreTvView = Utils.findRequiredView(view, R.id.more_tv, "field 'more_tv' and method 'onViewClicked'");
        userDetailActivity.more_tv = Utils.castView(moreTvView, R.id.more_tv, "field 'more_tv'", TextView.class);
        this.viewMoreTv = moreTvView;
        moreTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userDetailActivity.onViewClicked(view);
            }
        });
        userDetailActivity.scrollViewExt = Utils.findRequiredViewAsType(view, R.id.scroll_view_ext, "field 'scrollViewExt'", ScrollViewExt.class);
        // Back and more are each bound twice, as backImg/moreImg and as backBlackImg/moreBlackImg.
        // Both pairs get their own listener, and all of them forward to the same handler.
        View backImgView = Utils.findRequiredView(view, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        userDetailActivity.backImg = Utils.castView(backImgView, R.id.back_img, "field 'backImg'", ImageButton.class);
        this.viewBackImg = backImgView;
        backImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userDetailActivity.onViewClicked(view);
            }
        });
        View moreImgView = Utils.findRequiredView(view, R.id.more_img, "field 'moreImg' and method 'onViewClicked'");
        userDetailActivity.moreImg = Utils.castView(moreImgView, R.id.more_img, "field 'moreImg'", ImageButton.class);
        this.viewMoreImg = moreImgView;
        moreImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userDetailActivity.onViewClicked(view);
            }
        });
        View backBlackImgView = Utils.findRequiredView(view, R.id.back_black_img, "field 'backBlackImg' and method 'onViewClicked'");
        userDetailActivity.backBlackImg = Utils.castView(backBlackImgView, R.id.back_black_img, "field 'backBlackImg'", ImageButton.class);
        this.viewBackBlackImg = backBlackImgView;
        backBlackImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userDetailActivity.onViewClicked(view);
            }
        });
        userDetailActivity.nameTvHide = Utils.findRequiredViewAsType(view, R.id.name_tv_hide, "field 'nameTvHide'", TextView.class);
        View moreBlackImgView = Utils.findRequiredView(view, R.id.more_black_img, "field 'moreBlackImg' and method 'onViewClicked'");
        userDetailActivity.moreBlackImg = Utils.castView(moreBlackImgView, R.id.more_black_img, "field 'moreBlackImg'", ImageButton.class);
        this.viewMoreBlackImg = moreBlackImgView;
        moreBlackImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userDetailActivity.onViewClicked(view);
            }
        });
        userDetailActivity.backGroundView = Utils.findRequiredViewAsType(view, R.id.back_ground_view, "field 'backGroundView'", FrameLayout.class);
        userDetailActivity.topBarFl = Utils.findRequiredViewAsType(view, R.id.top_bar_fl, "field 'topBarFl'", FrameLayout.class);
        userDetailActivity.userBottomView = Utils.findRequiredViewAsType(view, R.id.user_bottom_view, "field 'userBottomView'", UserInfoBottomView.class);
        userDetailActivity.voiceImg = Utils.findRequiredViewAsType(view, R.id.voice_img, "field 'voiceImg'", ImageView.class);
        userDetailActivity.callFreeTipImg = Utils.findRequiredViewAsType(view, R.id.call_free_tip_img, "field 'callFreeTipImg'", ImageView.class);
        userDetailActivity.civAvatar = Utils.findRequiredViewAsType(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        userDetailActivity.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        userDetailActivity.ivRealman = Utils.findRequiredViewAsType(view, R.id.iv_real_man, "field 'ivRealman'", ImageView.class);
        // The fl_voice frame gets a listener. voiceImg and tvVoiceLength are bound only as fields
        // and get no listener in this class.
        View flVoiceView = Utils.findRequiredView(view, R.id.fl_voice, "field 'flVoice' and method 'onViewClicked'");
        userDetailActivity.flVoice = Utils.castView(flVoiceView, R.id.fl_voice, "field 'flVoice'", FrameLayout.class);
        this.viewFlVoice = flVoiceView;
        flVoiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                userDetailActivity.onViewClicked(view);
            }
        });
        userDetailActivity.tvVoiceLength = Utils.findRequiredViewAsType(view, R.id.tv_voice_length, "field 'tvVoiceLength'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is copied to a local before the field is nulled. The rest of the method can then
        // still clear the activity after the binding is marked as released.
        UserDetailActivity userDetailActivity = this.target;
        if (userDetailActivity != null) {
            this.target = null;
            // Nulling the activity's fields drops its references to the layout's views. Any later
            // access from the activity then fails with a NullPointerException instead of reaching
            // views that are no longer bound.
            userDetailActivity.swipeRefreshLayout = null;
            userDetailActivity.scrollImage = null;
            userDetailActivity.nameTv = null;
            userDetailActivity.genderAgeFl = null;
            userDetailActivity.genderAgeImg = null;
            userDetailActivity.genderAgeTv = null;
            userDetailActivity.statusImg = null;
            userDetailActivity.aboutTv = null;
            userDetailActivity.followImg = null;
            userDetailActivity.priceTv = null;
            userDetailActivity.priceDecTv = null;
            userDetailActivity.priceLl = null;
            userDetailActivity.head_img = null;
            userDetailActivity.ivVip = null;
            userDetailActivity.pageControlView = null;
            userDetailActivity.topContentFl = null;
            userDetailActivity.detailInfoRv = null;
            userDetailActivity.giftRv = null;
            userDetailActivity.giftLl = null;
            userDetailActivity.empty_tv = null;
            userDetailActivity.more_tv = null;
            userDetailActivity.scrollViewExt = null;
            userDetailActivity.backImg = null;
            userDetailActivity.moreImg = null;
            userDetailActivity.backBlackImg = null;
            userDetailActivity.nameTvHide = null;
            userDetailActivity.moreBlackImg = null;
            userDetailActivity.backGroundView = null;
            userDetailActivity.topBarFl = null;
            userDetailActivity.userBottomView = null;
            userDetailActivity.voiceImg = null;
            userDetailActivity.callFreeTipImg = null;
            userDetailActivity.civAvatar = null;
            userDetailActivity.tvLocation = null;
            userDetailActivity.ivRealman = null;
            userDetailActivity.flVoice = null;
            userDetailActivity.tvVoiceLength = null;
            // Listeners are removed through the binding's own references, because the matching
            // activity fields were nulled just above. Each anonymous listener holds the activity,
            // so leaving it attached would keep the activity reachable from the view.
            this.viewFollowImg.setOnClickListener(null);
            this.viewFollowImg = null;
            this.viewMoreTv.setOnClickListener(null);
            this.viewMoreTv = null;
            this.viewBackImg.setOnClickListener(null);
            this.viewBackImg = null;
            this.viewMoreImg.setOnClickListener(null);
            this.viewMoreImg = null;
            this.viewBackBlackImg.setOnClickListener(null);
            this.viewBackBlackImg = null;
            this.viewMoreBlackImg.setOnClickListener(null);
            this.viewMoreBlackImg = null;
            this.viewFlVoice.setOnClickListener(null);
            this.viewFlVoice = null;
            return;
        }
        // This is reached when target is already null, that is, on a second unbind() call on the
        // same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
