/*
 * Backs the list of distribution members shown by DisManagementA: it holds the member list, binds
 * each row's name, phone and two action buttons, and sends the status toggle request. Rows are
 * recycled through ViewHolder tags. Each bind attaches a ChangeClickListener that opens the edit
 * dialog and a ToggleStatusClickListener that fills requestParams and url and then calls
 * requestData. The shared requestHandler receives every toggle reply.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.abmine.util.NetUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class DistributionAdapter extends BaseAdapter {

	public DistributionAdapter(DisManagementA activityA) {
		super();
		activity = activityA;

		// The inflater is created only for a non-null activity, and getView relies on it to
		// inflate new rows.
		if (activity != null && !"".equals(activity)) {
			inflater = LayoutInflater.from(activity);
		}
	}

	private LayoutInflater inflater;
	private ArrayList<DistributionMemberB.LsitBk> members = new ArrayList<DistributionMemberB.LsitBk>();
	DisManagementA activity;
	RequestParams requestParams = new RequestParams();
	String url = "";
	/**
	 * One AdapterToggleHandler instance serves the toggle requests of every row.
	 */
	public JsonHttpResponseHandler requestHandler = new AdapterToggleHandler(this);

	final void requestData(RequestParams requestParamsA, String urlA) {
		if (this == null) {
			return;
		}

		// Without a network only a toast is shown and no loading indicator is opened, so there is
		// nothing for the handler to dismiss.
		if (!NetUtil.isNetworkAvailable(activity)) {
			DybApplication.showToast(activity, "网络连接失败");
		} else {
			DybApplication.showLoading(activity, null, "正在加载数据...");
			DybApplication.getInstance2().getHttpClient()
					.post(activity, urlA, requestParamsA, requestHandler);
		}
	}

	public DistributionMemberB.LsitBk getMember(int position) {
		return members.get(position);
	}

	/**
	 * The current list is cleared before the reference is replaced, so a list passed in earlier is
	 * emptied too, which is why callers hand over a fresh copy. A null argument leaves the cleared
	 * list in place, giving zero rows.
	 */
	public void setMembers(ArrayList<DistributionMemberB.LsitBk> membersA) {
		if (this.members != null) {
			if (members.size() > 0) {
				members.clear();
			}
		}

		if (membersA != null) {
			this.members = membersA;
		}
	}

	@Override
	public int getCount() {
		// 总条目数
		return members == null ? 0 : members.size();
	}

	@Override
	public Object getItem(int position) {
		// 根据条目索引返回对应成员
		return getMember(position);
	}

	@Override
	public long getItemId(int position) {
		// 根据条目索引返回条目的id
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder holder;

		if (view == null) {

			holder = new ViewHolder(this);
			view = inflater.inflate(R.layout.dyb_8_distribution_item, null);
			holder.nameView = (TextView) view.findViewById(R.id.disPeopleName);
			holder.phoneView = (TextView) view.findViewById(R.id.phoneNum);
			holder.changeView = (TextView) view.findViewById(R.id.change);
			holder.deleteView = (TextView) view.findViewById(R.id.delete);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Clears any background left on a recycled row.
		view.setBackgroundResource(0);
		DistributionMemberB.LsitBk Member = getMember(position);

		if (Member != null) {

			// Concatenating with "" turns a null name or mobile into the text "null" instead of
			// throwing.
			holder.nameView.setText("" + Member.getName());
			holder.phoneView.setText("" + Member.getMobile());
			// Listeners are recreated on every bind, so a recycled row acts on the member now at
			// this position rather than the one it showed before.
			holder.changeView
					.setOnClickListener(new ChangeClickListener(this, Member));

			// A status of DISABLE labels the button 启用 (enable), and any other status, null
			// included, labels it 禁用 (disable); both use the same toggle listener.
			if ("DISABLE".equals(Member.getStatus())) {
				holder.deleteView.setText("启用");
			} else {
				holder.deleteView.setText("禁用");
			}

			holder.deleteView
					.setOnClickListener(new ToggleStatusClickListener(this,
							Member));
		}

		return view;
	}

}
