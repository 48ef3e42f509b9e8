/*
 * Checks the server for a newer build by posting the installed versionCode. A reply of "0" means
 * up to date. Any other reply asks the user to update, downloads the APK to external storage, and
 * checks that its package name and signatures match the installed app. When they match, it opens
 * the system installer and ends the process. The AbLoadDialogFragment passed to checkUpdate is
 * dismissed on some of these paths, depending on preference flags.
 */
package com.cytatec.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.ab.fragment.AbLoadDialogFragment;

import java.io.File;
import java.util.Arrays;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpParams;

public class AutoUpdate {
    private Activity ctx = null;
    KJHttp http=null;
    SharedPreferences sp;
    ProgressDialog progressDialog = null;
    /**
     * Read once when the class loads. It can be overridden with the "weizhuan.download" system
     * property.
     */
    private static final String downUrl = System.getProperty("weizhuan.download", "http://203.0.113.10:3579/hahazhuan.apk");
    AlertDialog alert;

    public AutoUpdate(Activity ctx) {
        this.ctx = ctx;
        this.http = new KJHttp();
    }
    /**
     * Falls back to 1 when the package lookup fails. That value is then sent to the server as the
     * current version.
     */
    public int getVer() {
      int verCode = 1;
      try {
          PackageInfo pi  = ctx.getPackageManager().getPackageInfo(ctx.getApplication().getPackageName(), 0);
          verCode = pi.versionCode;
      } catch (Exception e) {
          e.printStackTrace();
      }
      return verCode;
    }

    public String getVerName() {
        String verName="1.0";
        try {
            PackageInfo pi  = ctx.getPackageManager().getPackageInfo(ctx.getApplication().getPackageName(), 0);
            verName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    void msg(String s) {
        Toast.makeText(ctx, s, 2000).show();
    }

    /**
     * The version code is appended to update_banben_url, which ends in "version=", so the server
     * sees it as a query parameter.
     */
    public void checkUpdate(final AbLoadDialogFragment mDialogFragment) {
        http.post(DataUrl.update_banben_url+getVer(), new HttpParams(), new HttpCallBack() {

            @Override
            public void onFailure(int errorNo, String strMsg) {
                msg("不能连接网络!");
                mDialogFragment.dismiss();
            }

            @Override
            public void onSuccess(String t) {
            	sp = ctx.getSharedPreferences("app.cfg",Context.MODE_PRIVATE);
                if (t.equals("0")){
                	// The "latest version" toast and dialog dismissal happen only when
                	// "mainUpdate" is absent or "false". It is reset to "false" afterwards, so
                	// every later up-to-date check shows the toast.
                	if (sp.getString("mainUpdate", "false").equals("false")) {
                		msg("您使用的是最新版!");
                    	mDialogFragment.dismiss();
					}
                	sp.edit().putString("mainUpdate", "false").commit();
                }
                else update(t,mDialogFragment);
            }
        });
    }

    /**
     * The caller's dialog fragment is dismissed here only when the "showDialog" preference is
     * exactly "true". Otherwise it stays up behind the alert.
     */
    private void update(final String verCode,final AbLoadDialogFragment mDialogFragment) {
        alert = new AlertDialog.Builder(ctx)
                .setTitle("提示ʾ")
                .setMessage("发现新版本，是否要更新?")
                .setPositiveButton("确定 ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        down(verCode);
                    }

                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alert.dismiss();
                    }
                })
                .show();
        sp = ctx.getSharedPreferences("app.cfg",Context.MODE_PRIVATE);
        if (sp.getString("showDialog", "").equals("true")) {
        	mDialogFragment.dismiss();
		}
    }

    private void down(final String verCode) {

        progressDialog = new ProgressDialog(ctx);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.show();

        // A fixed file name is used, and any earlier copy is deleted first. This keeps a stale or
        // partial APK from being installed.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/tmp0001.apk";
        File downFile = new File(path);
        if (downFile.exists())
            downFile.delete();

        http.download(path,downUrl, new HttpCallBack() {
            @Override
            public void onFailure(int errorNo, String strMsg) {
                progressDialog.dismiss();
                msg("下载文件失败,请稍后重试!");
            }

            @Override
            public void onSuccess(byte[] t) {
                progressDialog.dismiss();
                File apk = new File(path);
                // The APK is installed only if hasSameSignature approves it. A mismatch deletes
                // the file and reports a download failure.
                if (!hasSameSignature(apk)) {
                    apk.delete();
                    msg("下载文件失败,请稍后重试!");
                    return;
                }
                setup(apk);
            }

            @Override
            public void onLoading(long count, long current) {
                // count and current are longs narrowed to int for the ProgressDialog. The message
                // shows them as "current/count".
                progressDialog.setMax((int)count);
                progressDialog.setProgress((int)current);
                progressDialog.setMessage(current+"/"+count);
                System.out.println(count+"/"+current);
            }
        });
    }

    /**
     * Returns false on any failure: unreadable archive, missing or empty signature arrays,
     * different package name, or an exception. Arrays.equals needs the same number of signatures,
     * equal in the same order.
     */
    private boolean hasSameSignature(File file) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(ctx.getApplication().getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!installed.packageName.equals(archive.packageName)) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void setup(File file) {
        Intent it = new Intent(Intent.ACTION_VIEW);  
        it.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");  
        ctx.startActivity(it);  
        // Ends the process right after the installer activity is requested.
        System.exit(0);
    }

}
