/*
 * Builds a bottom-anchored picker dialog around one WheelView whose entries are either generated
 * from the type code by buildList or supplied by the caller. Each show method wires the caller's
 * confirm listener to the sure button, sets a title, picks the starting wheel position, installs
 * the view and a full-width bottom layout, then shows the dialog. The caller reads the chosen
 * label back with getResult, typically from that confirm listener. showHeightDialog assumes the
 * type 0 list, where a position is the height minus 140.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.pickerview.adapter.ListWheelAdapter;
import com.live.android.erliaorio.widget.pickerview.view.WheelView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class CommSelectDialog extends Dialog {

	private BaseActivity context;
	private WheelView wheelView;
	private TextView cancelTv;
	private TextView sureTv;
	private TextView title_tv;
	private View mViewGroup = null;
	/**
	 * Selects the generated list in buildList and turns on cyclic scrolling when it is 0.
	 */
	private int type;
	private List<String> contents;

	public CommSelectDialog(BaseActivity context, int type) {
		super(context, R.style.MyDialogStyle);
		this.context = context;
		this.type = type;

		mViewGroup = LayoutInflater.from(context).inflate(R.layout.include_select_comm, null);

		wheelView = (WheelView) mViewGroup.findViewById(R.id.wheel_view_1);
		cancelTv = (TextView) mViewGroup.findViewById(R.id.cancel_tv);
		sureTv = (TextView) mViewGroup.findViewById(R.id.sure_tv);
		title_tv = (TextView) mViewGroup.findViewById(R.id.title_tv);

		cancelTv.setOnClickListener(dismissClickListener);

		setCanceledOnTouchOutside(true);

		// contents must be filled before the adapter is made, since its size is passed along.
		buildList();

		wheelView.setAdapter(new ListWheelAdapter(contents, contents.size()));
		// Only type 0 wraps around from the last entry back to the first.
		wheelView.setCyclic(type==0?true:false);

		wheelView.setVisibleItems(5); // 当前可见item数量
		wheelView.TEXT_SIZE = DisplayUtils.sp2px(context, 14);

	}
	
	
	/**
	 * The caller's list is used as is and must not be null, since its size is read right away;
	 * type here only controls cyclic scrolling.
	 */
	public CommSelectDialog(BaseActivity context, int type, List<String> contents) {
		super(context, R.style.MyDialogStyle);
		this.context = context;
		this.type = type;

		mViewGroup = LayoutInflater.from(context).inflate(R.layout.include_select_comm, null);

		wheelView = (WheelView) mViewGroup.findViewById(R.id.wheel_view_1);
		cancelTv = (TextView) mViewGroup.findViewById(R.id.cancel_tv);
		sureTv = (TextView) mViewGroup.findViewById(R.id.sure_tv);
		title_tv = (TextView) mViewGroup.findViewById(R.id.title_tv);

		cancelTv.setOnClickListener(dismissClickListener);

		setCanceledOnTouchOutside(true);

		this.contents = contents;

		wheelView.setAdapter(new ListWheelAdapter(this.contents, this.contents.size()));
		wheelView.setCyclic(type==0?true:false);

		wheelView.setVisibleItems(5); // 当前可见item数量
		wheelView.TEXT_SIZE = DisplayUtils.sp2px(context, 14);

	}

	/**
	 * Replaces contents with a fresh list for the current type. Type 0 gives 111 entries, 140cm to
	 * 250cm; types 1, 3, 4, 5 and 6 give fixed lists of 7, 2, 3, 4 and 5 entries; type 2 or any
	 * other value leaves the list empty.
	 */
	private void buildList() {
		contents = new ArrayList<String>();
		if (type == 0) {
			for (int m = 140; m < 251; m++) {
				contents.add(m + "cm");
			}
		} else if (type == 1) {
			contents.add("3000及以下");
			contents.add("5000");
			contents.add("6000");
			contents.add("7000");
			contents.add("8000");
			contents.add("9000");
			contents.add("10000及以上");
		} else if (type == 3) {
			contents.add("单身");
			contents.add("离异");
		} else if (type == 4) {
			contents.add("免费");
			contents.add("1");
			contents.add("2");
		} else if (type == 5) {
			contents.add("免费");
			contents.add("10");
			contents.add("20");
			contents.add("30");
		} else if (type == 6) {
			contents.add("免费");
			contents.add("10");
			contents.add("20");
			contents.add("30");
			contents.add("40");
		}
	}

	/**
	 * Returns the position of targetName in contents, or defIndex when targetName is blank or not
	 * found. The loop does not stop early, so with duplicates the last match wins. For example, in
	 * the type 1 list "6000" gives 2.
	 */
	private int getCurrentIndex(int defIndex, String targetName) {
		int currentIndex = defIndex;
		int curSize = contents.size();
		if (StringUtils.isBlank(targetName)) {
			return currentIndex;
		} else {
			int findIndex = -1;
			for (int k = 0; k < curSize; k++) {
				if (contents.get(k).equals(targetName)) {
					findIndex = k;
				}
			}
			if (findIndex != -1) {
				currentIndex = findIndex;
			}
			return currentIndex;
		}

	}
	
	/**
	 * Reads the label at the wheel's current position, so calling it from the confirm listener
	 * yields the user's choice.
	 */
	public String getResult(){
		return wheelView.getTextItem(wheelView.getCurrentItem());
	}

	private View.OnClickListener dismissClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	};

	public void showHeightDialog(View.OnClickListener sureClickListener, String currentHeightVal) {
		sureTv.setOnClickListener(sureClickListener);

		title_tv.setText("身高");

		// currentIndex first holds a height in cm, parsed after trimming and dropping "cm":
		// "175cm" becomes 175.
		int currentIndex = 0;
		if (!StringUtils.isBlank(currentHeightVal)) {
			if (StringUtils.isNumeric(currentHeightVal.trim().replace("cm", ""))) {
				try {
					currentIndex = Integer.valueOf(currentHeightVal.trim().replace("cm", ""));
				} catch (Exception e) {
					currentIndex = 0;
				}
			}
		}
		// Anything outside the list's range, including an unparsable value left at 0, falls back
		// to 170cm.
		if (currentIndex < 140 || currentIndex > 250) {
			currentIndex = 170;
		}
		// Heights map to positions by subtracting 140: 175 lands on item 35, the fallback 170 on
		// item 30.
		wheelView.setCurrentItem(currentIndex - 140);
		Window dialogWindow = this.getWindow();
		// The view is set on every show call, so the same layout is reused each time.
		dialogWindow.setContentView(mViewGroup);

		LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		// Full width, content height and bottom gravity make the dialog sit as a sheet on the
		// bottom edge, entering and leaving with AnimationBottom.
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;

		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setAttributes(lp);

		this.show();
	}

	public void showIncomeDialog(View.OnClickListener sureClickListener, String currentVal) {
		sureTv.setOnClickListener(sureClickListener);

		title_tv.setText("收入");

		// Starts on the saved value, else on position 2.
		wheelView.setCurrentItem(getCurrentIndex(2, currentVal));

		Window dialogWindow = this.getWindow();
		dialogWindow.setContentView(mViewGroup);

		LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;

		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setAttributes(lp);

		this.show();
	}

	public void showEmotionDialog(View.OnClickListener sureClickListener, String currentVal) {
		sureTv.setOnClickListener(sureClickListener);

		title_tv.setText("情感");

		wheelView.setCurrentItem(getCurrentIndex(0, currentVal));

		Window dialogWindow = this.getWindow();
		dialogWindow.setContentView(mViewGroup);

		LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;

		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setAttributes(lp);

		this.show();
	}
	
	public void showChargeFeeDialog(View.OnClickListener sureClickListener, String title, String currentVal) {
		sureTv.setOnClickListener(sureClickListener);

		title_tv.setText(title);
		// Rebuilds contents for the current type before the lookup; indexOf returns -1 when
		// currentVal is absent or null, and that value goes to the wheel unchanged.
		buildList();
		wheelView.setCurrentItem(contents.indexOf(currentVal));

		Window dialogWindow = this.getWindow();
		dialogWindow.setContentView(mViewGroup);

		LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;

		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setAttributes(lp);

		this.show();
	}

}
