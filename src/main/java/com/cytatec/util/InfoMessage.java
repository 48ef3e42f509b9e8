/*
 * Shows toasts from any thread by posting to the main looper, and reuses one static Toast. The
 * first call creates it from the application context at the bottom of the screen. Later calls
 * change its text and duration and show it again. On API level 14 or lower, the old toast is
 * cancelled first.
 */
package com.cytatec.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class InfoMessage {
	private static Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast = null; 
    private static Object synObj = new Object(); 
    
    /**
     * Parsed from the string form of the SDK level, to compare against version codes.
     */
    private static int sysVersion = Integer.parseInt(Build.VERSION.SDK); 
    
    public static void showMessage(final Context act,  
            final String msg) { 
        showMessage(act, msg, Toast.LENGTH_SHORT); 
    } 

    
    /**
     * msg is a string resource id, resolved with the caller's resources before posting.
     */
    public static void showMessage(final Context act, final int msg) { 
        showMessage(act, act.getResources().getString(msg), Toast.LENGTH_SHORT); 
    } 

    
    public static void showMessage(final Context act, final String msg, 
            final int len) { 
        handler.post(new Runnable() { 
            public void run() 
            { 
                // Guards the shared toast so only one runnable updates it at a time.
                synchronized (synObj) { 
                    if (toast != null) { 
                        if (sysVersion <= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        	toast.cancel();	
                        } 
                        toast.setText(msg);	
                        toast.setDuration(len);	
                    } else { 
                        toast = Toast.makeText(act.getApplicationContext(), msg, len);	
                        toast.setGravity(Gravity.BOTTOM, 0, 0); 
                    } 
                    toast.show();	
                } 
            } 
        }); 
    } 
}
