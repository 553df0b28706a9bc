/*
 * Passes each tab-bar position callback to MyOrderF.selectTab, which sets the status filter and
 * reloads page one.
 */
package com.talraro.dayoubang.app.order.client;

import com.abmine.control.OnCallBackListener;

class TabSelectListener implements OnCallBackListener
{
    final MyOrderF fragment;

    TabSelectListener(MyOrderF f)
    {
        fragment = f;
    }

    @Override
    public void onCallBack(int position)
    {
        fragment.selectTab(position);
    }
}
