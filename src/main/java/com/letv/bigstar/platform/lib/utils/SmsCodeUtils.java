/*
 * Wires SMS-code buttons so a click checks input or a flag, runs the caller's listener, and locks
 * the button behind a 61-second countdown that shows the seconds left and then restores the label.
 * getInstance creates one shared instance on first use. TimeCount drives the button countdown.
 * PayTimeCount runs a separate ten-minute timer that reports the seconds left on each tick, and
 * the finish, to a PayTimeFinishCallBack.
 */
package com.letv.bigstar.platform.lib.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.regexp.RegexpUtils;

public class SmsCodeUtils{
	private static SmsCodeUtils smsCodeUtils;
	private SmsCodeUtils(){}
	/**
	 * Creates the instance on the first call and returns that same one on every later call.
	 */
	public static SmsCodeUtils getInstance(){
		if(null == smsCodeUtils){
			smsCodeUtils = new SmsCodeUtils();
		}
		return smsCodeUtils;
	}

	/**
	 * Runs listener only when RegexpUtils accepts the content of editText; this overload starts no
	 * countdown.
	 */
	public void addSmsCodeListner(final Context context,final Button button, final View.OnClickListener listener,final EditText editText){
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(RegexpUtils.regexEdttext(context, editText)){
					listener.onClick(view);
				}
			}
		});
	}

	/**
	 * flag is fixed when the listener is set; when true, the countdown starts before listener
	 * runs, otherwise only a toast is shown.
	 */
	public void addSmsCodeListner(final Context context,final Button button, final View.OnClickListener listener,final Boolean flag){
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (flag) {
					new TimeCount(61000, 1000,button).start();// 分别为总时长,计时间隔
					listener.onClick(view);
				}else{
					ToastUtil.getInstance().toastInCenter(context,"新手机与原手机重复，请修改后重试");
				}
			}
		});
	}

	public void addSmsCodeListner(final Button button, final View.OnClickListener listener){
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new TimeCount(61000, 1000,button).start();// 分别为总时长,计时间隔
				listener.onClick(view);
			}
		});
	}

	/**
	 * Unlike the other overloads, listener runs on every click, and the countdown starts
	 * afterwards only if editText passes validation.
	 */
	public void addSmsCodeListnerForBindPhone(final Context context,final Button button, final View.OnClickListener listener,final EditText editText){
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.onClick(view);
				if(RegexpUtils.regexEdttext(context, editText)){
					new TimeCount(61000, 1000,button).start();// 分别为总时长,计时间隔
				}
			}
		});
	}

	public TimeCount startTimeCount(Button button){
		TimeCount timeCount = new TimeCount(61000, 1000,button);// 分别为总时长,计时间隔
		timeCount.start();
		return timeCount;
	}
	/**
	 * The button stays unclickable while counting; buttonStr keeps the label from construction
	 * time, so create the timer while the button shows its normal text.
	 */
	public class TimeCount extends CountDownTimer {
		private  Button  button;
		private String buttonStr;
		public TimeCount(long millisInFuture, long countDownInterval, Button button) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,计时间隔
			this.button = button;
			buttonStr = this.button.getText().toString();
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			button.setClickable(true);
			button.setText(buttonStr);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			button.setClickable(false);
			// The counter drops before it is shown, so starting from 61 the first tick reads 60s
			// and each later tick one less.
			waitTime--;
			button.setText(waitTime + "s后重发");
		}

		private int waitTime = 61;
		/**
		 * Cancels the running countdown and resets the counter, so the new 61-second run again
		 * starts its display at 60s.
		 */
		public void restart(){
			this.cancel();
			waitTime = 61;
			this.start();
		}
	}

	public interface PayTimeFinishCallBack{
		void payTImeFinishCallBack();
		void onTick(int waitTime);
	}

	public  PayTimeCount addPayTimeListener(PayTimeFinishCallBack payTimeFinishCallBack){
		// 600000 ms is ten minutes, which matches the starting waitTime of 600 at one step per
		// 1000 ms tick.
		PayTimeCount timeCount = new PayTimeCount(600000, 1000,payTimeFinishCallBack);// 分别为总时长,计时间隔
		timeCount.start();
		return timeCount;
	}

	public class PayTimeCount extends CountDownTimer {
		PayTimeFinishCallBack payTimeFinishCallBack;
		public PayTimeCount(long millisInFuture, long countDownInterval, PayTimeFinishCallBack payTimeFinishCallBack) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,计时间隔
			this.payTimeFinishCallBack = payTimeFinishCallBack;
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			if(payTimeFinishCallBack != null)payTimeFinishCallBack.payTImeFinishCallBack();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			waitTime--;
			if(payTimeFinishCallBack != null)payTimeFinishCallBack.onTick(waitTime);
		}

		private int waitTime = 600;
	}
}
