package com.dorrafen.bankcard;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBinInfo;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class BankCardListView extends BasePage
{

	private List<CardBinInfo> cardBins;
	private ListView bankListView;
	private CardBinListAdapter adapter;
	private boolean needReload = false;
	private TextView debitTab;
	private TextView creditTab;
	private View debitIndicator;
	private View creditIndicator;
	private boolean debitActive = true;
	private boolean creditActive = false;

	public BankCardListView(BaseActivity activity)
	{
		super(activity);
	}

	@SuppressWarnings("unchecked")
	private void refreshList()
	{
		Collections.sort(cardBins, new CardTypeComparator(this));
		int creditCount = 0;
		int debitCount = 0;
		Iterator<CardBinInfo> iterator = cardBins.iterator();
		while (true)
		{
			if (!iterator.hasNext())
			{
				if (debitCount == 0)
					findViewById(2131230804).setVisibility(View.GONE);
				if (creditCount == 0)
					findViewById(2131230807).setVisibility(View.GONE);
				if (adapter == null)
				{
					adapter = new CardBinListAdapter(this, cardBins);
					bankListView.setAdapter(adapter);
					return;
				}
				adapter.notifyDataSetChanged();
				return;
			}
			if ("DEBIT_CARD".equals(iterator.next().cardType))
			{
				debitCount++;
			}
			else
			{
				creditCount++;
			}
		}
	}

	@Override
	protected final Object getContentView()
	{
		return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_supportedbank_view_layout);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void handleRequestError(int statusCode, String action,
			JSONObject response, Throwable error)
	{
		if ((statusCode == 200) && (error == null)
				&& ("querySupportBank".equals(action)))
		{
			try
			{
				List banks = (List) createConfig().fromJson(
						response.getJSONArray("banks").toString(),
						new BankListType(this).getType());
				if ((("SUCCESS".equals(response.getString("resultCode")))) || (("EXECUTE_SUCCESS".equals(response.getString("resultCode")))))
				{
					if ((banks != null) && (banks.size() > 0))
					{
						int i = app.getCache("1").equals("2")?1:0;
						if (i != 0)
						{
							ArrayList debitBanks = new ArrayList();
							Iterator iterator = banks.iterator();
							while (iterator.hasNext())
							{
								CardBinInfo cardBinInfo = (CardBinInfo) iterator
										.next();
								Log.i("\u652f\u6301\u7684\u94f6\u884c\u5361\u5217\u8868\uff0c\u94f6\u884c\u7c7b\u578b\uff1a",
										cardBinInfo.cardType);
								if (cardBinInfo.cardType.equals("DEBIT_CARD"))
									debitBanks.add(cardBinInfo);
							}
							cardBins = debitBanks;
							app.putCache("supportedBankList", cardBins);
							refreshList();
						}
						else
						{
							cardBins = banks;
							app.putCache("supportedBankList", cardBins);
							refreshList();
						}
					}
				}
			}
			catch (Exception e)
			{
				error = e;
			}
		}
		super.handleRequestError(statusCode, action, response,
				error);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void initView()
	{
		super.initView();

		findViewById(com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material).setOnClickListener(this);
		bankListView = (ListView) findViewById(com.talraro.dayoubang.R.dimen.abc_action_bar_subtitle_top_margin_material);
		bankListView.setDividerHeight(0);
		cardBins = ((List) app.getCache("supportedBankList"));
		if (cardBins == null)
		{
			if (!app.getCache("1").equals("2"))
				postRequest(SdkClient.querySupportBank(null, "1"));
			else
				postRequest(SdkClient.querySupportBank(null, "2"));
		}
		else
		{
			refreshList();
		}

		findViewById(2131230804).setOnClickListener(this);
		findViewById(2131230807).setOnClickListener(this);
		debitTab = ((TextView) findViewById(2131230805));
		creditTab = ((TextView) findViewById(2131230808));
		debitIndicator = findViewById(2131230806);
		creditIndicator = findViewById(2131230809);
		debitTab.setTextColor(-12935402);
		debitIndicator.setBackgroundColor(-12935402);
		debitIndicator.setVisibility(View.VISIBLE);
		creditTab.setTextColor(-16777216);
		creditIndicator.setBackgroundColor(-16777216);
		creditIndicator.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void goBack()
	{
		ResLoader.cleanUpManagedPic();
		needReload = true;
		super.goBack();
	}

	@Override
	public final void onResumePage()
	{
		if (needReload)
		{
			needReload = false;
			removeAllViews();
			Object content = ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_supportedbank_view_layout);
			if (content != null)
				if ((content instanceof Integer))
					LayoutInflater.from(activity).inflate(
							((Integer) content).intValue(), this);
				else if ((content instanceof View))
					addView((View) content, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.MATCH_PARENT));
			initView();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == com.talraro.dayoubang.R.dimen.abc_button_padding_vertical_material)
			goBack();
		if ((v.getId() == 2131230804) && (!debitActive))
		{
			Collections.reverse(cardBins);
			adapter.notifyDataSetChanged();
			debitActive = true;
			creditActive = false;
			debitTab.setTextColor(-12935402);
			debitIndicator.setBackgroundColor(-12935402);
			debitIndicator.setVisibility(View.VISIBLE);
			creditTab.setTextColor(-16777216);
			creditIndicator.setBackgroundColor(-16777216);
			creditIndicator.setVisibility(View.INVISIBLE);
		}
		if ((v.getId() == 2131230807) && (!creditActive))
		{
			Collections.reverse(cardBins);
			adapter.notifyDataSetChanged();
			debitActive = false;
			creditActive = true;
			creditTab.setTextColor(-15431483);
			creditIndicator.setBackgroundColor(-15431483);
			creditIndicator.setVisibility(View.VISIBLE);
			debitTab.setTextColor(-16777216);
			debitIndicator.setBackgroundColor(-16777216);
			debitIndicator.setVisibility(View.INVISIBLE);
		}
	}
}
