package com.talraro.dayoubang.app.fragment.distribution;

/**
 * Called by PeopleSelectDialog with the chosen delivery staff member and the delivery date.
 */
public interface OnSubmitListener
{
	public void onSubmit(String id, String name, String phone, String date);
}
