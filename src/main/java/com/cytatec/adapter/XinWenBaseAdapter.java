/*
 * Turns a list of NewsInfo items into list rows, using one of two row layouts per item.
 * getItemViewType returns the item's getDuotu value: 0 gives a plain row with one thumbnail and 1
 * gives a row with three images. getViewTypeCount reports two kinds, so the list only hands back
 * recycled rows of the same kind, whose tag holds the matching holder. getView creates or reuses a
 * row, fills its holder from the item, and passes image URLs to one shared KJBitmap loader. Each
 * holder keeps its item's link and thumbnail, so its share icon can open a OnekeyShare menu with
 * that content.
 */
package com.cytatec.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.socialization.Socialization;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.ab.util.AbViewUtil;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.cytatec.util.LogUtils;
import com.cytatec.weizhuan.LoginActivity;
import com.cytatec.weizhuan.R;

import info.NewsInfo;

import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * 头条内容
 * 
 */
public class XinWenBaseAdapter extends BaseAdapter {

	/**
	 * Used to inflate rows, to start ShareSDK and to show the share menu, so it must be an
	 * Activity-capable context for those calls.
	 */
	private Context context;
	/**
	 * getCount calls size on this list, so it must not be null.
	 */
	private List<NewsInfo> toutiao_list;
	/**
	 * Created once in the constructor and shared by every row for image loading.
	 */
	KJBitmap kjbitmap = null;

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public XinWenBaseAdapter(Context context, List<NewsInfo> toutiao_list) {
		super();
		this.context = context;
		this.toutiao_list = toutiao_list;
		kjbitmap = new KJBitmap();
	}

	public List<NewsInfo> getToutiao_list() {
		return toutiao_list;
	}

	/**
	 * Calls notifyDataSetChanged so the list view redraws from the new list.
	 */
	public void setToutiao_list(List<NewsInfo> toutiao_list) {
		this.toutiao_list = toutiao_list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return toutiao_list.size();
	}

	@Override
	public Object getItem(int position) {
		return toutiao_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The result must be 0 or 1, which is the range below getViewTypeCount; getView only fills
		// rows for these two values.
		return toutiao_list.get(position).getDuotu();

	}

	/**
	 * Must equal the number of row kinds getView handles, here 0 and 1.
	 */
	private static final int TYPE_COUNT = 2;
	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}
	
	@OnClick(R.id.img_share)
	void imgOnclick(){
		Intent intent = new Intent(context,LoginActivity.class);
		context.startActivity(intent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The type picks the layout to inflate, the holder class to cast the tag to, and the
		// fields to fill.
		int type = getItemViewType(position);
		
		Viewholder putong = null;
		ViewholderImage duotu= null;
		// With no row to recycle, inflate the layout for the type, build its holder, which binds
		// the views, scale the root layout, and store the holder as the tag for later reuse.
		if (convertView == null) {
			switch (type) {
			case 0:
				convertView = View.inflate(context, R.layout.xinwen_toutiao_item_putong, null);
				putong = new Viewholder(convertView );
				AbViewUtil.scaleContentView((LinearLayout)convertView .findViewById(R.id.layout_putong));
				convertView .setTag(putong);
				break;
			case 1:
				LogUtils.e("skiptype", "type_duotu");
				convertView = View.inflate(context, R.layout.xinwen_toutiao_item_duotu, null);
				duotu = new ViewholderImage(convertView);
				AbViewUtil.scaleContentView((RelativeLayout)convertView.findViewById(R.id.layout_duotu));
				convertView.setTag(duotu);
				break;
			default:
				break;
			}

		} else {
			// A recycled row has the same type as this position, so its tag can be cast straight
			// to that type's holder.
			switch (type) {
			case 0:
				LogUtils.e("skiptype", "elseTYPE_putong" + convertView.getTag());
				putong = (Viewholder) convertView.getTag();
				break;
			case 1:
				duotu = (ViewholderImage)convertView.getTag();
				break;
			default:
				break;
			}
		}
		switch (type) {
		case 0:
			putong.toutiaop_title.setText(toutiao_list.get(position).getTitle() + "");
			putong.txt_addtime.setText(toutiao_list.get(position).getAddtime());
			// Counts are joined to a string before setText, so a numeric count shows as digits
			// instead of going to the setText overload that takes a resource id.
			putong.txt_read_count.setText(toutiao_list.get(position).getView_count() + "");
			putong.txt_share_count.setText(toutiao_list.get(position).getShare_count() + "");
			putong.tj_img.setImageResource(R.drawable.img_share);
			// The link and thumbnail are saved on the holder for its share menu; because holders
			// are reused, each rebind overwrites them with the current item's values.
			putong.url = toutiao_list.get(position).getLink();
			putong.img_url = toutiao_list.get(position).getThumb();
			kjbitmap.display(putong.toutiaop_imagesrc, toutiao_list.get(position).getThumb());
			break;
		case 1:
			duotu.toutiaodt_title.setText(toutiao_list.get(position).getTitle() + "");
			duotu.txt_dt_addtime.setText(toutiao_list.get(position).getAddtime());
			duotu.txt_dt_readcount.setText(toutiao_list.get(position).getView_count() + "");
			duotu.txt_dt_sharecount.setText(toutiao_list.get(position).getShare_count() + "");
			duotu.img_share.setImageResource(R.drawable.img_share);
			duotu.url = toutiao_list.get(position).getLink();
			duotu.img_url = toutiao_list.get(position).getThumb();
			// Indexes 0, 1 and 2 are read, so a non-null array must hold at least three URLs.
			String[] img = toutiao_list.get(position).getImg();
			if (img != null){
				kjbitmap.display(duotu.toutiaodt_imagesrc1, img[0]);
				kjbitmap.display(duotu.toutiaodt_imagesrc2, img[1]);
				kjbitmap.display(duotu.toutiaodt_imagesrc3, img[2]);
			} else {
				// Clearing the images stops a recycled row from still showing the previous item's
				// pictures.
				duotu.toutiaodt_imagesrc1.setImageDrawable(null);
				duotu.toutiaodt_imagesrc2.setImageDrawable(null);
				duotu.toutiaodt_imagesrc3.setImageDrawable(null);
			}
			break;

		default:
			break;
		}
		return convertView;
	}

	/**
	 * 普通头条
	 * 
	 */
	public class Viewholder {
		/**
		 * Holder for the plain row; ButterKnife fills the annotated fields from the row view.
		 */
		@Bind(R.id.toutiaop_imgsrc)
		ImageView toutiaop_imagesrc;
		@Bind(R.id.toutiaop_title)
		TextView toutiaop_title;
		@Bind(R.id.txt_dtaddtime)
		TextView txt_addtime;
		@Bind(R.id.txt_dtread_count)
		TextView txt_read_count;
		@Bind(R.id.txt_dtshare_count)
		TextView txt_share_count;
		@Bind(R.id.tj_img)
		ImageView tj_img;
		
		private String url;
		private String img_url;
		private Button btn_share_test;
		private OnekeyShare oks;

		public Viewholder(View view) {
			ButterKnife.bind(this, view);
		}

		/**
		 * Each click starts ShareSDK with the adapter's context and registers the Socialization
		 * service before building and showing the menu.
		 */
		@butterknife.OnClick(R.id.tj_img)
		void Onclick() {
			ShareSDK.initSDK(context);
			ShareSDK.registerService(Socialization.class);
			initOnekeyShare();
		}
		
		//分享功能
		private void initOnekeyShare() {
			// A new OnekeyShare is built on every click; both title and text come from the title
			// view's current text, with the link and image from the last bind.
			oks = new OnekeyShare();
			oks.setTitle(toutiaop_title.getText().toString());// 分享标题
			oks.setText(toutiaop_title.getText().toString());
			oks.setUrl(url);
			oks.setImageUrl(img_url);
			oks.setVenueName("\u98ce\u4f20");
			// 隐藏QQ、QQ空间等平台
			oks.addHiddenPlatform(QQ.NAME);
			oks.addHiddenPlatform(QZone.NAME);
			// A platform named "MyPlatform" is hidden by name along with QQ and QZone.
			oks.addHiddenPlatform("MyPlatform");
			oks.setVenueDescription("This is a beautiful place!");
			// 关闭客户端授权
			oks.disableSSOWhenAuthorize();

			// Only for the platform named Twitter is the share text replaced by the short string
			// resource; other platforms keep the title text.
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

				@Override
				public void onShare(Platform platform, Platform.ShareParams params) {
					if ("Twitter".equals(platform.getName())) {
						params.setText(platform.getContext().getString(R.string.share_content_short));
					}

				}
			});

			// 打开分享菜单
			oks.show(context);

		}	
	}

	
	
	/**
	 * Holder for the three-image row; its share flow matches Viewholder, but the title comes from
	 * toutiaodt_title.
	 */
	public class ViewholderImage {
		@Bind(R.id.toutiaodt_title)
		TextView toutiaodt_title;
		@Bind(R.id.toutiaodt_imgsrc1)
		ImageView toutiaodt_imagesrc1;
		@Bind(R.id.toutiaodt_imgsrc2)
		ImageView toutiaodt_imagesrc2;
		@Bind(R.id.toutiaodt_imgsrc3)
		ImageView toutiaodt_imagesrc3;
		@Bind(R.id.txt_readcount)
		TextView txt_dt_readcount;
		@Bind(R.id.txt_sharecount)
		TextView txt_dt_sharecount;
		@Bind(R.id.txt_time)
		TextView txt_dt_addtime;
		@Bind(R.id.img_share)
		ImageView img_share;
		
		private String url;
		private String img_url;
		private Button btn_share_test;
		private OnekeyShare oks;

		public ViewholderImage(View view) {
			// Binds the annotated fields and the img_share click handler to the views of this row.
			ButterKnife.bind(this,view);
		}

		@butterknife.OnClick(R.id.img_share)
		void Onclick() {
			ShareSDK.initSDK(context);
			ShareSDK.registerService(Socialization.class);
			initOnekeyShare();
		}
	
		//分享功能
		private void initOnekeyShare() {
			// Built again on each click from the current title text and the url and img_url stored
			// when the row was last bound.
			oks = new OnekeyShare();
			oks.setTitle(toutiaodt_title.getText().toString());// 分享标题
			oks.setText(toutiaodt_title.getText().toString());
			oks.setUrl(url);
			oks.setImageUrl(img_url);
			oks.setVenueName("\u98ce\u4f20");

			// 隐藏QQ、QQ空间等平台
			oks.addHiddenPlatform("MyPlatform");
			oks.addHiddenPlatform(QQ.NAME);
			oks.addHiddenPlatform(QZone.NAME);
			oks.setVenueDescription("This is a beautiful place!");
			// 关闭客户端授权
			oks.disableSSOWhenAuthorize();

			// Swaps in the short string resource as the text only when the chosen platform's name
			// is Twitter.
			oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

				@Override
				public void onShare(Platform platform, Platform.ShareParams params) {
					if ("Twitter".equals(platform.getName())) {
						params.setText(platform.getContext().getString(R.string.share_content_short));
					}

				}
			});

			// 打开分享菜单
			oks.show(context);

		}
	
	
	}

}
