/*
 * Wraps a full-style Dialog that shows the firstdialog layout. The dialog is displayed as soon as
 * the constructor runs, and its layout is scaled for the screen. Callers attach behaviour through
 * setPositiveButton and setBtnClose, and close it with dismiss.
 */
package com.cytatec.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.cytatec.weizhuan.R;

public class MyDialog2 {
	Dialog ad;
	Button btnok,btnclose;
	Context context;
	public MyDialog2(WindowManager.LayoutParams p,Context context) {
		this.context = context;
		
		ad = new Dialog(context,R.style.Dialog_FS);
		// show() runs before setContentView, so the window exists when the content and buttons are
		// looked up.
		ad.show();
        Window window = ad.getWindow();
        window.setContentView(R.layout.firstdialog);
        btnok = (Button) window.findViewById(R.id.btn_dialog_ok);
        btnclose = (Button)window.findViewById(R.id.btn_close);
                
        LinearLayout l = (LinearLayout) window.findViewById(R.id.dialog_layout2);
        AbViewUtil.scaleContentView(l);
	}

	/**
	 * Until a listener is set, the button does nothing when clicked. The listener must call
	 * dismiss itself to close the dialog.
	 */
	public void setPositiveButton(View.OnClickListener onClickListener) {
		btnok.setOnClickListener(onClickListener);
	}
	
	public void setBtnClose(View.OnClickListener onClickListener) {
		btnclose.setOnClickListener(onClickListener);
	}
	
	public void dismiss(){
		ad.dismiss();
	}
}
