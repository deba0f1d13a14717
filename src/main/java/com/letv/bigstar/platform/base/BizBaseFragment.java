/*
 * Fragment base that inflates a shared base_content_view layout, hides the soft keyboard of the
 * host window, and exposes the inner baseContentLayout group as contentLayout.
 */
package com.letv.bigstar.platform.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.letv.bigstar.R;

public class BizBaseFragment extends BaseFragment {

	/**
	 * Static, so all fragments share one value: the simple class name of whichever fragment built
	 * its view most recently.
	 */
	protected static String sFragmentTag;

	protected View contentView;
	protected ViewGroup contentLayout;

	private void initContentLayout() {
		contentLayout = (ViewGroup) contentView.findViewById(R.id.baseContentLayout);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		sFragmentTag = this.getClass().getSimpleName();
		// Inflated with a null root, so the layout's own root layout params are not applied from
		// the container.
		View view = inflater.inflate(R.layout.base_content_view, null);
		contentView = view;
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Must follow the contentView assignment above, because it searches inside contentView.
		initContentLayout();
		return contentView;
	}
}
