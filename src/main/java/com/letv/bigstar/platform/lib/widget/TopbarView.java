/*
 * Wraps an already inflated header view and gives typed access to its left and right text and
 * image, cursor images, title and two tab labels. The constructor looks each child up once by a
 * fixed id, and setters act on those references. A null view, or an id missing from the layout,
 * leaves that reference null, and every setter that touches it then does nothing. Several setters
 * also force their view to VISIBLE, so a caller can keep a slot hidden in the layout until content
 * or a click handler is supplied.
 */
package com.letv.bigstar.platform.lib.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.letv.bigstar.R;

/**
 * 统一topview头
 * 
 */
public class TopbarView {
	private View view;
	
	private TextView leftTextView;
	private ImageView leftImageView;
	
	private TextView rightTextView;
	private ImageView rightImageView;
	
	private ImageView cursorImgLeft;
	private ImageView cursorImgRight;
	
	private TextView titleView;
	
	private TextView tabLeftTextView;
	private TextView tabRightTextView;
	
	/**
	 * With a null view no lookups run: every field stays null and every setter does nothing.
	 */
	public TopbarView(View view) {
		if(view != null){
			this.view = view;
			// findViewById returns null when the layout lacks the id, so a header can omit any
			// slot.
			leftTextView = (TextView)view.findViewById(R.id.topbar_lefttext);
			leftImageView = (ImageView)view.findViewById(R.id.topbar_leftimage);
			
			rightTextView = (TextView)view.findViewById(R.id.topbar_righttext);
			rightImageView = (ImageView)view.findViewById(R.id.topbar_rightimage);
			
			cursorImgLeft = (ImageView)view.findViewById(R.id.image_cursor_left);
			cursorImgRight = (ImageView)view.findViewById(R.id.image_cursor_right);
			
			titleView = (TextView)view.findViewById(R.id.topbar_title);
			
			tabLeftTextView = (TextView)view.findViewById(R.id.topbar_tab_left);
			tabRightTextView = (TextView)view.findViewById(R.id.topbar_tab_right);
			
		}
	}
	
	public ImageView getCursorImgLeft() {
		return cursorImgLeft;
	}

	public ImageView getCursorImgRight() {
		return cursorImgRight;
	}

	public ImageView getLeftImageView() {
		return leftImageView;
	}

	public TextView getLeftTextView() {
		return leftTextView;
	}

	public ImageView getRightImageView() {
		return rightImageView;
	}

	public TextView getRightTextView() {
		return rightTextView;
	}

	public TextView getTabLeftTextView() {
		return tabLeftTextView;
	}

	public TextView getTabRightTextView() {
		return tabRightTextView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public View getView() {
		return view;
	}

	/**
	 * Unlike setRightImage, this sets the image content rather than the background and leaves
	 * visibility as it is.
	 */
	public void setLeftImage(int resId){
		if(leftImageView != null){
			leftImageView.setImageResource(resId);
		}
	}
	
	/**
	 * Giving the left image a click handler also makes it VISIBLE.
	 */
	public void setLeftImageListener(View.OnClickListener listener){
		if(leftImageView != null){
			setLeftImageVisibility(View.VISIBLE);
			leftImageView.setOnClickListener(listener);
		}
	}
	
	/**
	 * Replaces the reference that the left image setters act on later; the view tree itself is not
	 * changed.
	 */
	public void setLeftImageView(ImageView leftImageView) {
		this.leftImageView = leftImageView;
	}
	
	public void setLeftImageVisibility(int visibility){
		if(leftImageView != null){
			leftImageView.setVisibility(visibility);
		}
	}
	
	public void setLeftText(int resId){
		if(leftTextView != null){
			leftTextView.setText(resId);
		}
	}

	public void setLeftText(String text){
		if(leftTextView != null){
			leftTextView.setText(text);
		}
	}
	
	/**
	 * Leaves visibility as it is, so a hidden left text stays hidden.
	 */
	public void setLeftTextListener(View.OnClickListener listener){
		if(leftTextView != null){
			leftTextView.setOnClickListener(listener);
		}
	}

	public void setLeftTextView(TextView leftTextView) {
		this.leftTextView = leftTextView;
	}
	
	public void setLeftTextVisibility(int visibility){
		if(leftTextView != null){
			leftTextView.setVisibility(visibility);
		}
	}
	
	/**
	 * Sets the background rather than the image content, and also forces the view VISIBLE.
	 */
	public void setRightImage(int resId){
		if(rightImageView != null){
			rightImageView.setVisibility(View.VISIBLE);
			rightImageView.setBackgroundResource(resId);
		}
		
	}
	
	public void setRightImageListener(View.OnClickListener listener){
		if(rightImageView != null){
			rightImageView.setVisibility(View.VISIBLE);
			rightImageView.setOnClickListener(listener);
		}
	}

	public void setRightImageView(ImageView rightImageView) {
		this.rightImageView = rightImageView;
	}
	
	public void setRightImageVisibility(int visibility){
		if(rightImageView != null){
			rightImageView.setVisibility(visibility);
		}
	}
	
	/**
	 * Both text setters for the right side show the view, so setting text also reveals it.
	 */
	public void setRightText(int resId){
		if(rightTextView != null){
			rightTextView.setText(resId);
			rightTextView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setRightText(String text){
		if(rightTextView != null){
			rightTextView.setVisibility(View.VISIBLE);
			rightTextView.setText(text);
		}
	}

	/**
	 * Unlike setRightText, this does not change visibility.
	 */
	public void setRightTextListener(View.OnClickListener listener){
		if(rightTextView != null){
			rightTextView.setOnClickListener(listener);
		}
	}
	
	public void setRightTextView(TextView rightTextView) {
		this.rightTextView = rightTextView;
	}
	
	public void setRightTextVisibility(int visibility){
		if(rightTextView != null){
			rightTextView.setVisibility(visibility);
		}
	}
	
	/**
	 * The tab slots are TextViews, so the tab "image" methods act on their background and
	 * visibility.
	 */
	public void setTabLeftImage(int resId){
		if(tabLeftTextView != null){
			tabLeftTextView.setBackgroundResource(resId);
		}
	}
	
	/**
	 * Giving the tab a click handler also makes it VISIBLE, through setTabLeftImageVisibility.
	 */
	public void setTabLeftImageListener(View.OnClickListener listener){
		if(tabLeftTextView != null){
			setTabLeftImageVisibility(View.VISIBLE);
			tabLeftTextView.setOnClickListener(listener);
		}
	}
	
	public void setTabLeftImageVisibility(int visibility){
		if(tabLeftTextView != null){
			tabLeftTextView.setVisibility(visibility);
		}
	}

	public void setTabRightImage(int resId){
		if(tabRightTextView != null){
			tabRightTextView.setBackgroundResource(resId);
		}
	}
	
	public void setTabRightImageListener(View.OnClickListener listener){
		if(tabRightTextView != null){
			setTabRightImageVisibility(View.VISIBLE);
			tabRightTextView.setOnClickListener(listener);
		}
	}
	
	public void setTabRightImageVisibility(int visibility){
		if(tabRightTextView != null){
			tabRightTextView.setVisibility(visibility);
		}
	}
	
	/**
	 * Setting a title also makes the title view VISIBLE.
	 */
	public void setTitle(int resId){
		if(titleView != null){
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(resId);
		}
	}
	public void setTitle(String text){
		if(titleView != null){
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(text);
		}
	}

	public void setTitleView(TextView titleView) {
		this.titleView = titleView;
	}

	/**
	 * Only replaces the stored root; the child references found in the constructor are not looked
	 * up again.
	 */
	public void setView(View view) {
		this.view = view;
	}
	
	

}
