/*
 * Feeds the help Gallery one image view per drawable id and uses item-id lookups to move the help
 * page dots.
 */
package com.evnovik.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import st.game11.cn.MyActivity;
import st.game11.cn.R;

public class HelpImageUtils extends BaseAdapter {
	public static HelpImageUtils help;
	private Context mContext;
	private Integer[] mImageIdsIntegers = { R.drawable.help1, R.drawable.help2, };
	int currIndex = 0;

	public HelpImageUtils(Context c, Integer[] im) {
		mContext = c;
		mImageIdsIntegers = im;
		help = this;
	}

	public int getCount() {
		return mImageIdsIntegers.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		// Item-id lookups also act as the selection hook: they record the position and update the
		// dots through the static Help.help, which must already exist.
		currIndex = position;
		Help.help.ballIndex.UpDate_Index(position);
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new view on every call, sized from 800 by 300 through Sj_x and Sj_y, with the
		// drawable id as the view id.
		ImageView iv = new ImageView(mContext);
		iv.setImageResource(mImageIdsIntegers[position]);
		iv.setId(mImageIdsIntegers[position]);
		iv.setLayoutParams(new Gallery.LayoutParams(MyActivity.Sj_x(800),
				MyActivity.Sj_y(300)));
		iv.setAlpha(255);
		iv.setVisibility(ImageView.VISIBLE);
		return iv;
	}

}
