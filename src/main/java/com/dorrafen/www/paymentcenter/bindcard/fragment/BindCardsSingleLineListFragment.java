/*
 * Shows the cards bound to a partner user as a single-line list and passes the tapped card to a
 * registered listener. On activity creation it reads the user id from its arguments and wires an
 * adapter to a list that the fragment owns. It then fills that list from the bind-card list cache
 * or, on a cache miss, from a network query whose start and stop toggle the list's visibility. The
 * adapter and the click handler both read the same mBindCards instance, so every refresh changes
 * that list in place.
 */
package com.dorrafen.www.paymentcenter.bindcard.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;
import com.dorrafen.www.data.request.QueryBindCardsRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.bindcard.adapter.BindCardsSingleLineAdapter;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.yj.www.frameworks.app.BaseSwipeListFragment;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.request.OnRequestStopListener;

import java.util.ArrayList;
import java.util.List;

public class BindCardsSingleLineListFragment extends BaseSwipeListFragment {

    public static final String ARGS_PARTNER_USER_ID = "partnerUserId";
    /**
     * Backing list shared with the adapter. It is created in onActivityCreated, so it is null
     * before then.
     */
    List<BindCard> mBindCards;
    private BindCardsSingleLineAdapter mBindCardsAdapter;
    private String mPartnerUserId;
    private QueryBindCardsRequest mQueryBindCardsRequest;
    /**
     * Receives the clicked card. While it is null, clicks on the list are ignored.
     */
    BindCardsSingleLineListFragment.OnItemClickListener onItemClickListener;

    /**
     * Cancels any query still in flight before starting another, so a late response from an older
     * request cannot overwrite the list. A RequestNetworkException thrown while building or
     * sending the request is only logged, and the list stays hidden as onActivityCreated left it.
     */
    private void loadData(String partnerUserId) {
        if (mQueryBindCardsRequest != null) {
            mQueryBindCardsRequest.cancel();
            mQueryBindCardsRequest = null;
        }
        try {
            mQueryBindCardsRequest = QueryBindCardsRequest.create(partnerUserId,
                    new Response.Listener<QueryBindCardsResponseModel>() {
                        @Override
                        public void onResponse(QueryBindCardsResponseModel response) {
                            setCardList(response.getCardList());
                        }
                    },
                    new DefaultErrorListener(getContext()));
            // Hides the list when the request begins and shows it again when the request stops.
            mQueryBindCardsRequest.setOnRequestStartListener(new OnRequestStartListener() {
                @Override
                public void onRequestStart() {
                    setListShown(false);
                }
            });
            mQueryBindCardsRequest.setOnRequestStopListener(new OnRequestStopListener() {
                @Override
                public void onRequestStop() {
                    setListShown(true);
                }
            });
            executeRequest(mQueryBindCardsRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment BindCardsSingleLineListFragment.
     */
    public static BindCardsSingleLineListFragment newInstance(String partnerUserId) {
        BindCardsSingleLineListFragment fragment = new BindCardsSingleLineListFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_PARTNER_USER_ID, partnerUserId);
        fragment.setArguments(args);
        return fragment;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Arguments may be absent, for example when the fragment was built without newInstance. In
        // that case mPartnerUserId stays null and is passed as is to the query.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(ARGS_PARTNER_USER_ID)) {
                mPartnerUserId = bundle.getString(ARGS_PARTNER_USER_ID);
            }
        }

        mBindCards = new ArrayList<>();
        // The adapter keeps this list reference, which is why setCardList clears and refills it
        // instead of assigning a new list.
        mBindCardsAdapter = new BindCardsSingleLineAdapter(getContext(), mBindCards);
        setListShown(false);
        setListAdapter(mBindCardsAdapter);

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onItemClickListener != null) {
                    // position indexes mBindCards directly, which matches the adapter's order
                    // because both use the same list.
                    BindCard bindCard = BindCardsSingleLineListFragment.this.mBindCards.get(position);
                    onItemClickListener.onItemClick(bindCard);
                }
            }
        });

        // 从缓存中取数据
        String bindCardsCacheKey = (String) AppContext.getFromRuntimeCache("r_bind_cards");
        // The cache key is read from the app's runtime cache. On a hit the list is filled without
        // any request; otherwise loadData fetches the cards for mPartnerUserId.
        List<BindCard> bindCards = com.dorrafen.www.paymentcenter.cache.CacheManager
                .getBindCardListCache().get(bindCardsCacheKey);
        if (bindCards == null) {
            loadData(mPartnerUserId);
        } else {
            setCardList(bindCards);
        }
    }

    /**
     * Replaces the shown cards with data, or empties the list when data is null. It must run after
     * onActivityCreated, because mBindCards and the adapter are created there.
     */
    public void setCardList(List<BindCard> data) {
        this.mBindCards.clear();
        if (data != null) {
            this.mBindCards.addAll(data);
        }
        mBindCardsAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(BindCardsSingleLineListFragment.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Notified when a bind card in the list is clicked.
     */
    public interface OnItemClickListener {

        void onItemClick(BindCard selectedBindCard);
    }

}
