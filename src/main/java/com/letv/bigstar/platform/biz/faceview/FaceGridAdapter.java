/*
 * Feeds one page of face items to a GridView, one image cell per item. Cells are recycled through
 * a FaceViewHolder stored in each view's tag, so findViewById runs only when a new cell is
 * inflated. The item count is fixed when the adapter is built.
 */
package com.letv.bigstar.platform.biz.faceview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.letv.bigstar.R;

import java.util.List;

public class FaceGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<FaceItem> faces;

	private int count = 0;

	public FaceGridAdapter(Context context, List<FaceItem> faces) {
		this.inflater = LayoutInflater.from(context);
		this.faces = faces;
		// A snapshot of the size; getCount never reads faces again.
		this.count = faces.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return faces.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceItem face = faces.get(position);
		FaceViewHolder holder;
		// A new cell gets its holder as its tag; a recycled cell reuses the holder already stored
		// there.
		if (convertView == null) {
			holder = new FaceViewHolder(this);
			convertView = inflater.inflate(R.layout.item_face, null);
			holder.faceImage = (ImageView) convertView.findViewById(R.id.item_iv_face);
			convertView.setTag(holder);
		} else {
			holder = (FaceViewHolder) convertView.getTag();
		}
		// Three kinds of cell: the delete icon, drawn with no cell background; an item with empty
		// text, drawn as a blank cell with no image; and any other face, whose FaceItem is set as
		// the image's tag before its drawable is shown.
		if (face.getResId() == R.drawable.face_del_icon) {
			//将单元格背景设为null
			convertView.setBackgroundDrawable(null);
			holder.faceImage.setImageResource(face.getResId());
		} else if (TextUtils.isEmpty(face.getText())) {
			convertView.setBackgroundDrawable(null);
			holder.faceImage.setImageDrawable(null);
		} else {
			holder.faceImage.setTag(face);
			holder.faceImage.setImageResource(face.getResId());
		}
		return convertView;
	}

}
