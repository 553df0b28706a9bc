/*
 * Shows a user's bound cards in a swipeable list. Tapping a row makes that card the default, and
 * swiping a non-default row offers an unbind action. On start it uses the cached card list if one
 * exists, otherwise it queries the server; both paths end in setCardList. setCardList refills the
 * shared mBindCards list, updates the adapter and list height, and writes cards, default card and
 * user details back to the caches. Each request kind keeps one field, and a new call cancels the
 * request still held there.
 */
package com.dorrafen.www.paymentcenter.bindcard.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.libs.pulltorefresh.library.SwipeMenu;
import com.libs.pulltorefresh.library.SwipeMenuCreator;
import com.libs.pulltorefresh.library.SwipeMenuItem;
import com.libs.pulltorefresh.library.SwipeMenuListView;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.QueryBindCardsResponseModel;
import com.dorrafen.www.data.request.QueryBindCardsRequest;
import com.dorrafen.www.data.request.SetDefaultCardRequest;
import com.dorrafen.www.data.request.UnSignRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.bindcard.adapter.BindCardsAdapter;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.app.BaseSwipeListFragment;
import com.yj.www.frameworks.request.OnRequestStartListener;
import com.yj.www.frameworks.request.OnRequestStopListener;
import com.yj.www.frameworks.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class BindCardsListFragment extends BaseSwipeListFragment {
    /**
     * Keys written by newInstance and read back in onActivityCreated.
     */
    public static final String ARGS_PARTNER_USER_ID = "partnerUserId";
    public static final String ARGS_DEFAULT_PACT_NO = "defaultPactNo";

    String mPartnerUserId;

    /**
     * Created once and handed to the adapter, so it is only cleared and refilled, never replaced;
     * a new instance would not reach the adapter.
     */
    List<BindCard> mBindCards;

    BindCardsAdapter mBindCardsAdapter;

    private SwipeMenuCreator mMenuCreator;

    private QueryBindCardsRequest mQueryBindCardsRequest;
    private SetDefaultCardRequest mSetDefaultCardRequest;
    private UnSignRequest mUnSignRequest;

    private String mDefaultPactNo;
    /**
     * Upper bound in pixels for the list height; 0 or less means no cap.
     */
    private int maxHeight;

    public static BindCardsListFragment newInstance(String partnerUserId, String defaultPactNo) {
        BindCardsListFragment fragment = new BindCardsListFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DEFAULT_PACT_NO, defaultPactNo);
        args.putString(ARGS_PARTNER_USER_ID, partnerUserId);
        fragment.setArguments(args);

        return fragment;
    }


    /**
     * Sends an unbind request for this card. On a success result code, the card with the same pact
     * number is removed locally; any other result, or a null response, shows a failure toast.
     * Exceptions from create are only logged, and then nothing is sent.
     */
    final void unsignCard(String partnerUserId, final BindCard card) {
        if (mUnSignRequest != null) {
            mUnSignRequest.cancel();
            mUnSignRequest = null;
        }
        try {
            mUnSignRequest = UnSignRequest.create(partnerUserId, card.getPactNo(),
                    new Response.Listener<BaseResponseModel>() {
                        @Override
                        public void onResponse(BaseResponseModel baseResponseModel) {
                            if (baseResponseModel != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(baseResponseModel.getResultCode())) {
                                // 解绑成功
                                for (BindCard c : mBindCards) {
                                    if (c != null && card.getPactNo().equals(c.getPactNo())) {
                                        // The loop breaks right after the removal, so the for-each
                                        // iterator never moves on over the changed list.
                                        mBindCards.remove(c);

                                        // The id is recomputed from the shortened list before that
                                        // list is cached, so the startup lookup in
                                        // onActivityCreated finds it without the unbound card.
                                        AppContext.putRuntimeCache("r_bind_cards", CacheManager.getBindCardListCache().getId(mBindCards));
                                        CacheManager.getBindCardListCache().put(mBindCards);
                                        updateListViewHeight();

                                        mBindCardsAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            } else {
                                toast("解绑失败");
                            }
                        }
                    },
                    new DefaultErrorListener(getContext()));

            mUnSignRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(getContext()));
            mUnSignRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(getContext()));

            executeRequest(mUnSignRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }


    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * Fetches the user's cards and passes them to setCardList. The list is hidden while the
     * request runs and shown again when it stops, whatever the outcome.
     */
    public void loadData(String partnerUserId) {
        if (mQueryBindCardsRequest != null) {
            mQueryBindCardsRequest.cancel();
            mQueryBindCardsRequest = null;
        }

        try {
            mQueryBindCardsRequest = QueryBindCardsRequest.create(partnerUserId,
                    new Response.Listener<QueryBindCardsResponseModel>() {
                        @Override
                        public void onResponse(QueryBindCardsResponseModel queryBindCardsResponseModel) {
                            List<BindCard> cards = queryBindCardsResponseModel.getCardList();
                            String defaultPactNo = queryBindCardsResponseModel.getDefaultPactNo();
                            String realName = queryBindCardsResponseModel.getRealName();
                            String mobile = queryBindCardsResponseModel.getMobileNo();
                            // Eleven asterisks are prefixed, so this value is never empty and its
                            // cache entry is always written on this path. For example, a returned
                            // "1234" is stored as the asterisks followed by "1234".
                            String certNo = "***********" + queryBindCardsResponseModel.getCertNo();

                            setCardList(cards, defaultPactNo, realName, mobile, certNo);
                        }
                    },
                    new DefaultErrorListener(getContext()));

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
     * The adapter, list and menu creator must exist before any data arrives, because setCardList
     * uses all of them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(ARGS_PARTNER_USER_ID)) {
            mPartnerUserId = bundle.getString(ARGS_PARTNER_USER_ID);
        }
        if (bundle != null && bundle.containsKey(ARGS_DEFAULT_PACT_NO)) {
            mDefaultPactNo = bundle.getString(ARGS_DEFAULT_PACT_NO);
        }
        mBindCards = new ArrayList<>();
        mBindCardsAdapter = new BindCardsAdapter(getContext(), mDefaultPactNo, mBindCards);
        setListShown(false);
        setListAdapter(mBindCardsAdapter);

        getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any tap, including one on the current default row, sends a set-default request
                // for that card.
                BindCard card = mBindCards.get(position);
                setDefault(card);
            }
        });

        mMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                if (1 != menu.getViewType()) {// 不是默认卡
                    SwipeMenuItem openItem = new SwipeMenuItem(
                            getContext());
                    openItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                            0x3F, 0x25)));
                    openItem.setWidth(DensityUtil.dp2px(
                            getActivity(), 90.0F));
                    openItem.setTitle("解绑");
                    openItem.setTitleSize(18);
                    openItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(openItem);
                }
            }
        };

        getListView().setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Repeats the creator's menu.getViewType() check, so only rows that got an unbind item can
                // unbind. The click is always reported as handled.
                if (1 != menu.getViewType()) {// 不是默认卡
                    BindCard card = mBindCardsAdapter.getItem(position);
                    unsignCard(mPartnerUserId, card);
                }
                return true;
            }
        });

        // The runtime cache stores only an id under r_bind_cards, and that id selects the list in
        // the bind-card list cache.
        String runtimeCId = (String) AppContext.getFromRuntimeCache("r_bind_cards");
        List<BindCard> bindCards = (List<BindCard>) CacheManager.getBindCardListCache().get(runtimeCId);
        final String defaultPactNo = (String) AppContext.getFromRuntimeCache("r_bind_card_default");

        // A non-empty cached list is shown without a request. The user detail arguments are null,
        // so their cached entries stay as they are.
        if (bindCards != null && !bindCards.isEmpty()) {
            setCardList(bindCards, defaultPactNo, null, null, null);
        } else {
            // 从网络读取绑卡信息列表，隐式保存到缓存中
            loadData(mPartnerUserId);
        }
    }

    /**
     * Replaces the shown cards and default, then mirrors them into the caches. The name, mobile
     * and cert entries are written only when non-empty.
     */
    public void setCardList(List<BindCard> bindCards, String defaultPactNo, String realName, String mobile, String certNo) {
        mBindCards.clear();
        if (bindCards != null) {
            mBindCards.addAll(bindCards);
        }
        // With zero or one card no swipe menu is attached, so the last remaining card cannot be
        // unbound here.
        if (mBindCards.size() <= 1) {
            getListView().setMenuCreator(null);
        } else if (mBindCards.size() > 1) {
            getListView().setMenuCreator(mMenuCreator);
        }

        mBindCardsAdapter.setDefaultPactNo(defaultPactNo);
        mBindCardsAdapter.notifyDataSetChanged();
        updateListViewHeight();


        // 更新缓存
        AppContext.putRuntimeCache("r_bind_cards", CacheManager.getBindCardListCache().getId(bindCards));
        CacheManager.getBindCardListCache().put(bindCards);

        //更新默认卡缓存
        BindCard defaultCard = BindCardUtil.getDefaultBindCard(defaultPactNo, bindCards);
        // Cached only when getDefaultBindCard finds a match for defaultPactNo; otherwise the
        // earlier default-card entry remains.
        if (defaultCard != null) {
            AppContext.putRuntimeCache("r_bind_card", CacheManager.getBindCardCache().getId(defaultCard));
            CacheManager.getBindCardCache().put(defaultCard);
        }

        if (!TextUtils.isEmpty(realName)) {
            AppContext.putRuntimeCache("r_real_name", realName);
        }

        if (!TextUtils.isEmpty(mobile)) {
            AppContext.putRuntimeCache("r_mobile", mobile);
        }

        if (!TextUtils.isEmpty(certNo)) {
            AppContext.putRuntimeCache("r_cert_no", certNo);
        }
    }


    /**
     * Asks the server to make this card the default. On a success result code, the adapter marker
     * moves to it and both its pact number and the card are cached. Other results change nothing
     * and show no message.
     */
    public void setDefault(final BindCard card) {
        if (mSetDefaultCardRequest != null) {
            mSetDefaultCardRequest.cancel();
            mSetDefaultCardRequest = null;
        }

        try {
            mSetDefaultCardRequest = SetDefaultCardRequest.create(card.getPactNo(), mPartnerUserId,
                    new Response.Listener<BaseResponseModel>() {
                        @Override
                        public void onResponse(BaseResponseModel baseResponseModel) {
                            if (baseResponseModel != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(baseResponseModel.getResultCode())) {
                                mBindCardsAdapter.setDefaultPactNo(card.getPactNo());
                                mBindCardsAdapter.notifyDataSetChanged();

                                AppContext.putRuntimeCache("r_bind_card_default", card.getPactNo());

                                AppContext.putRuntimeCache("r_bind_card", CacheManager.getBindCardCache().getId(card));
                                CacheManager.getBindCardCache().put(card);
                            }
                        }
                    },
                    new DefaultErrorListener(getContext()));

            executeRequest(mSetDefaultCardRequest);
        } catch (RequestNetworkException e) {
            log.error(e);
        }
    }

    /**
     * Takes effect on the next updateListViewHeight call.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Sizes the list to whole rows, capped by maxHeight when positive. With 100-pixel rows, 5
     * cards and a cap of 350, the height goes 500, then 400, then 300, and 300 is used.
     */
    public void updateListViewHeight() {
        int listViewHeight = mBindCardsAdapter.getItemHeight() * mBindCardsAdapter.getCount();

        if (maxHeight > 0) {
            while (listViewHeight > maxHeight) {
                listViewHeight -= mBindCardsAdapter.getItemHeight();
            }
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, listViewHeight);
        getListView().setLayoutParams(params);
    }
}
