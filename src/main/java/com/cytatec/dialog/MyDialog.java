/*
 * Builds and shows stock AlertDialogs inside constructors, so creating an instance displays the
 * dialog at once. Each class routes button or item taps to a method that a subclass overrides: a
 * no-op okClick, a boolean btnClick, or an itemClick with the chosen index.
 */
package com.cytatec.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 自定义对话框
 */
public final class MyDialog {
	
	/**
	 * 仅有一个“确定”按钮的提示对话框
	 */
	public static class Alert{
		public Alert(Context ctx, String msg){
			this(ctx,"提示\u02be",msg);
		}
		public Alert(Context ctx,String title,String msg){
			new AlertDialog.Builder(ctx)	
					.setTitle(title)
					.setIcon(android.R.drawable.ic_menu_info_details)
					.setMessage(msg)
					.setPositiveButton("确定", 
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									okClick();
								}})
					.show();
		}
		/**
		 * Empty by default; override it in an anonymous subclass to act when the single button is
		 * pressed, since the dialog dismisses itself either way.
		 */
		public void okClick(){}
	}
	
	

	/**
	 * 带“不填邀请码”和“重新填写”两个按钮的确认对话框
	 */
	public abstract static class Confirm{
		public Confirm(Context ctx, String msg){
			this(ctx, "提示", msg);
		}
		
		public Confirm(Context ctx, String title ,String msg){
			new AlertDialog.Builder(ctx)	
						.setTitle(title)
						.setIcon(android.R.drawable.ic_menu_help)
						.setMessage(msg)
						.setPositiveButton("不填邀请码", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								btnClick(true);
							}
						})
						.setNegativeButton("重新填写", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								btnClick(false);
							}
						})
						.show();
		}
		/**
		 * Receives true for the "不填邀请码" positive button and false for the "重新填写" negative button.
		 */
		public abstract void btnClick(boolean skipInviteCode);
	}
	
	
	

	/**
	 * 
	 * 选择列表
	 */
	public abstract static class ItemsDialog{
		private Context ctx;
		public ItemsDialog(Context ctx, String[] items, String title){
			this.ctx = ctx;
			new AlertDialog.Builder(ctx)
				.setTitle(title)
				.setIcon(android.R.drawable.ic_menu_more)
				.setItems(items, new DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
						itemClick(which);	
					}
				}).show();
		}
	
		public abstract void itemClick(int index);
	}
	

	/**
	 * 
	 * 单选列表
	 */
	public abstract static class SingleChoiceDialog{
		/**
		 * Starts at 0, so the first item is preselected, and the positive button reports 0 if the
		 * user confirms without tapping another item.
		 */
		int index = 0;
		public SingleChoiceDialog(Context ctx, String[] items, String title){
			new AlertDialog.Builder(ctx)
					.setTitle(title)
					.setIcon(android.R.drawable.ic_menu_more)
					.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Only records the tap; itemClick fires later, from the positive
							// button.
							index = which;
						}
					})
					.setPositiveButton("\u0237\ufffd\ufffd", new DialogInterface.OnClickListener(){
						public void onClick(DialogInterface dialog, int which) {
							itemClick(index);	
						}
					})
					.setNegativeButton("\u0221\ufffd\ufffd", null).show();
		}
	
		public abstract void itemClick(int index);

	}
}
