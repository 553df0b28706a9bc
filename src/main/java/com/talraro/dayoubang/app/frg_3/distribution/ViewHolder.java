/*
 * Caches one row's four text views as the row's tag, so recycled rows skip findViewById lookups.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.widget.TextView;

class ViewHolder {
    ViewHolder(DistributionAdapter adapterA) {
        adapter = adapterA;
    }

    TextView nameView;
    TextView phoneView;
    TextView changeView;
    TextView deleteView;
    final DistributionAdapter adapter;

}
