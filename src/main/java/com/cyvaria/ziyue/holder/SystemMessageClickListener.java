/*
 * Forwards clicks on a system message row to the holder's openOrderDetail with the clicked view.
 * create is the only way to build one, because the constructor is private.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;

/**
 * 系统消息点击事件
 */
final class SystemMessageClickListener implements View.OnClickListener{
	private final SystemMessageHolder holder;
	
	private SystemMessageClickListener(SystemMessageHolder holder){
		this.holder = holder;
	}
	
	public static View.OnClickListener create(SystemMessageHolder holder){
		return new SystemMessageClickListener(holder);
	}
	
	@Override
	public void onClick(View v) {
		this.holder.openOrderDetail(v);
	}

}
