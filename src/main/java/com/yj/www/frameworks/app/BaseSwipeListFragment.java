/*
 * Swipe-menu list fragment base that switches between four states: list, empty text, failure text
 * and loading bar. Its state methods make exactly one of those views visible. setListAdapter moves
 * a single data-set observer from the previous adapter to the new one, and onDestroy detaches it
 * from the last. setListShown picks loading, empty or list from the adapter's item count, while
 * setFailure forces the failure state. The view fields are set only in onViewCreated, so none of
 * these may run before the view exists.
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

import com.libs.pulltorefresh.library.SwipeMenuListView;
import com.yj.www.frameworks.ResIds;
import com.yj.www.frameworks.ResLayouts;

public class BaseSwipeListFragment extends BaseFragment {

    protected ListAdapter mListAdapter;
    protected SwipeMenuListView mListView;
    protected TextView mEmptyText;
    protected TextView mFailureText;
    protected ProgressBar mLoading;
    protected boolean mListShown = true;

    /**
     * A single observer reused for every adapter passed to setListAdapter.
     */
    private DataSetObserver observer = new ListDataObserver(this);

    private void addDatasetChangeObserver(ListAdapter adapter) {
        adapter.registerDataSetObserver(observer);
    }

    final void hideEmpty() {
        mEmptyText.setVisibility(View.GONE);
    }

    final void hideFailure() {
        mFailureText.setVisibility(View.GONE);
    }

    final void hideListView() {
        mListView.setVisibility(View.GONE);
    }

    final void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }

    private void removeDatasetChangeObserver(ListAdapter adapter) {
        adapter.unregisterDataSetObserver(observer);
    }

    final void showEmpty() {
        mEmptyText.setVisibility(View.VISIBLE);
    }

    private void showFailure() {
        mFailureText.setVisibility(View.VISIBLE);
    }

    final void showListView() {
        mListView.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    public SwipeMenuListView getListView() {
        return mListView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(ResLayouts.common_swipe_list_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the current adapter carries the observer, because setListAdapter removes it from
        // the previous one.
        if (mListAdapter != null) {
            removeDatasetChangeObserver(mListAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView = findView(ResIds.common_swipe_list_fragment_listview);
        mEmptyText = findView(ResIds.common_swipe_list_fragment_empty_tv);
        mFailureText = findView(ResIds.common_swipe_list_fragment_failure_tv);
        mLoading = findView(ResIds.common_swipe_list_fragment_loading_pb);
    }

    /**
     * Changes only the text; whether the empty text is visible is left to setListShown.
     */
    protected void setEmptyText(CharSequence text) {
        mEmptyText.setText(text);
    }

    protected void setFailure() {
        showFailure();
        hideEmpty();
        hideListView();
        hideLoading();
    }

    protected void setFailureText(CharSequence text) {
        setFailureText(text, null);
    }

    protected void setFailureText(CharSequence text, View.OnClickListener listener) {
        mFailureText.setText(text);
        // A null listener leaves any earlier click listener in place instead of clearing it.
        if (listener != null) {
            mFailureText.setOnClickListener(listener);
        }
    }

    protected void setListAdapter(ListAdapter adapter) {
        // Unregistering first means passing the same adapter twice does not register the observer
        // twice. The adapter must not be null, or addDatasetChangeObserver throws.
        if (mListAdapter != null) {
            removeDatasetChangeObserver(mListAdapter);
        }
        mListAdapter = adapter;
        addDatasetChangeObserver(mListAdapter);
        mListView.setAdapter(mListAdapter);
    }

    /**
     * Control whether the list is being displayed. You can make it not
     * displayed if you are waiting for the initial data to show in it. During
     * this time an indeterminant progress indicator will be shown instead.
     * 
     * @param shown
     * If true, the list view is shown; if false, the progress
     * indicator. The initial value is true.
     */
    public void setListShown(boolean shown) {
        // Example: an adapter with 0 items plus shown=true shows only the empty text, and 5 items
        // show only the list. No adapter, or shown=false, shows only the loading bar whatever the
        // count.
        if (mListAdapter != null && shown) {
            if (mListAdapter.getCount() == 0) {
                hideLoading();
                showEmpty();
                hideFailure();
                hideListView();
            } else {
                hideLoading();
                hideEmpty();
                hideFailure();
                showListView();
            }
        } else {
            showLoading();
            hideEmpty();
            hideFailure();
            hideListView();
        }
    }
}
