/*
 * Feeds a RecyclerView list of FemaleUser entries. Each row shows name, about text, age, avatar, a
 * greet/chat button and up to four album photos. Rows are bound from the users list, which callers
 * grow with addUsers and empty with clear; neither method notifies the RecyclerView, so the caller
 * must. isFemaleMode, fixed at construction, picks the gender tag, the name badge and whether the
 * city is shown. Row clicks are handed to click objects built with this adapter; openPhotoBrowser
 * starts the image browser, and markGreeted sets the greeted flag on matching users.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.activity.me.BrowseImgActivity;
import com.live.android.erliaorio.bean.FemaleUser;
import com.live.android.erliaorio.bean.Photo;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.utils.DrawableUtil;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class MaleDiscoverAdapter extends RecyclerView.Adapter<MaleDiscoverAdapter.FemaleDiscoverViewHolder> {

    /**
     * Backing list for every row; RecyclerView positions are indexes into it.
     */
    private List<FemaleUser> users = new ArrayList<>();
    private Context context;
    /**
     * Assigned by setListener and null until that call.
     */
    OnUserActionListener listener;
    /**
     * previousCount and newCount are overwritten by each addUsers call to describe the range just
     * appended.
     */
    private int previousCount;
    private int newCount;
    private boolean isFemaleMode;

    public interface OnUserActionListener {
        void onItemClick(FemaleUser user);

        void onAvatarClick(FemaleUser user);

        void onSayHi(FemaleUser user);
    }

    public MaleDiscoverAdapter(Context context, boolean isFemale) {
        this.context = context;
        this.isFemaleMode = isFemale;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public FemaleDiscoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_dis_user, parent, false);
        return new FemaleDiscoverViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FemaleDiscoverViewHolder holder, int position) {
        // The user is read at the holder's current adapter position, which can differ from
        // position if items moved after the bind was scheduled.
        FemaleUser user = users.get(holder.getAdapterPosition());
        // A row without a UserSimple has its texts and click listeners cleared.
        if (user.getUserSimple() != null) {
            holder.tvName.setText(user.getUserSimple().getName() == null ? "" : user.getUserSimple().getName());
            holder.tvCountNew.setText(user.getUserSimple().getAbout() != null ? user.getUserSimple().getAbout() : "");
            holder.tvGenderAge.setText(String.valueOf(user.getUserSimple().getAge()));
            ImageUtil.setCircleImage(user.getUserSimple().getHead(), holder.ivHead);

            // Both modes run the same greet-button logic. With greeting enabled, getIsGreet() == 1
            // shows 私聊 in white with the sms icon and reveals sayHiView; any other value shows 搭讪
            // in black with the hi icon and hides sayHiView. With greeting disabled, every row
            // shows 私聊 and the user is marked greeted in the model. Later reads of getIsGreet()
            // then return 1 even if the setting is turned back on.
            if (isFemaleMode) {
                if (SystemConfigManager.isGreetEnabled()) {
                    if (user.getIsGreet() == 1) {
                        holder.tvSaiHiText.setText("私聊");
                        holder.tvSaiHiText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        DrawableUtil.setTextViewDrawable(holder.tvSaiHiText, 3, R.drawable.icon_sms_normal_2);
                        holder.sayHiView.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvSaiHiText.setText("搭讪");
                        holder.tvSaiHiText.setTextColor(ContextCompat.getColor(context, R.color.black));
                        DrawableUtil.setTextViewDrawable(holder.tvSaiHiText, 3, R.drawable.icon_hi_normal);
                        holder.sayHiView.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSaiHiText.setText("私聊");
                    holder.tvSaiHiText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    user.setIsGreet(1);
                    DrawableUtil.setTextViewDrawable(holder.tvSaiHiText, 3, R.drawable.icon_sms_normal_2);
                    holder.sayHiView.setVisibility(View.VISIBLE);
                }
            } else {
                if (SystemConfigManager.isGreetEnabled()) {
                    if (user.getIsGreet() == 1) {
                        holder.tvSaiHiText.setText("私聊");
                        holder.tvSaiHiText.setTextColor(ContextCompat.getColor(context, R.color.white));
                        DrawableUtil.setTextViewDrawable(holder.tvSaiHiText, 3, R.drawable.icon_sms_normal_2);
                        holder.sayHiView.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvSaiHiText.setText("搭讪");
                        holder.tvSaiHiText.setTextColor(ContextCompat.getColor(context, R.color.black));
                        DrawableUtil.setTextViewDrawable(holder.tvSaiHiText, 3, R.drawable.icon_hi_normal);
                        holder.sayHiView.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvSaiHiText.setText("私聊");
                    holder.tvSaiHiText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    user.setIsGreet(1);
                    DrawableUtil.setTextViewDrawable(holder.tvSaiHiText, 3, R.drawable.icon_sms_normal_2);
                    holder.sayHiView.setVisibility(View.VISIBLE);
                }
            }

            // There are four fixed photo slots. Each photo index below four makes its slot
            // visible, loads its picture and gets a click listener carrying that index; the size
            // checks below hide unused trailing slots. Example: two photos show slots 1 and 2 and
            // hide 3 and 4, while six photos fill all four slots and the rest are ignored.
            if (user.getPhotos() != null && user.getPhotos().size() > 0) {
                holder.llPhotoList.setVisibility(View.VISIBLE);
                List<SimpleDraweeView> list = new ArrayList<>();
                // 填充相册照片
                list.add(holder.simpleDraweeView1);
                list.add(holder.simpleDraweeView2);
                list.add(holder.simpleDraweeView3);
                list.add(holder.simpleDraweeView4);
                for (int i = 0; i < user.getPhotos().size(); i++) {
                    if (i >= 4) {
                        // 最多显示四张照片
                        break;
                    }
                    list.get(i).setVisibility(View.VISIBLE);
                    ImageUtil.loadWebpImage(user.getPhotos().get(i).getPic(), list.get(i));
                    // 加个点击放大
                    list.get(i).setOnClickListener(new FemalePhotoClick(this, user, i));
                }
                if (user.getPhotos().size() == 1) {
                    // 一张照片就把其他三个Gone掉
                    holder.simpleDraweeView2.setVisibility(View.GONE);
                    holder.simpleDraweeView3.setVisibility(View.GONE);
                    holder.simpleDraweeView4.setVisibility(View.GONE);
                }
                if (user.getPhotos().size() == 2) {
                    // 两张照片把其他两个Gone掉
                    holder.simpleDraweeView3.setVisibility(View.GONE);
                    holder.simpleDraweeView4.setVisibility(View.GONE);
                }
                if (user.getPhotos().size() == 3) {
                    // 三张照片把其他一个Gone掉
                    holder.simpleDraweeView4.setVisibility(View.GONE);
                }
            } else {
                // A null or empty photo list hides the whole strip.
                holder.llPhotoList.setVisibility(View.GONE);
            }

            holder.cardSayHi.setOnClickListener(new FemaleGreetClick(this, user, holder, position));
            holder.cardSayHi.setOnClickListener(new MaleDiscoverClickListener(this, user, position));
            holder.itemView.setOnClickListener(new FemaleDiscoverClick(this, holder));


            // Female mode shows the female tag, the VIP drawable on the name and no city. Male
            // mode shows the male tag, no name drawable and the user's city.
            if (isFemaleMode) {
                holder.ivGenderAge.setImageResource(R.drawable.tag_female);
                holder.ivRealMan.setVisibility(View.GONE);
                DrawableUtil.setTextViewDrawable(holder.tvName, 5, R.drawable.icon_vip_nor);
                holder.tvLocation.setVisibility(View.GONE);
            } else {
                holder.ivGenderAge.setImageResource(R.drawable.tag_male);
                holder.ivRealMan.setVisibility(View.GONE);
                DrawableUtil.setTextViewDrawable(holder.tvName, 5, 0);
                holder.tvLocation.setVisibility(View.VISIBLE);
                holder.tvLocation.setText(user.getUserSimple().getCity());
            }
        } else {
            holder.tvName.setText("");
            holder.tvCountNew.setText("");
            holder.tvGenderAge.setText("");
            holder.cardSayHi.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Appends without notifying the RecyclerView. Example: with 10 rows, adding 5 sets
     * previousCount to 10 and newCount to 5, the start and length of the inserted range.
     */
    public void addUsers(List<FemaleUser> users) {
        previousCount = this.users.size();
        newCount = users.size();
        this.users.addAll(users);
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public void clear() {
        users.clear();
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1, including -1.
     */
    public FemaleUser getUser(int position) {
        if (position >= 0 && position < this.users.size()) {
            return users.get(position);
        }
        return null;
    }

    /**
     * The fields are package-private or public so that the binding class in the same package can
     * assign them.
     */
    public static class FemaleDiscoverViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;      // 昵称
        public TextView tvCountNew;
        TextView tvGenderAge;        // 性别年龄
        ImageView ivHead;            // 头像
        CardView cardSayHi;          // 卡片
        TextView tvSaiHiText;        // 搭讪 私聊
        View sayHiView;
        ImageView ivGenderAge;
        ImageView ivRealMan;
        TextView tvLocation;
        LinearLayout llPhotoList;
        SimpleDraweeView simpleDraweeView1;
        SimpleDraweeView simpleDraweeView2;
        SimpleDraweeView simpleDraweeView3;
        SimpleDraweeView simpleDraweeView4;

        public FemaleDiscoverViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sets the greeted flag on every entry whose uid equals the given user's uid, so duplicates
     * are all updated. Rows are not rebound here, so the button only changes on the next bind.
     * Every entry and the argument must have a non-null UserSimple.
     */
    public void markGreeted(FemaleUser user) {
        for (FemaleUser user2 : users) {
            if (user2.getUserSimple().getUid() == user.getUserSimple().getUid()) {
                user2.setIsGreet(1);
            }
        }
    }

    public void setListener(OnUserActionListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing for a null photo list. Otherwise it copies each photo's picture URL, in order,
     * into a new list and starts BrowseImgActivity with the head URL under "url" and that list
     * under "list". An empty photo list still opens the browser, with an empty list.
     */
    final void openPhotoBrowser(String head, List<Photo> list) {
        if (list == null) {
            return;
        }
        ArrayList<String> list1 = new ArrayList<>();
        for (Photo photo : list) {
            list1.add(photo.getPic());
        }
        Intent intent = new Intent(context, BrowseImgActivity.class);
        intent.putExtra("url", head);
        intent.putExtra("list", list1);
        context.startActivity(intent);
    }

}
