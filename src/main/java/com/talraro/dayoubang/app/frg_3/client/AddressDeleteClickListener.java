/*
 * Handles a click on an address row's edit control by opening an EditAddressDialog for that row's
 * address; when the dialog reports any status, DialogDismissRefreshListener2 closes it and reloads
 * the activity's list.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.view.View;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AddressB;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressB.ReList address;
    final AddressListAdapter adapter;

    AddressDeleteClickListener(AddressListAdapter adapter, AddressB.ReList address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        adapter.clickedIndex = 0;
        final EditAddressDialog dialog = new EditAddressDialog(
                adapter.activity, R.style.dialog, address);
        dialog.setListener(new DialogDismissRefreshListener2(this, dialog));
        dialog.show();
    }

}
