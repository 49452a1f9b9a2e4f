/*
 * Bottom-anchored birthday picker built around a TimeWheelMain wheel set. The constructor inflates
 * the layout, wires cancel to dismiss and seeds the wheels from an optional "year-month-day"
 * string. The getters read the age, birthday, result text and star sign straight from the wheels.
 * showDateDialog attaches the confirm listener, sizes the window and shows it, so that call is the
 * way to display this dialog.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.pickerview.TimeWheelMain;
import com.live.android.yy.R;

/**
 * 日期选择器
 */
@SuppressLint("InflateParams")
public class DatePickDialog extends Dialog {

	private BaseActivity context;

	private View mViewGroup = null;

	private TextView age, constellation, sureTv, cancelTv;

	private TimeWheelMain timeWheelMain;

	private View.OnClickListener dismissClickListener = new DatePickDismissClickListener(DatePickDialog.this);

	public DatePickDialog(BaseActivity context, String dateStr) {
		super(context, R.style.MyDialogStyle);
		this.context = context;
		mViewGroup = LayoutInflater.from(context).inflate(R.layout.pop_select_birthday, null);
		cancelTv = mViewGroup.findViewById(R.id.cancel_tv);
		sureTv = mViewGroup.findViewById(R.id.sure_tv);
		age = mViewGroup.findViewById(R.id.age);
		constellation = mViewGroup.findViewById(R.id.constellation);
		cancelTv.setOnClickListener(dismissClickListener);

		setCanceledOnTouchOutside(true);
		timeWheelMain = new TimeWheelMain(mViewGroup, context);
		timeWheelMain.setConstellation(constellation);
		// Any failure in splitting or parsing falls back to 1990-01-01, for example fewer than
		// three parts or a non-numeric part. "2001-07-15" gives year 2001, month 7 and day 15.
		if (!StringUtils.isBlank(dateStr)) {
			int year=1990, month = 1, day = 1;
			try {
				String[] dates = dateStr.split("-");
				year = Integer.parseInt(dates[0]);
				month = Integer.parseInt(dates[1]);
				day = Integer.parseInt(dates[2]);
			} catch (Exception e) {
				CommTool.getErrorStack(e,-1);
				year = 1990;
				month = 1;
				day = 1;
			}
			// The wheels take a zero-based month, so July (7) is passed as 6. The blank-string
			// branch below likewise passes 0 for January.
			timeWheelMain.initDateTimePicker(year, month - 1, day);
		} else {
			timeWheelMain.initDateTimePicker(1990, 0, 1);
		}
	}

	public int getAge() {
		return timeWheelMain.getAge();
	}

	public String getBirthday() {
		return timeWheelMain.getBirthday();
	}

	public String getResult() {
		return timeWheelMain.getResultString();
	}

	public int getStarSign() {
		return timeWheelMain.getStarInt();
	}

	/**
	 * Unlike the constructor, this passes month unchanged, so callers must give it zero-based.
	 */
	public void initDateTimePicker(int year, int month, int day) {
		timeWheelMain.initDateTimePicker(year, month, day);
	}

	public void resetSureTv(String surestr) {
		sureTv.setText(surestr);
	}

	/**
	 * The content view is attached here, not in the constructor, so calling show() directly would
	 * display an empty dialog. Each call replaces the confirm listener.
	 */
	public void showDateDialog(android.view.View.OnClickListener sureClickListener) {
		sureTv.setOnClickListener(sureClickListener);
		Window dialogWindow = this.getWindow();
		dialogWindow.setContentView(mViewGroup);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;
		// Removing the decor padding lets the MATCH_PARENT width reach both screen edges.
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
		dialogWindow.setAttributes(lp);
		show();
	}

}
