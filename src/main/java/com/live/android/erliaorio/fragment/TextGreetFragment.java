/*
 * Lists the user's text greetings with their review state, and opens the greeting editor when the
 * add row is tapped. requestGreetList runs on every resume, and its reply, code 2068, replaces the
 * adapter contents. deleteGreet sends a delete request; its reply, code 2045, closes the loading
 * dialog, shows the returned text and reloads the list. The adapter gives each row a long-click
 * listener. A lazily built confirmation dialog uses deleteConfirmListener as its handler.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.adapter.BaseRecyAdapter;
import com.ab.lib.widget.recyclerview.itemdecoration.ALinearSpaceDecoration;
import com.live.android.erliaorio.activity.GreetMessageEditActivity;
import com.live.android.erliaorio.bean.Greeting;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.yy.R;

import java.util.List;

public class TextGreetFragment extends BaseFragment {
   TextGreetAdapter adapter;
   CommDialog deleteDialog;
   /**
    * Handler passed to the delete confirmation dialog in showDeleteConfirm.
    */
   private View.OnClickListener deleteConfirmListener = new TextGreetSendClickListener(this);
   RecyclerView recyclerView;
   int selectedPosition;
   LinearLayout llAddTextGreet;

   /**
    * The reply arrives in handleMessage as code 2068.
    */
   private void requestGreetList() {
      (new GreetingRequest(this, ApiUrls.greetingListUrl, 2068)).send();
   }

   /**
    * The dialog is created on first use and reused afterwards.
    */
   final void showDeleteConfirm() {
      if (this.deleteDialog == null) {
         this.deleteDialog = new CommDialog(this.getContext());
      }

      // The two button labels read cancel and confirm.
      this.deleteDialog.showDialogComm(this.deleteConfirmListener, "确定删除吗？", null, "取消", "确定", null, false);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_text_greet;
   }

   /**
    * The space decoration puts 8dp, converted to pixels, between rows.
    */
   protected void initView() {
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
      TextGreetAdapter greetAdapter = new TextGreetAdapter();
      this.adapter = greetAdapter;
      this.recyclerView.setAdapter(greetAdapter);
      this.recyclerView.addItemDecoration(new ALinearSpaceDecoration(1, DisplayUtils.dip2px(this.getContext(), 8.0F)));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Binding comes first, because initView uses recyclerView.
      View view = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this, view);
      this.initData();
      this.initView();
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      this.requestGreetList();
   }

   /**
    * Only the add-greeting row reacts; clicks from any other id are ignored.
    */
   public void onViewClick(View view) {
      if (view.getId() == R.id.ll_text_greet) {
         this.startActivity(new Intent(this.getContext(), GreetMessageEditActivity.class));
      }

   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      int what = message.what;
      if (what != 2045) {
         if (what == 2068) {
            // The whole list is replaced with the new reply, not appended to.
            List greetings = (List)message.obj;
            this.adapter.clear();
            this.adapter.addAll(greetings);
            this.adapter.notifyDataSetChanged();
         }
      } else {
         // The delete result text is shown as a toast, and the list is fetched again so the
         // deleted row disappears.
         this.closeLoadingDialog();
         this.showToast((String)message.obj);
         this.requestGreetList();
      }

   }

   /**
    * Its reply is handled in handleMessage as code 2045.
    */
   final void deleteGreet(long greetId) {
      BaseJsonCallback request = new GreetingRequest(this, ApiUrls.deleteVoiceGreetingsUrl, 2045);
      request.putParam("id", greetId);
      request.send();
   }

   public class TextGreetAdapter extends BaseRecyAdapter<Greeting, TextGreetAdapter.TextGreetViewHolder> {
       /** The enclosing TextGreetFragment, which this package's listeners reach through the adapter. */
       final TextGreetFragment fragment = TextGreetFragment.this;
      @Override
      public void onBindViewHolder(TextGreetViewHolder holder, int position) {
         Greeting greeting = (Greeting)this.getItem(position);
         holder.tvGreetName.setText(greeting.getContent());
         // An audit status of 0 shows the under-review label. Any other value hides the label,
         // which also resets recycled holders.
         if (greeting.getAuditStatus() == 0) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("审核中");
         } else {
            holder.tvStatus.setVisibility(View.GONE);
         }

         // A new long-click listener is made on each bind, holding this adapter and the row
         // position.
         holder.itemView.setOnLongClickListener(new TextGreetLongClickListener(this, position));
      }

      @Override
      public TextGreetAdapter.TextGreetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Rows are inflated against the parent without attaching them; the RecyclerView attaches
         // them itself.
         View view = LayoutInflater.from(TextGreetFragment.this.getContext()).inflate(R.layout.item_text_greet, parent, false);
         return new TextGreetAdapter.TextGreetViewHolder(view);
      }

      public class TextGreetViewHolder extends RecyclerView.ViewHolder {
         TextView tvGreetName;
         TextView tvStatus;

         public TextGreetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
         }
      }
   }
}
