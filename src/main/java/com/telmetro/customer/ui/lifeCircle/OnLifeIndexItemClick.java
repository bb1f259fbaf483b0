/*
 * A callback that the adapter uses to report comment and like taps, by row position.
 */
package com.telmetro.customer.ui.lifeCircle;

public interface OnLifeIndexItemClick {
	void onClickComment(int position);
	void onClickDianzan(int position);
}
