/*
 * List view that, when inflated from layout, drops the default cache color hint, uses the app's
 * click selector and hides both scroll bars.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

public class BaseListView extends ListView {

	public BaseListView(Context context) {
		// Lists created in code skip that styling, because this constructor calls the superclass
		// directly instead of the two-argument constructor.
		super(context, null);
	}

	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//remove default white background and select background
		this.setCacheColorHint(0);
		this.setSelector(AppUtils.getAppContext().getResources().getDrawable(R.drawable.white_click_selector));
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
	}

	
}
