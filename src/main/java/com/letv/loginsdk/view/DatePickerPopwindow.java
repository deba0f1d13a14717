/*
 * Shows a bottom popup with year, month and day wheels and returns the chosen date as "yyyy-MM-dd"
 * through a SelectionCallback. setupWheels fills the year wheel from 1950 up to the current year,
 * the month wheel from a string array, and the day wheel from a numeric adapter whose upper bound
 * depends on year and month. A given "year-month-day" birthday is parsed to preselect the wheels,
 * otherwise built-in defaults are used. Scroll listeners on the year and month wheels are created
 * with this window, and updateDayAdapter is package-visible so they can rebuild the day range.
 */
package com.letv.loginsdk.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.letv.loginsdk.ArrayIds;
import com.letv.loginsdk.LayoutIds;
import com.letv.loginsdk.ResourceIds;
import com.letv.loginsdk.StringIds;
import com.letv.loginsdk.StyleIds;
import com.letv.loginsdk.datepicker.wheelview.WheelView;
import com.letv.loginsdk.datepicker.wheelview.WheelScrollListener;
import com.letv.loginsdk.datepicker.wheelview.adapters.ArrayWheelAdapter;
import com.letv.loginsdk.datepicker.wheelview.adapters.NumericWheelAdapter;
import com.letv.loginsdk.network.callback.SelectionCallback;

import java.util.Calendar;

public class DatePickerPopwindow extends PopupWindow implements View.OnClickListener{
	
	 private Context context;
	 private SelectionCallback callback;

	 /**
	  * Fallback selection when no birthday is given; the month is 0-based here and becomes 1-based
	  * in setupWheels, so the default is January 1, 1996.
	  */
	 private int defaultYear = 1996;
	 private int defaultMonth = 0;
	 private int defaultDay = 1;
	 
	 private String selectedDate;
	 
	 private View contentView;
	 
	 WheelView yearView;
	 WheelView monthView;
	 WheelView dayView;
	 
	 private Button confirmButton;
	 
	 WheelScrollListener monthListener = new MonthChangeListener(this);
     WheelScrollListener yearListener = new YearChangeListener(this);

	public DatePickerPopwindow(String birthday, Activity context, SelectionCallback callback) {
		this.callback = callback;
		this.context = context;
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(LayoutIds.data_picker_popwindow, null);
		
		setContentView(contentView);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(StyleIds.popwindow_anim_style);

        initViews(birthday);
	}
	
	/**
	 * Month is 1-based. February is checked first, and any other month outside the 31-day list
	 * gets 30.
	 */
	private int getDaysInMonth(int year, int month) {
		final int FEBRUARY = 2;
		int day;
		if (month != FEBRUARY) {
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				day = 31;
				break;
			default:
				day = 30;
			}
			return day;
		}

		boolean leapYear = false;
		// A year divisible by 4 counts as leap: (2000, 2) gives 29, (1999, 2) gives 28, and (1999,
		// 4) gives 30.
		switch (year % 4) {
		case 0:
			leapYear = true;
			break;
		}
		if (leapYear == true) {
			day = 29;
		} else {
			day = 28;
		}
		return day;

	}
	
	/**
	 * Updates day wheel. Sets max days according to month and year
	 */
	final void updateDayAdapter(int year, int month) {
		// Builds a fresh adapter from 1 to the month's day count, shown with two digits, so a call
		// replaces the whole day range.
		NumericWheelAdapter dayAdapter = new NumericWheelAdapter(context, 1, getDaysInMonth(year, month), "%02d");
		dayAdapter.setLabel(context.getResources().getString(StringIds.personalinfo_day));
		dayView.setViewAdapter(dayAdapter);
	}
	
	/* methods about birthday */
	private void initViews(String birthday) {
		confirmButton = (Button)contentView.findViewById(ResourceIds.getnder_selected_btn);
		yearView  = (WheelView) contentView.findViewById(ResourceIds.year_view);
		monthView = (WheelView) contentView.findViewById(ResourceIds.month_view);
		dayView = (WheelView) contentView.findViewById(ResourceIds.day_view);
		confirmButton.setOnClickListener(this);
		
		setupWheels(birthday);
	}

	private void setupWheels(String defaultBirthday) {
		// 时间
		Calendar calendar = Calendar.getInstance();
		// 设置最大年份
		int maxYear  = calendar.get(Calendar.YEAR);

		int year  = defaultYear;
		int month = defaultMonth + 1;
		int day   = defaultDay;
		
		// Item index equals year minus 1950, which setCurrentItem and onClick both rely on.
		NumericWheelAdapter yearAdapter = new NumericWheelAdapter(context, 1950, maxYear);
		yearAdapter.setLabel(context.getResources().getString(StringIds.personalinfo_year));
		yearView.setViewAdapter(yearAdapter);
		yearView.setCyclic(false); // 不能循环滚动
		yearView.addScrollListener(yearListener);
		
		// month
		String[] months = context.getResources().getStringArray(ArrayIds.monthNameArray);
		// Month item index is the month number minus 1, so the array is expected to hold twelve
		// names in order.
		ArrayWheelAdapter<String> monthAdapter = new ArrayWheelAdapter<String>(context, months);

		monthView.setViewAdapter(monthAdapter);
		monthView.setCyclic(false);
		monthView.addScrollListener(monthListener);

		// day
		updateDayAdapter(year, month);
		dayView.setCyclic(false);

		yearView.setVisibleItems(7);
		monthView.setVisibleItems(7);
		dayView.setVisibleItems(7);

		// parse a given "year-month-day" birthday
		if (!TextUtils.isEmpty(defaultBirthday)) {
			// A birthday with exactly three dash-separated parts overrides the defaults; any other
			// count leaves them, and a non-numeric part throws NumberFormatException.
			String[] dateArray = defaultBirthday.split("-");
			if (dateArray.length == 3) {
				year = Integer.parseInt(dateArray[0]);
				month = Integer.parseInt(dateArray[1]);
				day = Integer.parseInt(dateArray[2]);
			}
		}
		// Rebuilt for the parsed month so the day range fits it; "1990-07-15" gives 31 days and
		// items 40, 6 and 14.
		updateDayAdapter(year, month);
		yearView.setCurrentItem(year - 1950);
		monthView.setCurrentItem(month - 1);
		// No range check is made here, so a parsed year before 1950 or a day past the month's
		// length gives an out-of-range index.
		dayView.setCurrentItem(day - 1);
	}
	
	@Override
	public void onClick(View v) {
		if (v == confirmButton) {
			// Adds 1950 back to the year index and pads month and day below 10 with "0"; items 40,
			// 6 and 14 give "1990-07-15".
			selectedDate = (yearView.getCurrentItem() + 1950) + "-"
					+ ((monthView.getCurrentItem()+1) < 10 ? ("0" + (monthView.getCurrentItem()+1)) : (monthView.getCurrentItem()+1))+ "-"
					+ ((dayView.getCurrentItem()+1) < 10 ? ("0" + (dayView.getCurrentItem()+1)) : (dayView.getCurrentItem()+1));
			
			callback.onValueSelected(selectedDate);
			dismiss();
		}
	}
	
	/**
	 * Toggle: shows the window at the bottom of v's window if hidden, otherwise closes it.
	 */
	public void showPopupWindow(View v){
		if (!isShowing()) {
			showAtLocation(v, Gravity.BOTTOM, 0, 0);
		} else {
			dismiss();
		}
	}
}
