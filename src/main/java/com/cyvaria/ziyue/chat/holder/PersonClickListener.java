/*
 * Avatar click listener that forwards every click to its holder's startPersonInfo; the factory
 * method is the only way to build one, since the constructor is private.
 */
package com.cyvaria.ziyue.chat.holder;

import android.view.View;

final class PersonClickListener implements View.OnClickListener {
	private final BaseChatMessageHolder owner;

	private PersonClickListener(BaseChatMessageHolder owner) {
		this.owner = owner;
	}

	public static View.OnClickListener createClickListener(BaseChatMessageHolder owner) {
		return new PersonClickListener(owner);
	}

	@Override
	public void onClick(View view) {
		this.owner.startPersonInfo(view);
	}
}
