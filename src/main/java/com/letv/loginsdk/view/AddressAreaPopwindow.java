/*
 * Shows a bottom popup with two wheels for picking a province and then a city within it, and
 * reports the pair through a SelectionCallback. The constructor inflates the layout and sets up
 * the window, then initViews reads the province array and the province-to-cities map from the
 * AreaBean. setupWheels fills both wheels and registers scroll listeners. On confirm, the wheels'
 * current indices are turned back into names and handed to the callback.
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
import android.widget.PopupWindow;

import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StyleIds;
import com.letv.loginsdk.bean.AreaBean;
import com.letv.loginsdk.datepicker.wheelview.WheelView;
import com.letv.loginsdk.datepicker.wheelview.WheelScrollListener;
import com.letv.loginsdk.datepicker.wheelview.adapters.ArrayWheelAdapter;
import com.letv.loginsdk.utils.LogUtil;
import com.letv.loginsdk.network.callback.SelectionCallback;

import java.util.HashMap;

public class AddressAreaPopwindow extends PopupWindow implements View.OnClickListener{
	
	/**
	 * Province names in wheel order; a wheel index maps directly into this array.
	 */
	String[] provinces;
	/**
	 * Keyed by province name, giving that province's cities; initViews replaces this empty map
	 * with the bean's map.
	 */
	HashMap<String, String[]> areaMap = new HashMap<String, String[]>();
	
	private String selectedProvince;
	private String selectedCity;
	
	WheelView provinceView;
	WheelView cityView;
	
	private View contentView;
	private Button confirmButton;
	
	/**
	 * Scroll listeners get a reference to this window and are attached to the wheels in
	 * setupWheels.
	 */
	WheelScrollListener provinceListener = new ProvinceChangeListener(this);
	WheelScrollListener cityListener = new CityChangeListener(this);
	
	private SelectionCallback callback;
	
	Context context;
	
	public AddressAreaPopwindow(AreaBean beans, Activity context, SelectionCallback callback) {
		this.callback = callback;
		this.context  = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutIds.address_area_popwindow, null);
		
		setContentView(contentView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		update();
		
		// A transparent background drawable goes with the focusable, outside-touchable settings
		// above, so a tap outside the window can close it.
		setBackgroundDrawable(new ColorDrawable(0));
		setAnimationStyle(StyleIds.popwindow_anim_style);

		// Runs last because it needs contentView, which is already inflated and set above.
		initViews(beans);
	}

	private void setupWheels() {
		LogUtil.log("XYZ getDataPick == " + provinceView);
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(context, provinces);
		provinceView.setViewAdapter(adapter);
		provinceView.setCyclic(false);
		provinceView.addScrollListener(provinceListener);

		// The city wheel starts with the first province's cities, so provinces must hold at least
		// one entry and that entry must have a key in areaMap.
		ArrayWheelAdapter<String> areaAdapter = new ArrayWheelAdapter<String>(context, areaMap.get(provinces[0]));
		cityView.setViewAdapter(areaAdapter);
		cityView.setCyclic(false);
		cityView.addScrollListener(cityListener);

		provinceView.setVisibleItems(7);
		cityView.setVisibleItems(7);
		// Both wheels start at index 0, which matches the first province and its first city shown
		// above.
		provinceView.setCurrentItem(0);
		cityView.setCurrentItem(0);
	}
	
	private void initViews(AreaBean beans) {
		confirmButton = (Button) contentView.findViewById(ResourceIds.getnder_selected_btn);
		provinceView  = (WheelView) contentView.findViewById(ResourceIds.province_view);
		cityView = (WheelView) contentView.findViewById(ResourceIds.city_view);
		confirmButton.setOnClickListener(this);

		// Both values come straight from the bean and must line up: each province name must be a
		// key in the map.
		provinces = beans.getProvince();
		areaMap = beans.getmAreaMap();

		setupWheels();
	}
	
	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			selectedProvince = provinces[provinceView.getCurrentItem()];
			// The city index is resolved against the currently selected province's array, so the
			// city wheel must hold that province's list; if the list has fewer entries than the
			// index, the lookup throws.
			selectedCity = areaMap.get(selectedProvince)[cityView.getCurrentItem()];
			
			callback.onAreaSelected(selectedProvince, selectedCity);
			// The callback fires before the window closes, and only for the confirm button.
			dismiss();
		}
	}
	
	/**
	 * Acts as a toggle: one call shows the window anchored to the bottom of v's window, and a
	 * second call while it is showing closes it.
	 */
	public void showPopupWindow(View v){
		if (!isShowing()) {
			showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else {
			dismiss();
		}
	}
}
