/*
 * Shows a bottom popup with two options, women and men, marking the current choice with a visible
 * check image and reporting it through a SelectionCallback on confirm. The constructor stores the
 * incoming gender string, inflates the layout and calls initViews, which preselects an option.
 * Tapping an option only updates the internal selection and the images; only the confirm button
 * calls back and closes the window.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.StyleIds;
import com.letv.loginsdk.network.callback.SelectionCallback;

public class LetvGenderPopWindow extends PopupWindow implements View.OnClickListener{
	
	private RelativeLayout womenLayout;
	private RelativeLayout menLayout;
	private ImageView womenImage;
	private ImageView menImage;
	
	private View contentView;
	private Button confirmButton;
	
	/* default condition is women */
	private String selectedGender;
	
	private SelectionCallback callback;
	private Context context;
	
	public LetvGenderPopWindow(String gender, Activity context, SelectionCallback selectioncallback) {
		this.callback = selectioncallback;
		this.context  = context;
		// Raw input from the caller; initViews replaces it with one of the two resource strings.
		this.selectedGender = gender;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutIds.gender_popwindow, null);
		
		setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(StyleIds.popwindow_anim_style);

        // Runs after the layout is inflated, because the views it looks up live in contentView.
        initViews();
	}
	
    /* methods about Gender */
	private void initViews() {
		confirmButton = (Button)contentView.findViewById(ResourceIds.getnder_selected_btn);
		womenLayout   = (RelativeLayout) contentView.findViewById(ResourceIds.gender_women_layout);
		menLayout     = (RelativeLayout) contentView.findViewById(ResourceIds.gender_men_layout);
		womenImage    = (ImageView) contentView.findViewById(ResourceIds.gender_women_imageview);
		menImage      = (ImageView) contentView.findViewById(ResourceIds.gender_men_imageview);
		
		// Only an exact match with the men string selects men; null, empty or any other value
		// falls back to women.
		if(context.getString(StringIds.personalinfo_men).equals(selectedGender)){
			selectMen();
		}else{
			selectWomen();
		}
		
		womenLayout.setOnClickListener(this);
		menLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}
	
	private void selectWomen(){
		// Stores the resource string itself, so the callback always gets one of the two localized
		// values.
		selectedGender = context.getString(StringIds.personalinfo_women);
		
		womenImage.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the hidden image's space, so the layout does not shift
		// when the choice changes.
		menImage.setVisibility(View.INVISIBLE);
	}
	
	private void selectMen(){
		selectedGender = context.getString(StringIds.personalinfo_men);
		
		womenImage.setVisibility(View.INVISIBLE);
		menImage.setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onClick(View v) {
		// The layout taps change only the selection; the value is sent only on confirm.
		if(v == womenLayout){
			selectWomen();
		}else if(v == menLayout){
			selectMen();
		}else if(v == confirmButton){
			callback.onValueSelected(selectedGender);
			dismiss();
		}	
	}
	
	/**
	 * Toggle: shows the window at the bottom of v's window if it is hidden, otherwise closes it.
	 */
	public void showPopupWindow(View v){
		if (!isShowing()) {
			showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else {
			dismiss();
		}
	}
}
