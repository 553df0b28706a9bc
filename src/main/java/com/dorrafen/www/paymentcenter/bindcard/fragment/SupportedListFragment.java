/*
 * Displays a list of supported banks passed in through fragment arguments, and lets a caller
 * replace them later with setSupportedBanks. The adapter is built over the fragment's own
 * mSupportedBanks list, which every update refills in place.
 */
package com.dorrafen.www.paymentcenter.bindcard.fragment;

import android.os.Bundle;

import com.dorrafen.www.data.model.SupportedBank;
import com.dorrafen.www.paymentcenter.bindcard.adapter.SupportedBankAdapter;
import com.yj.www.frameworks.app.BaseSwipeListFragment;

import java.util.ArrayList;
import java.util.List;

public class SupportedListFragment extends BaseSwipeListFragment {

    public static final String ARGS_SUPPORTED_BANKS = "supportedBanks";
    private List<SupportedBank> mSupportedBanks;
    private SupportedBankAdapter mSupportedAdapter;

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment SupportedListFragment.
     */
    public static SupportedListFragment newInstance(ArrayList<SupportedBank> supportedBanks) {
        SupportedListFragment fragment = new SupportedListFragment();
        Bundle args = new Bundle();
        // A null or empty list is not stored, so onActivityCreated finds no key and starts with
        // the list hidden.
        if (supportedBanks != null && !supportedBanks.isEmpty()) {
            args.putParcelableArrayList(ARGS_SUPPORTED_BANKS, supportedBanks);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();

        List<SupportedBank> supportedBanks = null;
        if (bundle != null) {
            if (bundle.containsKey(ARGS_SUPPORTED_BANKS)) {
                supportedBanks = bundle.getParcelableArrayList(ARGS_SUPPORTED_BANKS);
            }
        }

        mSupportedBanks = new ArrayList<>();
        // No banks were given, so the list stays hidden until setSupportedBanks supplies data.
        if (supportedBanks == null) {
            setListShown(false);
        } else {
            mSupportedBanks.addAll(supportedBanks);
        }
        mSupportedAdapter = new SupportedBankAdapter(getContext(), mSupportedBanks);
        setListAdapter(mSupportedAdapter);
    }

    /**
     * Hides the list, swaps the contents, notifies the adapter and shows the list again; null data
     * leaves it shown but empty. Call it only after onActivityCreated, which creates
     * mSupportedBanks and the adapter.
     */
    public void setSupportedBanks(List<SupportedBank> data) {
        // 设置支持信息
        setListShown(false);
        this.mSupportedBanks.clear();
        if (data != null) {
            this.mSupportedBanks.addAll(data);
        }
        mSupportedAdapter.notifyDataSetChanged();
        setListShown(true);
    }

}
