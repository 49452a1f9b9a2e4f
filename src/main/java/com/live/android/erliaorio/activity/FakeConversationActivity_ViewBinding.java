/*
 * Binds the views of the FakeConversationActivity layout into the activity's fields and attaches a
 * click listener to each clickable view, using Butter Knife's Utils helpers. The constructor looks
 * up every required view under source and casts it into a target field where one exists. For each
 * clickable view it also keeps the view in a private field of its own. unbind reverses all of
 * this: it drops the target, nulls every activity field the constructor set, then detaches and
 * forgets the fifteen listeners. Construct it once, after the layout is inflated, and call unbind
 * at most once, because a second call throws.
 */
package com.live.android.erliaorio.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.widget.ChatVoiceButton;
import com.live.android.erliaorio.widget.ChatVoiceRecordView;
import com.live.android.erliaorio.widget.ScrollFaceOperationChat;
import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FakeConversationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it stays non-null until unbind, and a null value is
     * what marks the binding as already cleared.
     */
    private FakeConversationActivity target;

    /**
     * Each of these view fields holds a view that received a click listener, so unbind can remove
     * that listener even where the activity has no field for the view.
     */
    private View viewIvClose;

    private View viewRightImg;

    private View viewLeftImg;

    private View viewLlIntimacy;

    private View viewLayoutFollow;

    private View viewCallImg;

    private View viewSendGiftImg;

    private View viewImgChatVoice;

    private View viewBtnSendMsg;

    private View viewTvAddFriend;

    private View viewSendPicImg;

    private View viewImgChatFace;

    private View viewVoiceImg;

    private View viewTvCheckInfo;

    private View viewTvReport;

    /**
     * source is the root that every id is searched under; Utils.findRequiredView throws when an id
     * is missing, and the quoted description string goes into that error message, so a layout
     * without any of these ids fails here rather than later.
     */
    public FakeConversationActivity_ViewBinding(final FakeConversationActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable lookup; it is copied into the matching view
        // field before being reassigned.
        View view;
        //左边返回
        view = Utils.findRequiredView(source, R.id.left_img, "field 'left_img' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before assigning it, so the same
        // view object serves as both the activity field and the click target stored below.
        target.left_img = Utils.castView(view, R.id.left_img, "field 'left_img'", ImageView.class);
        viewLeftImg = view;
        // Each clickable view gets its own listener instance, built from this binding and the
        // target.
        view.setOnClickListener(new FakeConversationViewClickListener(this, target));

        // Views that only need a field use findRequiredViewAsType, which finds and casts in one
        // step; no reference is kept here because there is no listener to detach.
        target.tvIntimacyValue = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_value, "field 'tvIntimacyValue'", TextView.class);
        target.ivBlackIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_black_intimacy, "field 'ivBlackIntimacy'", ImageView.class);
        target.sivIntimacy = Utils.findRequiredViewAsType(source, R.id.siv_intimacy, "field 'sivIntimacy'", SVGAImageView.class);
        target.parent_ll = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parent_ll'", RelativeLayout.class);
        target.rlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'rlAddFriend'", RelativeLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvAge'", TextView.class);
        target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
        target.follow_img = Utils.findRequiredViewAsType(source, R.id.follow_img, "field 'follow_img'", ImageView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        // The four SimpleDraweeView fields map in order to ids iv_1 through iv_4.
        target.simpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'simpleDraweeView1'", SimpleDraweeView.class);
        target.simpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'simpleDraweeView2'", SimpleDraweeView.class);
        target.simpleDraweeView3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'simpleDraweeView3'", SimpleDraweeView.class);
        target.simpleDraweeView4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'simpleDraweeView4'", SimpleDraweeView.class);
        // tv_add_friend is both an activity field and a click target, so it follows the same find,
        // cast, store and listen sequence as left_img.
        view = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
        target.tvAddFriend = Utils.castView(view, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        viewTvAddFriend = view;
        view.setOnClickListener(new FakeConversationFirstClickListener(this, target));

        target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.cirUser = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'cirUser'", CircleImageView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.gender_age_img, "field 'ivGender'", ImageView.class);
        target.ivRealMan = Utils.findRequiredViewAsType(source, R.id.iv_real_man, "field 'ivRealMan'", ImageView.class);
        //关注
        view = Utils.findRequiredView(source, R.id.layout_follow, "field 'layout_follow' and method 'onViewClicked'");
        target.layout_follow = Utils.castView(view, R.id.layout_follow, "field 'layout_follow'", LinearLayout.class);
        viewLayoutFollow = view;
        view.setOnClickListener(new FakeConversationSecondClickListener(this, target));

        //语音
        view = Utils.findRequiredView(source, R.id.voice_img, "field 'ivVoiceImg' and method 'onViewClicked'");
        target.ivVoiceImg = Utils.castView(view, R.id.voice_img, "field 'ivVoiceImg'", ImageView.class);
        viewVoiceImg = view;
        view.setOnClickListener(new FakeConversationViewClickBindingA(this, target));

        // The cast targets are the custom ChatVoiceButton and ChatVoiceRecordView classes, so the
        // layout must use these widget types for these ids.
        target.pressVoiceTv = Utils.findRequiredViewAsType(source, R.id.press_voice_tv, "field 'pressVoiceTv'", ChatVoiceButton.class);
        target.chatVoiceRecordView = Utils.findRequiredViewAsType(source, R.id.chat_voice_record_view, "field 'chatVoiceRecordView'", ChatVoiceRecordView.class);
        target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", EditText.class);
        target.faceOperationRl = Utils.findRequiredViewAsType(source, R.id.face_operation_rl, "field 'faceOperationRl'", RelativeLayout.class);
        // img_chat_voice is a separate id from voice_img above, and each has its own field and
        // listener.
        view = Utils.findRequiredView(source, R.id.img_chat_voice, "field 'imgChatVoice' and method 'onViewClicked'");
        target.imgChatVoice = Utils.castView(view, R.id.img_chat_voice, "field 'imgChatVoice'", ImageView.class);
        viewImgChatVoice = view;
        view.setOnClickListener(new FakeConversationViewClickBindingB(this, target));

        target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
        target.tip_tv_2 = Utils.findRequiredViewAsType(source, R.id.tip_tv_2, "field 'tip_tv_2'", TextView.class);
        target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
        target.auth_tv = Utils.findRequiredViewAsType(source, R.id.auth_tv, "field 'auth_tv'", TextView.class);
        target.tip_tv_1 = Utils.findRequiredViewAsType(source, R.id.tip_tv_1, "field 'tip_tv_1'", TextView.class);
        //发送消息
        view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onViewClicked'");
        target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
        viewBtnSendMsg = view;
        view.setOnClickListener(new FakeConversationViewClickBindingC(this, target));

        // scroll_face_operation must be a ScrollFaceOperationChat in the layout, or the typed
        // lookup throws.
        target.scrollFaceOperation = Utils.findRequiredViewAsType(source, R.id.scroll_face_operation, "field 'scrollFaceOperation'", ScrollFaceOperationChat.class);
        target.callFreeTipImg = Utils.findRequiredViewAsType(source, R.id.call_free_tip_img, "field 'callFreeTipImg'", ImageView.class);
        target.rl_tips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'rl_tips'", RelativeLayout.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.tv_text_tip = Utils.findRequiredViewAsType(source, R.id.tv_text_tip, "field 'tv_text_tip'", TextView.class);
        target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", ImageView.class);
        // From here on the clickable views have no activity field, and the description names only
        // the method, so this binding holds the only reference that can detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_intimacy, "method 'onViewClicked'");
        viewLlIntimacy = view;
        view.setOnClickListener(new FakeConversationViewClickBindingD(this, target));

        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        viewRightImg = view;
        view.setOnClickListener(new FakeConversationViewClickBindingE(this, target));

        view = Utils.findRequiredView(source, R.id.tv_check_info, "method 'onViewClicked'");
        viewTvCheckInfo = view;
        view.setOnClickListener(new FakeConversationViewClickBindingF(this, target));

        view = Utils.findRequiredView(source, R.id.send_pic_img, "method 'onViewClicked'");
        viewSendPicImg = view;
        view.setOnClickListener(new FakeConversationSendPicClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.send_gift_img, "method 'onViewClicked'");
        viewSendGiftImg = view;
        view.setOnClickListener(new FakeConversationViewClickBindingI(this, target));

        view = Utils.findRequiredView(source, R.id.img_chat_face, "method 'onViewClicked'");
        viewImgChatFace = view;
        view.setOnClickListener(new FakeConversationClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.call_img, "method 'onViewClicked'");
        viewCallImg = view;
        view.setOnClickListener(new FakeConversationCallClickListener(this, target));

        // iv_close and tv_report are looked up last, but unbind still detaches their listeners
        // along with the rest.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new FakeConversationViewClickBindingG(this, target));

        view = Utils.findRequiredView(source, R.id.tv_report, "method 'onViewClicked'");
        viewTvReport = view;
        view.setOnClickListener(new FakeConversationViewClickBindingH(this, target));
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fields can still be
        // nulled after the binding is marked as cleared.
        FakeConversationActivity target = this.target;
        // A second call finds target already null and throws instead of running on views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every activity field the constructor assigned is nulled, so the activity keeps no
        // references to these views after unbind.
        target.left_img = null;
        target.tvIntimacyValue = null;
        target.ivBlackIntimacy = null;
        target.sivIntimacy = null;
        target.parent_ll = null;
        target.rlAddFriend = null;
        target.tvLocation = null;
        target.tvAge = null;
        target.ivMe = null;
        target.follow_img = null;
        target.tv_follow = null;
        target.simpleDraweeView1 = null;
        target.simpleDraweeView2 = null;
        target.simpleDraweeView3 = null;
        target.simpleDraweeView4 = null;
        target.tvAddFriend = null;
        target.ivOther = null;
        target.tvName = null;
        target.cirUser = null;
        target.ivGender = null;
        target.ivRealMan = null;
        target.layout_follow = null;
        target.ivVoiceImg = null;
        target.pressVoiceTv = null;
        target.chatVoiceRecordView = null;
        target.messageEt = null;
        target.faceOperationRl = null;
        target.imgChatVoice = null;
        target.tipLl = null;
        target.tip_tv_2 = null;
        target.count_down_tv = null;
        target.auth_tv = null;
        target.tip_tv_1 = null;
        target.btnSendMsg = null;
        target.scrollFaceOperation = null;
        target.callFreeTipImg = null;
        target.rl_tips = null;
        target.tv_tip = null;
        target.tv_text_tip = null;
        target.ivOnlineStatus = null;

        // Each listener is detached before its view reference is dropped; all fifteen fields are
        // non-null here because the constructor assigns every one of them without a branch.
        viewLeftImg.setOnClickListener(null);
        viewLeftImg = null;
        viewTvAddFriend.setOnClickListener(null);
        viewTvAddFriend = null;
        viewLayoutFollow.setOnClickListener(null);
        viewLayoutFollow = null;
        viewVoiceImg.setOnClickListener(null);
        viewVoiceImg = null;
        viewImgChatVoice.setOnClickListener(null);
        viewImgChatVoice = null;
        viewBtnSendMsg.setOnClickListener(null);
        viewBtnSendMsg = null;
        viewLlIntimacy.setOnClickListener(null);
        viewLlIntimacy = null;
        viewRightImg.setOnClickListener(null);
        viewRightImg = null;
        viewTvCheckInfo.setOnClickListener(null);
        viewTvCheckInfo = null;
        viewSendPicImg.setOnClickListener(null);
        viewSendPicImg = null;
        viewSendGiftImg.setOnClickListener(null);
        viewSendGiftImg = null;
        viewImgChatFace.setOnClickListener(null);
        viewImgChatFace = null;
        viewCallImg.setOnClickListener(null);
        viewCallImg = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
    }
}
