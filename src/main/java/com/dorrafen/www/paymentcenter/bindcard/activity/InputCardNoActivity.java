/*
 * Takes a bank card number, asks the server which bank and card type it belongs to, rejects cards
 * already bound, and then opens identity verification under request code 21. The same request sent
 * with a null number fetches the full supported-bank list, which is split into credit and debit
 * lists in the runtime cache and shown on its own screen. querySupportBank keeps at most one
 * request in flight, and its listener picks the success handler by whether a number was sent. When
 * verification returns OK, the bind-card type and starter flag decide between opening the
 * bound-card list and passing RESULT_OK back.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.QuerySupportBankResponseModel;
import com.dorrafen.www.data.model.SupportedBank;
import com.dorrafen.www.data.request.QuerySupportBankRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.util.BindCardUtil;
import com.yj.www.frameworks.widget.Blank4EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入卡号界面
 */

public class InputCardNoActivity extends BaseActivity implements View.OnClickListener {

  public static final String               ARGS_IS_STARTER       = "isStarter"; //是否由该界面发起绑卡业务

  Blank4EditText mCardNoBet;
  TextView      mSupportedBankListTv;
  Button                mNextBtn;

  private boolean                          mIsStarter;
  /**
   * Read from the "bindCardType" extra, defaulting to 2; onActivityResult treats 1 as opening the
   * bound-card list and 2 as returning a result.
   */
  private int                              mBindCardType;

  /**
   * Set only when Next passes its empty check; this is the number passed on to verification.
   */
  private String                           mCardNo;

  /**
   * Kept so that a new query can cancel the previous one before it responds.
   */
  private QuerySupportBankRequest          mQuerySupportBankRequest;

  public static void launchForResult(Activity activity, int bindCardType, boolean isStarter, int requestCode){
    Intent intent = new Intent(activity, InputCardNoActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra("bindCardType", bindCardType);
    intent.putExtra(ARGS_IS_STARTER, isStarter);

    activity.startActivityForResult(intent, requestCode);
  }

  private void initViews() {
    mCardNoBet = findView(R.id.paymentcenter_bindcard_inputcardno_activity_cardNo_cet);
    mSupportedBankListTv = findView(R.id.paymentcenter_bindcard_inputcardno_activity_supportedBankList_tv);
    mNextBtn = findView(R.id.paymentcenter_bindcard_inputcardno_activity_next_btn);
  }

  private void initEventsAfterInitViews() {
    mSupportedBankListTv.setOnClickListener(this);
    mNextBtn.setOnClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 21 is the request code given to ValidUserInfoActivity in onQuerySupportBankSuccess; other
    // codes or a non-OK result leave this screen open.
    if(21 == requestCode && RESULT_OK == resultCode){
      // As starter with type 1 the bound-card list is opened and this screen ends without setting
      // a result; a non-starter always reports RESULT_OK. As starter with a type other than 1 or 2
      // it finishes with no result set.
      if(mIsStarter){
        if(1 == mBindCardType){
          //跳转到我的绑卡列表界面
          String partnerUserId = (String) AppContext.getFromRuntimeCache("r_partner_user_id");

          MyBankCardListActivity.launch(getContext(), partnerUserId);
        }else if(2 == mBindCardType){
          setResult(RESULT_OK);
        }
      }else{
        setResult(RESULT_OK);
      }

      finish();
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onClick(View v) {
    if(v.getId() == mNextBtn.getId()){
      onNextClick();
    }else if(v.getId() == mSupportedBankListTv.getId()){
      // The list screen opens at once only when both cached lists exist; otherwise a null-number
      // query fetches them, and onQuerySupportedBanksSuccess opens the screen after caching them.
      if(AppContext.containsRuntimeCache("r_supported_banks_credit")
          && AppContext.containsRuntimeCache("r_supported_banks_debit")){
        SupportedBankListActivity.launch(getContext());
      }else{
        querySupportBank(null);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.paymentcenter_bindcard_inputcardno_activity);

    initViews();
    initEventsAfterInitViews();

    mBindCardType = getIntent().getIntExtra("bindCardType", 2);
    mIsStarter = getIntent().getBooleanExtra(ARGS_IS_STARTER, false);
  }

  public void onNextClick() {
    if(TextUtils.isEmpty(mCardNoBet.getValue())){
      toast("请输入银行卡卡号");
    }else{
      mCardNo = mCardNoBet.getValue();
      querySupportBank(mCardNo);
    }
  }

  public void onQuerySupportBankSuccess(QuerySupportBankResponseModel querySupportBankResponseModel) {
    //根据卡号查询支持此类卡的银行列表

    SupportedBank bank = querySupportBankResponseModel.getBanks().get(0);
    if (bank == null) {
      toast("查询银行卡失败");
    } else {
      //判断是否已绑过卡
      String bindCardsKey = (String) AppContext.getFromRuntimeCache("r_bind_cards");
      // The key for the user's bound-card list is read from the runtime cache under
      // "r_bind_cards"; a null or empty list skips the duplicate check and goes straight to
      // verification.
      List<BindCard> bindCards = CacheManager.getBindCardListCache().get(bindCardsKey);
      if (bindCards != null && bindCards.size() > 0) {
        for (BindCard bindCard : bindCards) {
          // A card counts as already bound when its bank code and card type match the queried bank
          // and its stored card number equals what BindCardUtil.getCardNoLast returns for the
          // entered number.
          if (bindCard != null && bindCard.getBankCode() != null
              && bindCard.getBankCode().equals(bank.getBankCode())
              && BindCardUtil.getCardNoLast(mCardNo).equals(bindCard.getCardNo())
              && bindCard.getCardType().equals(bank.getCardType())) {
            toast("已绑过卡");

            return;
          }
        }
      }

      //开启通过身份验证界面
      ValidUserInfoActivity.launchForResult((Activity) getContext(), mCardNo, bank, 21);
    }
  }

  public void onQuerySupportedBanksSuccess(QuerySupportBankResponseModel querySupportBankResponseModel){
    List<SupportedBank> banks = querySupportBankResponseModel.getBanks();

    if(banks == null || banks.isEmpty()){
      log.error("没有银行卡列表");
    }else{
      List<SupportedBank> creditSupportedBanks = new ArrayList<>();
      List<SupportedBank> debitSupportedBanks = new ArrayList<>();

      for(SupportedBank bank : banks){
        if(bank == null){
          continue;
        }

        // Any type other than exactly "CREDIT_CARD", including null, goes into the debit list.
        if("CREDIT_CARD".equals(bank.getCardType())){
          creditSupportedBanks.add(bank);
        }else{
          debitSupportedBanks.add(bank);
        }
      }

      //将支持的信用卡和储蓄卡放入实时缓存
      AppContext.putRuntimeCache("r_supported_banks_credit", creditSupportedBanks);
      AppContext.putRuntimeCache("r_supported_banks_debit", debitSupportedBanks);

      SupportedBankListActivity.launch(getContext());
    }
  }

  public void querySupportBank(final String cardNo) {
    // Cancelling the earlier request keeps its response from reaching the handlers after the user
    // has asked again.
    if (mQuerySupportBankRequest != null) {
      mQuerySupportBankRequest.cancel();
      mQuerySupportBankRequest = null;
    }

    try {
      mQuerySupportBankRequest = QuerySupportBankRequest.create(cardNo, "1", new Response.Listener<QuerySupportBankResponseModel>() {
        @Override
        public void onResponse(QuerySupportBankResponseModel response) {
          if (response == null) {
            toast("查询银行卡失败");
          } else {
            ResultCodeEnum resultCode = ResultCodeEnum.valueOf(response.getResultCode());

            if(resultCode != ResultCodeEnum.SUCCESS){
              toast(resultCode.getMessage());
            }else{
              if (response.getCount() == 0 || response.getBanks() == null
                  || response.getBanks().isEmpty()) {
                toast("查询银行卡失败");
              } else {
                // A null or empty cardNo marks a full-list query; a number marks a lookup of that
                // one card.
                if (TextUtils.isEmpty(cardNo)) {
                  onQuerySupportedBanksSuccess(response);
                  return;
                }

                onQuerySupportBankSuccess(response);
              }
            }
          }
        }
      }, new DefaultErrorListener(getContext()));

      mQuerySupportBankRequest.setOnRequestStartListener(new DefaultOnRequestStartListener(
          getContext()));
      mQuerySupportBankRequest.setOnRequestStopListener(new DefaultOnRequestStopListener(
          getContext()));
      executeRequest(mQuerySupportBankRequest);
    } catch (RequestNetworkException e) {
      log.error(e);
    }
  }
}
