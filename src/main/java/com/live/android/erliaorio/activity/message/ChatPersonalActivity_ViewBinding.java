/*
 * Wires ChatPersonalActivity to its layout for ButterKnife. The constructor looks up each required
 * view under the given source view, casts it and stores it on the activity's fields, and attaches
 * a click listener to the twelve clickable ones. Views that get a listener are also kept in this
 * binding's own fields, so that unbind can detach those listeners later. unbind may run only once:
 * it nulls every view field this binding set on the activity and removes every listener, then
 * refuses a second call. The layout must already contain every id, because a missing one makes the
 * constructor throw.
 */
package com.live.android.erliaorio.activity.message;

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
import com.live.android.erliaorio.widget.ChatListView;
import com.live.android.erliaorio.widget.ChatVoiceButton;
import com.live.android.erliaorio.widget.ChatVoiceRecordView;
import com.live.android.erliaorio.widget.GiftAnimationItemView;
import com.live.android.erliaorio.widget.ScrollFaceOperationChat;
import com.live.android.yy.R;
import com.opensource.svgaplayer.SVGAImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatPersonalActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ChatPersonalActivity target;
    /**
     * Clickable views whose listeners this binding set; unbind uses these references to remove the
     * listeners, including on views for which the activity keeps no field.
     */
    private View viewIntimacy;
    private View viewSendPicImg;
    private View viewCallImg;
    private View viewRightImg;
    private View viewAddFriend;
    private View viewLayoutFollow;
    private View viewLeftImg;
    private View viewVoiceImg;
    private View viewSendGiftImg;
    private View viewCheckInfo;
    private View viewChatFace;
    private View viewImgChatVoice;

    /**
     * Every id below must exist under source, or the lookup throws an IllegalStateException whose
     * message includes the quoted description, such as field 'ivMe'.
     */
    public ChatPersonalActivity_ViewBinding(final ChatPersonalActivity target, View source) {
        this.target = target;
        // Plain fields are found and cast in one call; the requested type must match the widget in
        // the layout, or the cast check throws.
        target.ivMe = Utils.findRequiredViewAsType(source, R.id.iv_me, "field 'ivMe'", ImageView.class);
        target.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        target.chattingLv = Utils.findRequiredViewAsType(source, R.id.chatting_lv, "field 'chattingLv'", ChatListView.class);
        // Clickable fields are found and cast in two steps, so the uncast View can both be stored
        // for unbind and given its listener; the description names onViewClicked as the handler.
        View view = Utils.findRequiredView(source, R.id.send_gift_img, "field 'sendGiftImg' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, and its error reports the field
        // name from the description.
        target.sendGiftImg = Utils.castView(view, R.id.send_gift_img, "field 'sendGiftImg'", ImageView.class);
        this.viewSendGiftImg = view;
        // The listener is built from both this binding and the activity; which activity method
        // runs on a click is decided inside that listener class.
        view.setOnClickListener(new ChatSendGiftClickListener(this, target));
        target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", EditText.class);
        target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
        target.scrollFaceOperation = Utils.findRequiredViewAsType(source, R.id.scroll_face_operation, "field 'scrollFaceOperation'", ScrollFaceOperationChat.class);
        target.faceOperationRl = Utils.findRequiredViewAsType(source, R.id.face_operation_rl, "field 'faceOperationRl'", RelativeLayout.class);
        target.tipLl = Utils.findRequiredViewAsType(source, R.id.tip_ll, "field 'tipLl'", LinearLayout.class);
        target.tip_tv_1 = Utils.findRequiredViewAsType(source, R.id.tip_tv_1, "field 'tip_tv_1'", TextView.class);
        target.auth_tv = Utils.findRequiredViewAsType(source, R.id.auth_tv, "field 'auth_tv'", TextView.class);
        target.tip_tv_2 = Utils.findRequiredViewAsType(source, R.id.tip_tv_2, "field 'tip_tv_2'", TextView.class);
        target.count_down_tv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'count_down_tv'", TextView.class);
        target.chatVoiceRecordView = Utils.findRequiredViewAsType(source, R.id.chat_voice_record_view, "field 'chatVoiceRecordView'", ChatVoiceRecordView.class);
        View view2 = Utils.findRequiredView(source, R.id.img_chat_voice, "field 'imgChatVoice' and method 'onViewClicked'");
        target.imgChatVoice = Utils.castView(view2, R.id.img_chat_voice, "field 'imgChatVoice'", ImageView.class);
        this.viewImgChatVoice = view2;
        view2.setOnClickListener(new ChatViewClickListener(this, target));
        target.pressVoiceTv = Utils.findRequiredViewAsType(source, R.id.press_voice_tv, "field 'pressVoiceTv'", ChatVoiceButton.class);
        target.giftAnimationView = Utils.findRequiredViewAsType(source, R.id.gift_animation_view, "field 'giftAnimationView'", GiftAnimationItemView.class);
        target.chattingRl = Utils.findRequiredViewAsType(source, R.id.chatting_rl, "field 'chattingRl'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // Field and id names differ in this stretch: cirUser binds civ_user, tvAge binds
        // gender_age_tv and ivGender binds gender_age_img, so a layout rename must update the R.id
        // here, not the field name.
        target.cirUser = Utils.findRequiredViewAsType(source, R.id.civ_user, "field 'cirUser'", CircleImageView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.gender_age_tv, "field 'tvAge'", TextView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.gender_age_img, "field 'ivGender'", ImageView.class);
        target.ivRealMan = Utils.findRequiredViewAsType(source, R.id.iv_real_man, "field 'ivRealMan'", ImageView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivOnlineStatus = Utils.findRequiredViewAsType(source, R.id.iv_online_status, "field 'ivOnlineStatus'", ImageView.class);
        // ivVoiceImg is bound to voice_img, while imgChatVoice above is bound to img_chat_voice;
        // they are two separate views with separate listeners.
        View view3 = Utils.findRequiredView(source, R.id.voice_img, "field 'ivVoiceImg' and method 'onViewClicked'");
        target.ivVoiceImg = Utils.castView(view3, R.id.voice_img, "field 'ivVoiceImg'", ImageView.class);
        this.viewVoiceImg = view3;
        view3.setOnClickListener(new ChatVoiceGreetClickListener(this, target));
        View view4 = Utils.findRequiredView(source, R.id.send_pic_img, "field 'ivSendPic' and method 'onViewClicked'");
        target.ivSendPic = Utils.castView(view4, R.id.send_pic_img, "field 'ivSendPic'", ImageView.class);
        this.viewSendPicImg = view4;
        view4.setOnClickListener(new ChatSendPicClickListener(this, target));
        target.callFreeTipImg = Utils.findRequiredViewAsType(source, R.id.call_free_tip_img, "field 'callFreeTipImg'", ImageView.class);
        // The four SimpleDraweeView fields map in order to the ids iv_1 through iv_4.
        target.simpleDraweeView1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'simpleDraweeView1'", SimpleDraweeView.class);
        target.simpleDraweeView2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'simpleDraweeView2'", SimpleDraweeView.class);
        target.simpleDraweeView3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'simpleDraweeView3'", SimpleDraweeView.class);
        target.simpleDraweeView4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'simpleDraweeView4'", SimpleDraweeView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
        target.tvAddFriend = Utils.castView(view5, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        this.viewAddFriend = view5;
        view5.setOnClickListener(new ChatAddFriendClickListener(this, target));
        target.rlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'rlAddFriend'", RelativeLayout.class);
        target.tvIntimacyValue = Utils.findRequiredViewAsType(source, R.id.tv_intimacy_value, "field 'tvIntimacyValue'", TextView.class);
        target.ivBlackIntimacy = Utils.findRequiredViewAsType(source, R.id.iv_black_intimacy, "field 'ivBlackIntimacy'", ImageView.class);
        target.sivIntimacy = Utils.findRequiredViewAsType(source, R.id.siv_intimacy, "field 'sivIntimacy'", SVGAImageView.class);
        View view6 = Utils.findRequiredView(source, R.id.left_img, "field 'ivLeftImg' and method 'onViewClicked'");
        target.ivLeftImg = Utils.castView(view6, R.id.left_img, "field 'ivLeftImg'", ImageView.class);
        this.viewLeftImg = view6;
        view6.setOnClickListener(new ChatBackClickListener(this, target));
        View view7 = Utils.findRequiredView(source, R.id.layout_follow, "field 'layout_follow' and method 'onViewClicked'");
        target.layout_follow = Utils.castView(view7, R.id.layout_follow, "field 'layout_follow'", LinearLayout.class);
        this.viewLayoutFollow = view7;
        view7.setOnClickListener(new ChatFollowClickListener(this, target));
        target.follow_img = Utils.findRequiredViewAsType(source, R.id.follow_img, "field 'follow_img'", ImageView.class);
        target.tv_follow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        // From here on, the clickable views have no activity field; only this binding's fields
        // hold them, and unbind reaches them through those fields.
        View view8 = Utils.findRequiredView(source, R.id.ll_intimacy, "method 'onViewClicked'");
        this.viewIntimacy = view8;
        view8.setOnClickListener(new ChatIntimacyClickListener(this, target));
        View view9 = Utils.findRequiredView(source, R.id.tv_check_info, "method 'onViewClicked'");
        this.viewCheckInfo = view9;
        view9.setOnClickListener(new ChatPersonalViewClickListener(this, target));
        View view10 = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        this.viewRightImg = view10;
        view10.setOnClickListener(new ChatPeerProfileClickListener(this, target));
        View view11 = Utils.findRequiredView(source, R.id.img_chat_face, "method 'onViewClicked'");
        this.viewChatFace = view11;
        // Each clickable view gets its own listener instance; img_chat_face and call_img use
        // listener classes that differ from the one on tv_check_info.
        view11.setOnClickListener(new ChatPersonalViewClickListenerAlt(this, target));
        View view12 = Utils.findRequiredView(source, R.id.call_img, "method 'onViewClicked'");
        this.viewCallImg = view12;
        view12.setOnClickListener(new ChatPersonalViewClickListenerThird(this, target));
    }

    /**
     * Works in three stages: capture and clear target, null each view field on the activity, then
     * remove each click listener and drop the stored views. Afterwards the activity's bound fields
     * are null, so code that touches them later gets a NullPointerException.
     */
    @Override
    public void unbind() {
        ChatPersonalActivity target = this.target;
        // A second call finds target already null and throws, because the first call clears the
        // field before doing anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields, so a repeat call is rejected even if a later step here
        // throws.
        this.target = null;
        // From here on the local copy of target is used, because the field was just nulled.
        target.ivMe = null;
        target.ivOther = null;
        target.chattingLv = null;
        target.sendGiftImg = null;
        target.messageEt = null;
        target.btnSendMsg = null;
        target.scrollFaceOperation = null;
        target.faceOperationRl = null;
        target.tipLl = null;
        target.tip_tv_1 = null;
        target.auth_tv = null;
        target.tip_tv_2 = null;
        target.count_down_tv = null;
        target.chatVoiceRecordView = null;
        target.imgChatVoice = null;
        target.pressVoiceTv = null;
        target.giftAnimationView = null;
        target.chattingRl = null;
        target.tvName = null;
        target.cirUser = null;
        target.tvAge = null;
        target.ivGender = null;
        target.ivRealMan = null;
        target.tvLocation = null;
        target.ivOnlineStatus = null;
        target.ivVoiceImg = null;
        target.ivSendPic = null;
        target.callFreeTipImg = null;
        target.simpleDraweeView1 = null;
        target.simpleDraweeView2 = null;
        target.simpleDraweeView3 = null;
        target.simpleDraweeView4 = null;
        target.tvAddFriend = null;
        target.rlAddFriend = null;
        target.tvIntimacyValue = null;
        target.ivBlackIntimacy = null;
        target.sivIntimacy = null;
        target.ivLeftImg = null;
        target.layout_follow = null;
        target.follow_img = null;
        target.tv_follow = null;
        // Removing the listener stops the view from holding listener objects that were built from
        // the activity; nulling the field afterwards makes the binding release the view as well.
        this.viewSendGiftImg.setOnClickListener(null);
        this.viewSendGiftImg = null;
        this.viewImgChatVoice.setOnClickListener(null);
        this.viewImgChatVoice = null;
        this.viewVoiceImg.setOnClickListener(null);
        this.viewVoiceImg = null;
        this.viewSendPicImg.setOnClickListener(null);
        this.viewSendPicImg = null;
        this.viewAddFriend.setOnClickListener(null);
        this.viewAddFriend = null;
        this.viewLeftImg.setOnClickListener(null);
        this.viewLeftImg = null;
        this.viewLayoutFollow.setOnClickListener(null);
        this.viewLayoutFollow = null;
        this.viewIntimacy.setOnClickListener(null);
        this.viewIntimacy = null;
        this.viewCheckInfo.setOnClickListener(null);
        this.viewCheckInfo = null;
        this.viewRightImg.setOnClickListener(null);
        this.viewRightImg = null;
        this.viewChatFace.setOnClickListener(null);
        this.viewChatFace = null;
        this.viewCallImg.setOnClickListener(null);
        // After this line the binding holds no view or activity references.
        this.viewCallImg = null;
    }
}
