/*
 * Searches by keyword within the areaId passed in the intent, and keeps a search history of at
 * most five entries in a PreferenceStore under "HistoryList_key". Typing, tapping the field or
 * calling show() filters that history against the current text and displays it in historyListView.
 * The search button pushes the query to the front of the history, stores it as keyword and runs
 * onRefresh. onRefresh, also triggered by swipe-to-refresh, calls requestSearch for page 1 with
 * the current keyword, sort and filter fields, and SearchLoadCallback receives the response.
 * loadHistory must run before any history read or write, because it lazily obtains and opens the
 * store.
 */
package com.talraro.dayoubang.app.frg_0.client;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.abmine.min.BaseActivity;
import com.abmine.util.NetUtil;
import com.abmine.util.PreferenceStore;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.MyLayout;
import com.talraro.dayoubang.tools.OnSoftKeyboardListener;

import java.util.ArrayList;

public class SearchA extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

	EditText searchEdit;
	private ListView historyListView;
	HistoryAdapter historyAdapter;
	/**
	 * -1 means no match; removeFromHistory sets it to a matching index and resets it after each
	 * removal.
	 */
	private int selectedHistoryIndex = -1;
	private PreferenceStore historyStore;
	private ArrayList<String> suggestions = new ArrayList<String>();
	private ArrayList<String> historyList = new ArrayList<String>();
	
	String areaId = "";
	String keyword ;
	public String sortKey ;
	public String sortValue ;
	public String filterValue ;
	boolean keepSearchOpen = false;
	private TextWatcher searchTextWatcher = new SearchTextWatcher(this) ;
	private OnSoftKeyboardListener keyboardListener = new KeyboardStateListener(this);
	
	private AdapterView.OnItemClickListener historyItemClickListener = new HistoryItemClickListener( this ) ;
	private AdapterView.OnItemClickListener resultItemClickListener = new ResultItemClickListener(this) ;
	
	public SwipeRefreshLayout swipeContainer ;
	public ListView resultListView;
	public ResultAdapter resultAdapter;
	
	public int pageOffset = 0;
	public int startPage = 1;
	public int itemCount = 0;
	public AbsListView.OnScrollListener scrollListener = new ResultScrollListener( this );
	public ArrayList<MainFB.DataBackB.DataB> results = new ArrayList<MainFB.DataBackB.DataB>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_0_mainf_search_a);
		
		areaId = getIntent().getStringExtra("areaId");
		initViews( );
	}
	
	@Override
	protected void onDestroy() {
		// The history store reference is dropped and the text watcher detached before the base
		// class teardown.
		if( this.historyStore != null ) this.historyStore = null ;
		if ((searchEdit != null) && (searchTextWatcher != null))
        {
			searchEdit.removeTextChangedListener(searchTextWatcher);
        }
		super.onDestroy();
	}
	
	//过滤历史记录
	private void filterHistory( String keyWord)
	{
		// History is reloaded from the store every time, so suggestions reflect what was last
		// saved rather than in-memory edits.
		this.loadHistory();
		if (this.suggestions == null)
            this.suggestions = new ArrayList<String>();
        else
        	this.suggestions.clear();
        
        for (String entry : this.historyList) {
            // Matching is a case-sensitive substring test; for example, keyword "ca" keeps "cake"
            // and "pecan" but not "Cat".
            if (entry.contains(keyWord)) this.suggestions.add(entry);
        }
        
        if ( this.suggestions != null )
        {
        	this.historyAdapter.setData(this.suggestions, true);
        }
	}
	
	final void requestSearch( String key, String areaId, int pageOffset , String sortKey , String sortValue , String filterValue)
	{
		if( this != null )
		{
			//检查网络
			if (!NetUtil.isNetworkAvailable(this))
			{
				DybApplication.showToast(this , this.getResources().getString(R.string.netWork_failed_notify));
				if (swipeContainer.isShown()) this.swipeContainer.setRefreshing(false);
				return;
			}
			// 检查下拉刷新，弹框刷新
			if (swipeContainer.isShown())
			{
				// A visible swipe spinner is stopped here so that only the loading dialog shows
				// while the request runs.
				this.swipeContainer.setRefreshing(false);
			}
			
			DybApplication.showLoading( this , null , this.getResources().getString(R.string.loadingData_notify) ) ;
			//查询
			RequestParams params = ApiRequests.getInstance().createProductSearchParams( key, areaId , pageOffset, sortValue) ;
			
			// The response is handled by SearchLoadCallback, not in this method.
			DybApplication.getInstance2().getHttpClient().post( this , ApiRequests.getInstance().getProductSearchUrl() , params , new SearchLoadCallback(this));
			
		}
	}
	
	private void saveHistory(ArrayList<String> savedList)
    {
        // loadHistory makes sure historyStore exists and is open before putList; commit then
        // writes the list under "HistoryList_key".
        this.loadHistory();
        this.historyStore.putList("HistoryList_key", savedList);
        this.historyStore.commit();
    }
	
    //查询
    private void search(String query)
    {
        // keyword must be set before onRefresh, which reads the field rather than taking the query
        // as an argument.
        this.addToHistory(query);
        this.keyword = query;
        this.onRefresh();
    }
	
	//添加历史记录
	private void addToHistory( String str_new )
	{
		// Empty or null queries are never saved to history.
		if( !TextUtils.isEmpty(str_new) )
		{
			//加载列表并重置index
			if( this.historyList == null )
			{
				this.historyList = this.historyStore.getList("HistoryList_key") ;
			}
			this.selectedHistoryIndex = -1;
			if( this.historyList != null )
			{
				//移出老记录
				this.removeFromHistory( str_new );
				// After removeFromHistory the query no longer appears in historyList, so it cannot
				// be saved twice.
				if( this.suggestions == null )
				{
					this.suggestions = new ArrayList<String>();
				}else{
					this.suggestions.clear();
				}
				// The new query goes first, followed by at most four older entries, so the saved
				// list never exceeds five. For example, history [a,b,c,d,e] with query "c" becomes
				// [c,a,b,d,e], while query "f" gives [f,a,b,c,d] and drops e.
				this.suggestions.add(str_new);
				//最多五个
				if( historyList.size() > 4 ){
					this.suggestions.addAll(this.historyList.subList(0, 4));
				}else{
					this.suggestions.addAll(historyList);
				}
				
				// historyList is emptied here; the next loadHistory replaces it from the store.
				this.historyList.clear();
				saveHistory(this.suggestions);
			}
		}
	}
	
	// 移除记录
	private void removeFromHistory( String str_new){ 
		if( this.historyList != null )
		{
			// The loop records the last matching index, and one match is removed per call. The
			// method then calls itself until no match remains, so every duplicate is removed.
			for( int i = 0 ; i <this.historyList.size() ; i++ )
			{
				if( str_new.equals(this.historyList.get(i)))
				{
					this.selectedHistoryIndex = i ;
				}
			}
			if( this.selectedHistoryIndex != -1 )
			{
				this.historyList.remove(this.selectedHistoryIndex);
				this.selectedHistoryIndex = -1;
				this.removeFromHistory(str_new);
			}
		}
	}
	
	private void initViews()
	{
		//搜索
		this.searchEdit = (EditText)findViewById(R.id.edt);
		this.searchEdit.addTextChangedListener(this.searchTextWatcher);
		this.searchEdit.setOnClickListener(this);
		
		this.historyListView = (ListView)findViewById(R.id.historylistView);
		this.historyListView.setOnItemClickListener(this.historyItemClickListener);
		//刷新
		this.swipeContainer = (SwipeRefreshLayout)findViewById(R.id.swipe_container);
		this.swipeContainer.setColorSchemeResources( R.color.holo_blue_bright , R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light );
		this.swipeContainer.setOnRefreshListener(this);
		//展示
		this.resultListView = (ListView)findViewById(R.id.listView);
		this.resultListView.setOnItemClickListener(this.resultItemClickListener);
		this.resultListView.setOnScrollListener(this.scrollListener);
		
		findViewById( R.id.search_back).setOnClickListener(this);
		findViewById( R.id.search_btn ).setOnClickListener(this);
		
		((MyLayout)findViewById(R.id.list_lay)).setOnSoftKeyboardListener( keyboardListener );
		
		//历史记录适配器
		this.historyAdapter = new HistoryAdapter(this);
		this.historyListView.setAdapter(historyAdapter);
		//加载历史记录
		this.loadHistory();
		// The adapter is set before loading, so stored history appears as soon as the screen
		// opens; an empty store leaves the list blank.
		if( this.historyList != null && this.historyList.size() > 0 ){
			historyAdapter.setData(this.historyList  , true );
		}
		
		//展示
		this.resultAdapter = new ResultAdapter(this);
		this.resultListView.setAdapter(resultAdapter);
		
	}
	//加载历史
	private void loadHistory(){
		// The store is fetched lazily and opened under "HistoryList_name" only when its
		// preferences or editor are not yet set.
		if( this.historyStore == null ) this.historyStore = PreferenceStore.getInstance(this);
		
		if( this.historyStore.preferences == null || this.historyStore.editor == null )
        {
			this.historyStore.open("HistoryList_name", Context.MODE_PRIVATE);
        }
		
		if( this.historyStore != null )
		{
			// historyList is replaced by a fresh read on every call, discarding any in-memory
			// changes.
			this.historyList = this.historyStore.getList("HistoryList_key");
		}
	}
	
	final void hideHistory()
	{
		if( this.historyListView.getVisibility() != View.GONE )
		{ //隐藏
			this.historyListView.setVisibility( View.GONE ); 
		}
	}
	
	/**
	 * Refilters with the current text before making the list visible, then raises the keyboard.
	 */
	final void show(){
		if( searchEdit != null ){
			//显示并过滤查询
			this.filterHistory(searchEdit.getText().toString());
		}
		if( this.historyListView.getVisibility() != View.VISIBLE )
		{
			this.historyListView.setVisibility( View.VISIBLE );
		}
		NetUtil.showSoftInput(this , this.searchEdit );
	}
	
	@Override
    public void onRefresh() {
		// Always requests page 1 and scrolls the results to the top, so a refresh restarts the
		// list with the stored keyword, sort and filter.
		historyAdapter.notifyDataSetChanged();
		this.resultListView.setSelection(0);
		requestSearch( this.keyword, this.areaId, 1 , this.sortKey , this.sortValue , this.filterValue) ;
	}

	@Override
	public void onClick(View v) {
		// Any tap other than on the search field hides the keyboard first.
		if (v.getId() != R.id.edt ) {
            NetUtil.hideSoftInput(this);
        }
		switch( v.getId() )
		{
		case R.id.search_back : 
			// While history is showing, back sets keepSearchOpen and stays on the screen; only
			// with history hidden does it finish.
			if( this.historyListView.getVisibility() == View.VISIBLE ){
				keepSearchOpen = true ;
			}else{
				finish();
			}
			break;
		case R.id.search_btn : 
			//搜索
			this.search( searchEdit.getText().toString() );
			break;
		case R.id.edt : 
			keepSearchOpen = true ;
			NetUtil.showSoftInput(this , this.searchEdit );
			//直接显示
			if( this.historyListView.getVisibility() != View.VISIBLE ){
				if( searchEdit != null ){
					this.filterHistory(  searchEdit.getText().toString() );
				}
				this.historyListView.setVisibility( View.VISIBLE);
			}
			break;
		}
	}
	
}
