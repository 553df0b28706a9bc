package com.talraro.dayoubang.app.fragment.distribution;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.abmine.util.NetUtil;
import com.abmine.util.TimeUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 选择配送员：列出可用的配送员，确定后把所选配送员和当前时间交给 OnSubmitListener。
 */
public class PeopleSelectDialog extends Dialog implements View.OnClickListener
{
	Context											context;
	private OnSubmitListener						listener;
	ArrayList<DistributionMemberB.LsitBk>			members	= new ArrayList<DistributionMemberB.LsitBk>();
	ArrayAdapter<String>							adapter;
	private ListView								listView;
	
	public PeopleSelectDialog(Context context, int theme)
	{
		super(context, theme);
		this.context = context;
	}
	
	public void setListener(OnSubmitListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Only members that are not disabled can be chosen.
	 */
	void setMembers(ArrayList<DistributionMemberB.LsitBk> list)
	{
		members.clear();
		adapter.clear();
		if (list != null)
		{
			for (DistributionMemberB.LsitBk member : list)
			{
				if (!"DISABLE".equals(member.getStatus()))
				{
					members.add(member);
					adapter.add(member.getName() + "  " + member.getMobile());
				}
			}
		}
		listView.clearChoices();
		adapter.notifyDataSetChanged();
	}
	
	private void loadMembers()
	{
		if (!NetUtil.isNetworkAvailable(context))
		{
			DybApplication.showToast(context, "网络连接失败");
			return;
		}
		DybApplication.getInstance2().getHttpClient().post(context, ApiRequests.getInstance().getDeliveryListUrl(),
				ApiRequests.getInstance().createDeliveryListParams(), new PeopleListHandler(this));
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.backb:
				dismiss();
				break;
			case R.id.okBtn:
				int position = listView.getCheckedItemPosition();
				if (position == AbsListView.INVALID_POSITION || position >= members.size())
				{
					DybApplication.showToast(context, "请选择配送员");
				}
				else if (listener != null)
				{
					DistributionMemberB.LsitBk member = members.get(position);
					listener.onSubmit(member.getId(), member.getName(), member.getMobile(), "" + TimeUtil.now());
				}
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dyb_people_select_dialog);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = (int) (display.getWidth() * 0.8);
		getWindow().setAttributes(lp);
		
		listView = (ListView) findViewById(R.id.listView);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
		listView.setAdapter(adapter);
		findViewById(R.id.backb).setOnClickListener(this);
		findViewById(R.id.okBtn).setOnClickListener(this);
		loadMembers();
	}
}
