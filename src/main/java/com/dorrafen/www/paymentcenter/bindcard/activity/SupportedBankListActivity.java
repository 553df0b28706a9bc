/*
 * Lists the banks that support card binding, split into debit and credit lists that a radio group
 * switches between inside one list fragment. The split lists live in the runtime cache under two
 * keys. onCreate seeds the fragment with the cached debit list when both keys exist, and onResume
 * starts querySupportedBank only when either key is missing. A successful response goes to
 * onQuerySupportedBank, which sorts the banks by card type, refreshes both cache entries and shows
 * the list that matches the checked button. Later toggles of the radio group only swap which
 * stored list the fragment shows.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.QuerySupportBankResponseModel;
import com.dorrafen.www.data.model.SupportedBank;
import com.dorrafen.www.data.request.QuerySupportBankRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.bindcard.fragment.SupportedListFragment;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已支持银行卡列表
 */
public class SupportedBankListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

	RadioGroup mCardTypeRg;

	RadioButton mCardTypeDebitRb;

	RadioButton mCardTypeCreditRb;

	private SupportedListFragment mSupportedListFragment;

	/**
	 * Null until it is read from the runtime cache or filled by onQuerySupportedBank; until then a
	 * toggle hands the fragment null.
	 */
	private List<SupportedBank> mCreditSupportBanks;

	private List<SupportedBank> mDebitSupportBanks;

	private QuerySupportBankRequest mQuerySupportBankRequest;

	public static void launch(Context context) {
		Intent startIntent = new Intent(context, SupportedBankListActivity.class);
		startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(startIntent);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any id other than the debit button's, including -1 when the check is cleared, shows the
		// credit list.
		if (checkedId == mCardTypeDebitRb.getId()) {
			mSupportedListFragment.setSupportedBanks(mDebitSupportBanks);
		} else {
			mSupportedListFragment.setSupportedBanks(mCreditSupportBanks);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentcenter_bindcard_supportedbanklist_activity);

		mCardTypeRg = (RadioGroup) findView(R.id.paymentcenter_bindcard_supportedbanklist_activity_cardType_rg);
		mCardTypeDebitRb = (RadioButton) findView(R.id.paymentcenter_bindcard_supportedbanklist_activity_debitType_rb);
		mCardTypeCreditRb = (RadioButton) findView(R.id.paymentcenter_bindcard_supportedbanklist_activity_creditType_rb);

		mCardTypeRg.setOnCheckedChangeListener(this);

		// Both keys are required; if only one exists, the fragment starts with null and onResume
		// queries again.
		if (AppContext.containsRuntimeCache("r_supported_banks_credit")
				&& AppContext.containsRuntimeCache("r_supported_banks_debit")) {
			mCreditSupportBanks = (List<SupportedBank>) AppContext
					.getFromRuntimeCache("r_supported_banks_credit");
			mDebitSupportBanks = (List<SupportedBank>) AppContext
					.getFromRuntimeCache("r_supported_banks_debit");
			// The debit list is the initial content; the lists built in onQuerySupportedBank are
			// ArrayLists, which this cast relies on.
			mSupportedListFragment = SupportedListFragment.newInstance((ArrayList<SupportedBank>) mDebitSupportBanks);
		} else {
			mSupportedListFragment = SupportedListFragment.newInstance(null);
		}
		// After re-creation the restored fragment is kept, so no second one is added over it.
		SupportedListFragment restoredFragment = (SupportedListFragment) getSupportFragmentManager().findFragmentById(
				R.id.paymentcenter_bindcard_supportedbanklist_activity_listContainer_fl);
		if (null != restoredFragment) {
			mSupportedListFragment = restoredFragment;
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.paymentcenter_bindcard_supportedbanklist_activity_listContainer_fl,
				mSupportedListFragment);
		transaction.commit();
	}

	public void onQuerySupportedBank(List<SupportedBank> banks) {
		// A null or empty response only logs, and the earlier lists and cache entries stay as they
		// were.
		if (null != banks && !banks.isEmpty()) {
			if (null != mCreditSupportBanks) {
				mCreditSupportBanks.clear();
			} else {
				mCreditSupportBanks = new ArrayList<SupportedBank>();
			}

			if (null != mDebitSupportBanks) {
				mDebitSupportBanks.clear();
			} else {
				mDebitSupportBanks = new ArrayList<SupportedBank>();
			}

			// Null entries are skipped, and any card type other than exactly "CREDIT_CARD",
			// including null, counts as debit; e.g. [A CREDIT_CARD, B DEBIT_CARD, null, C with
			// null type] gives credit [A] and debit [B, C].
			for (SupportedBank bank : banks) {
				if (null != bank) {
					if ("CREDIT_CARD".equals(bank.getCardType())) {
						mCreditSupportBanks.add(bank);
					} else {
						mDebitSupportBanks.add(bank);
					}
				}

			}

			// Storing both keys lets onResume and later onCreate calls skip the query.
			AppContext.putRuntimeCache("r_supported_banks_credit", mCreditSupportBanks);
			AppContext.putRuntimeCache("r_supported_banks_debit", mDebitSupportBanks);

			// When neither button is checked, the debit list is shown, the same as the else branch
			// in onCheckedChanged.
			if (mCardTypeCreditRb.isChecked()) {
				mSupportedListFragment.setSupportedBanks(mCreditSupportBanks);
			} else {
				mSupportedListFragment.setSupportedBanks(mDebitSupportBanks);
			}
		} else {
			log.error("没有银行卡列表");
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, but only goes to the network while either cache key is missing.
		if (!AppContext.containsRuntimeCache("r_supported_banks_credit")
				|| !AppContext.containsRuntimeCache("r_supported_banks_debit")) {
			querySupportedBank();
		}
	}

	public void querySupportedBank() {
		// Cancels any pending query so that only the newest request is tracked.
		if (null != mQuerySupportBankRequest) {
			mQuerySupportBankRequest.cancel();
			mQuerySupportBankRequest = null;
		}
		try {
			mQuerySupportBankRequest = QuerySupportBankRequest.create(null,
					"1", new Response.Listener<QuerySupportBankResponseModel>() {
						@Override
						public void onResponse(QuerySupportBankResponseModel responseModel) {
							// Requires the SUCCESS result code; otherwise it toasts the server
							// message, or a generic failure text when there is no model.
							if (null != responseModel
									&& ResultCodeEnum.SUCCESS.toString().equals(responseModel.getResultCode())) {
								onQuerySupportedBank(responseModel.getBanks());
							} else {
								toast(responseModel == null ? "查询绑卡列表失败" : responseModel.getResultMessage());
							}
						}
					}, new DefaultErrorListener(this));

			// The start and stop listeners are attached before executeRequest, so they see the
			// whole request.
			mQuerySupportBankRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(this));

			mQuerySupportBankRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(this));

			executeRequest(mQuerySupportBankRequest);
		} catch (RequestNetworkException e) {
			// A creation failure is only logged; the lists stay as they were and the next onResume
			// retries.
			log.error(e);
		}
	}
}
