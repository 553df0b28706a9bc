/*
 * List fragment base that inflates a pull-to-refresh list layout and, once the view exists, looks
 * up its list, empty text and progress bar. It registers itself as the list's refresh and
 * last-item listener; those callbacks are empty for subclasses to fill. On destroy it detaches its
 * data-set observer from the adapter and drops the adapter reference.
 */
package com.yj.www.frameworks.app;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.libs.pulltorefresh.library.PullToRefreshBase;
import com.libs.pulltorefresh.library.PullToRefreshListView;
import com.libs.pulltorefresh.library.SwipeMenuListView;
import com.libs.pulltorefresh.library.i;
import com.libs.pulltorefresh.library.k;
import com.yj.www.frameworks.ResIds;
import com.yj.www.frameworks.ResLayouts;
import com.yj.www.frameworks.util.Logger;

public class BasePullToRefreshListFragment extends BaseFragment implements i,
        k<SwipeMenuListView> {

    protected ListAdapter listAdapter;
    protected TextView emptyText;
    protected ProgressBar progressBar;
    protected Logger logger = new Logger(getClass());
    protected PullToRefreshListView listView;
    private DataSetObserver adapterObserver = new ListAdapterObserver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(ResLayouts.common_pull_to_refresh_list_fragment, container, false);
    }

    protected void initEmptyView(TextView emptyText) {
    }

    @Override
    public void onDestroy() {
        if (listAdapter != null) {
            try {
                // Unregistering an observer that was never registered throws
                // IllegalStateException, which is ignored here. This class itself never registers
                // adapterObserver.
                listAdapter.unregisterDataSetObserver(adapterObserver);
            } catch (IllegalStateException e) {
                // observer was not registered with this adapter
            }
            listAdapter = null;
        }

        super.onDestroy();
    }

    // Called when the last list item becomes visible
    @Override
    public void a() {
    }

    // Called when the list is pulled to refresh
    @Override
    public void a(PullToRefreshBase<SwipeMenuListView> refreshView) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These lookups need the inflated layout, so they run in onViewCreated after super. Their
        // types come from the unchecked cast in findView.
        listView = findView(ResIds.common_pull_to_refresh_list_fragment_listview);
        emptyText = findView(ResIds.common_pull_to_refresh_list_fragment_empty);
        progressBar = findView(ResIds.common_pull_to_refresh_list_fragment_progressbar);

        listView.setOnLastItemVisibleListener(this);
        listView.setOnRefreshListener(this);
        // Clicks on the empty text go to an EmptyClickListener built around this fragment.
        emptyText.setOnClickListener(new EmptyClickListener(this));
    }
}
