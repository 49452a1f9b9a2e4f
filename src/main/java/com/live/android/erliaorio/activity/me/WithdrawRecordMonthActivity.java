package com.live.android.erliaorio.activity.me;

/**
 * 月收入明细记录 of a day of the monthly list (WithdrawMonthlyActivity): the same screen as
 * WithdrawRecordMonthActivity2, which it is. Only its view binding is its own.
 */
public class WithdrawRecordMonthActivity extends WithdrawRecordMonthActivity2 {
}
