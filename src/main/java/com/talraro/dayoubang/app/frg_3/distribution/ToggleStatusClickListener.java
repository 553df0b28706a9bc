/*
 * Sends the status request for one row's member. It builds parameters from the member's id and
 * takes the URL from getDeliveryDeleteUrl. It stores both on the adapter and posts them through
 * requestData, and the adapter's AdapterToggleHandler handles the reply.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.view.View;

import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.ApiRequests;

class ToggleStatusClickListener implements View.OnClickListener {
    final DistributionAdapter adapter;
    final DistributionMemberB.LsitBk member;

    ToggleStatusClickListener(DistributionAdapter adapterA, DistributionMemberB.LsitBk memberA) {
        adapter = adapterA;
        member = memberA;
    }

    @Override
    public void onClick(View view) {
        adapter.requestParams = ApiRequests.getInstance().createAddDistributionDeleteParams(member.getId());
        adapter.url = ApiRequests.getInstance().getDeliveryDeleteUrl();
        adapter.requestData(adapter.requestParams, adapter.url);
    }
}
