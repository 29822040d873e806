/*
 * Wraps an Android Dialog that holds an inflated alert layout with a title, a message, a positive
 * button and an optional negative one. builder() inflates the layout, looks up its views and
 * creates the Dialog. The setters then configure those views and return this for chaining, and
 * show() displays the result. Every method except dismiss() uses what builder() assigns, so
 * builder() must be called first.
 */
package com.lorvorix.utillib.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvorix.utillib.R;

public class MyAlertDialog {
	private Context mContext;
	private Dialog mAlertDialog;

	private TextView tvTitle, tvMessage;
	private TextView tvPositive, tvNegative;
	private LinearLayout llNegative;

	public MyAlertDialog(Context context) {
		this.mContext = context;
	}

	public MyAlertDialog builder() {
		// 获取Dialog布局
		View view = LayoutInflater.from(mContext).inflate(R.layout.layout_alert_dialog, null, true);
		// 获取自定义Dialog布局中的控件
		tvTitle = (TextView) view.findViewById(R.id.tv_alert_title);
		tvMessage = (TextView) view.findViewById(R.id.tv_alert_message);
		tvPositive = (TextView) view.findViewById(R.id.tv_positive);
		llNegative = (LinearLayout) view.findViewById(R.id.ll_alert_negative);
		tvNegative = (TextView) view.findViewById(R.id.tv_negative);

		mAlertDialog = new Dialog(mContext, R.style.AlertDialogStyle);

		mAlertDialog.setContentView(view);
		return this;
	}

	// 设置是否可以按返回键取消
	public MyAlertDialog setCancelable(boolean cancel) {
		mAlertDialog.setCancelable(cancel);
		return this;
	}

	// 设置点击屏幕是否可以取消
	public MyAlertDialog setCanceledOnTouchOutside(boolean cancel) {
		mAlertDialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	// 设置标题内容和颜色
	public MyAlertDialog setTitle(String title,int textColorResId) {
		tvTitle.setVisibility(View.VISIBLE);
		tvTitle.setText(title);
		// textColorResId is a color resource id, resolved through ContextCompat.getColor, not a
		// raw color value.
		tvTitle.setTextColor(ContextCompat.getColor(mContext,textColorResId));
		return this;
	}

	// 设置信息内容和颜色
	public MyAlertDialog setMessage(String message,int textColorResId) {
		tvMessage.setVisibility(View.VISIBLE);
		tvMessage.setText(message);
		tvMessage.setTextColor(ContextCompat.getColor(mContext,textColorResId));
		return this;
	}

	// 设置确定按钮的文字和事件
	public MyAlertDialog setPositiveButton(String text, int textColorResId, final PositiveListner positiveListner) {
		tvPositive.setText(text);
		tvPositive.setTextColor(ContextCompat.getColor(mContext,textColorResId));
		tvPositive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before the dismiss, so it still sees the dialog showing; once
				// the listener returns, the dialog closes.
				positiveListner.onPositiveClick();
				mAlertDialog.dismiss();
			}
		});
		return this;
	}

	// 设置取消按钮的文字和事件
	public MyAlertDialog setNegativeButton(String text, int textColorResId, final NegativeListner negativeListner) {
		// The negative button's container is made visible only here; the text and the listener are
		// set on the button inside it.
		llNegative.setVisibility(View.VISIBLE);
		tvNegative.setText(text);
		tvNegative.setTextColor(ContextCompat.getColor(mContext,textColorResId));
		tvNegative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				negativeListner.onNegativeClick();
				mAlertDialog.dismiss();
			}
		});
		return this;
	}

	// 对话框消失
	public void dismiss(){
		// This check means calling dismiss() before builder() does nothing, unlike show() and
		// isShowing().
		if (mAlertDialog != null) {
			mAlertDialog.dismiss();
		}
	}

	// 对话框显示
	public void show() {
		mAlertDialog.show();
	}
	
	//是否正在显示
	public boolean isShowing(){
		return mAlertDialog.isShowing();
	}

	/**
	 * 确定按钮的监听接口
	 */
	public interface PositiveListner {
		void onPositiveClick();
	}

	/**
	 * 取消按钮的监听接口
	 */
	public interface NegativeListner {
		void onNegativeClick();
	}
}
