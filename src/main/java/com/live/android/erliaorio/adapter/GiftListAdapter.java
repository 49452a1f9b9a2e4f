/*
 * Binds a list of GiftInfo to gift cells, drawing the name, icon, price, tag, star user name and
 * an optional count. Selection lives in selectedPosition: GiftItemClick sets it on tap and
 * refreshes the list. getView then highlights that cell and reports it to the
 * GiftOperationListener along with the tag given at construction. setSelectedPosition lets the
 * owner preselect a cell.
 */
package com.live.android.erliaorio.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import java.util.List;

public class GiftListAdapter extends BaseAdapter {

    /**
     * Index of the highlighted cell. The value -1 matches no position, so nothing is selected. The
     * field is package-private so that the click handler can write it.
     */
    int selectedPosition = -1;

    private List<GiftInfo> gifts;

    private LayoutInflater inflater;

    private Resources resources;

    /**
     * The count text is shown only when this is true, and it starts false.
     */
    private boolean showNum;

    private GiftOperationListener listener;
    /**
     * Returned unchanged with every operation callback, so a listener shared by several lists can
     * tell which one reported.
     */
    private int operationTag;

    public GiftListAdapter(Context context, List<GiftInfo> list,
                           GiftOperationListener listener, int tag) {
        operationTag = tag;
        gifts = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        resources = context.getResources();
    }

    public int getCount() {
        return gifts.size();
    }

    /**
     * Returns the position itself, boxed, rather than the GiftInfo. Callers that want the gift
     * must index the list they passed in.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        GiftViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_send_gift, null);
            holder = new GiftViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.gift_name_tv);
            holder.priceText = (TextView) view
                    .findViewById(R.id.gift_price_tv);
            holder.imageView = (ImageView) view.findViewById(R.id.gift_img);
            holder.frame = (FrameLayout) view.findViewById(R.id.gift_ll);
            holder.tagText = (TextView) view.findViewById(R.id.gift_tag_tv);
            holder.userNameText = (TextView) view
                    .findViewById(R.id.gift_user_name_tv);
            holder.numText = (TextView) view.findViewById(R.id.gift_num_tv);
            view.setTag(holder);
        } else {
            holder = (GiftViewHolder) view.getTag();
        }
        GiftInfo info = gifts.get(position);
        // A gift with an empty name hides the whole cell and skips all other binding, which leaves
        // that slot blank.
        if (TextUtils.isEmpty(info.getGiftName())) {
            holder.frame.setVisibility(View.GONE);
        } else {
            holder.frame.setVisibility(View.VISIBLE);
            holder.nameText.setText(info.getGiftName());
            String priceString = "";
            // The price falls back to a count. A blank price string with num 3 gives "3个", and
            // with num 0 it gives empty text; a non-blank price string is shown as is.
            if (StringUtils.isBlank(info.getPriceStr())) {
                if (info.getNum() > 0) {
                    priceString = info.getNum() + "个";
                }
            } else {
                priceString = info.getPriceStr();
            }

            holder.priceText.setText(priceString);

            if (position == selectedPosition) {
                holder.frame.setBackgroundResource(R.drawable.bg_gift_hover);
                // The callback fires during binding, so every refresh that redraws the selected
                // cell reports it again, including the one GiftItemClick triggers. A listener must
                // therefore be set whenever a selection exists.
                listener.operation(position, info, operationTag);
            } else {
                holder.frame.setBackgroundColor(resources
                        .getColor(R.color.transparent));
            }

            ImageUtil.seImageWithoutPlace(info.getGiftIcon(),holder.imageView);
            // A fresh handler is attached on each bind, so a recycled view always carries its
            // current position and holder.
            holder.frame.setOnClickListener(new GiftItemClick(this, position, holder));
            CommTool.setGiftTag(info.getGiftTag(), info.getGiftTagColor(),
                    holder.tagText);
            CommTool.setGiftUserName(info.getStarUserName(),
                    holder.userNameText);

            if (showNum) {
                holder.numText.setVisibility(View.VISIBLE);
                holder.numText.setText(info.getNum() + "");
            } else {
                holder.numText.setVisibility(View.GONE);
            }
        }

        return view;
    }

    class GiftViewHolder {
        TextView nameText;
        TextView priceText;
        TextView numText;
        ImageView imageView;
        FrameLayout frame;
        TextView tagText;
        TextView userNameText;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface GiftOperationListener {
        void operation(int index, Object o, int tag);
    }

}
