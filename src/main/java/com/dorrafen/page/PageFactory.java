/*
 * Maps numeric page ids to BasePage subclasses and builds pages by reflection, calling each
 * class's public constructor that takes a BaseActivity. createPage returns null for any failure,
 * and showPage and openPage then show nothing. Otherwise both hand the page to the activity's
 * setPage, which records it on the back stack.
 */
package com.dorrafen.page;

import android.util.SparseArray;

import com.dorrafen.bankcard.BankCardBindPage;
import com.dorrafen.bankcard.BankCardBindPage2;
import com.dorrafen.bankcard.BankCardListView;
import com.dorrafen.bankcard.CardNoPage;
import com.dorrafen.bankcard.BankCardPage;
import com.dorrafen.bankcard.BankCardQueryPage;
import com.dorrafen.bankcard.BindBankListPage;
import com.dorrafen.bankcard.BindCardConfirmPage;
import com.dorrafen.bankcard.CardInfoPage;
import com.dorrafen.bankcard.CardInfoPage2;
import com.dorrafen.bankcard.CardPayVerifyPage;
import com.dorrafen.bankcard.AgreementPage;
import com.dorrafen.bankcard.PayPasswordPage;
import com.dorrafen.bankcard.PayResultPage;
import com.dorrafen.bankcard.PayVerifyView;
import com.dorrafen.bankcard.SmsVerifyPage;
import com.dorrafen.bankcard.TradeQueryPage;
import com.dorrafen.bankcard.WithdrawCheckPage;
import com.dorrafen.bankcard.WithdrawPage;
import com.dorrafen.bankcard.WithdrawResultPage;
import com.dorrafen.micropay.activity.BaseActivity;

import java.lang.reflect.Constructor;

/**
 * 页面工厂，按页面编号创建页面
 * 
 */
public final class PageFactory {

	private static SparseArray<Class<? extends BasePage>> pageClasses;

	static {
		// SparseArray keeps keys sorted, so the order of the put calls does not matter. Ids 1 to
		// 20 each map to one class.
		pageClasses = new SparseArray<Class<? extends BasePage>>();

		pageClasses.put(1, BankCardQueryPage.class);
		pageClasses.put(2, CardInfoPage2.class);
		pageClasses.put(3, PayVerifyView.class);
		pageClasses.put(4, PayResultPage.class);
		pageClasses.put(10, BindBankListPage.class);
		pageClasses.put(5, BankCardBindPage2.class);
		pageClasses.put(7, TradeQueryPage.class);
		pageClasses.put(6, CardPayVerifyPage.class);
		pageClasses.put(8, BankCardListView.class);
		pageClasses.put(9, AgreementPage.class);
		pageClasses.put(11, BindCardConfirmPage.class);
 		pageClasses.put(12, CardNoPage.class);
		pageClasses.put(13, CardInfoPage.class);
		pageClasses.put(14, BankCardBindPage.class);
		pageClasses.put(15, SmsVerifyPage.class);
		pageClasses.put(16, BankCardPage.class);
		pageClasses.put(17, PayPasswordPage.class);
		pageClasses.put(18, WithdrawCheckPage.class);
		pageClasses.put(19, WithdrawPage.class);
		pageClasses.put(20, WithdrawResultPage.class);
	}

	public static BasePage createPage(BaseActivity mActivity, int pageId) {
		// An unknown id gives null here. The getConstructor call below then throws a
		// NullPointerException, which the catch turns into a null result.
		Class<? extends BasePage> clazz = pageClasses.get(pageId);

		Constructor<?> constructor;
		BasePage page = null;
		try {
			// getConstructor finds only public constructors, so a page class without a public
			// constructor taking BaseActivity cannot be created here.
			constructor = clazz.getConstructor(BaseActivity.class);
			page = (BasePage) constructor.newInstance(mActivity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}

	public static void showPage(final BaseActivity mActivity, int pageId, boolean saveHistory) {
		BasePage page = createPage(mActivity, pageId);
		if (page != null) {
			// With true, setPage pushes the page unless it is already on top, the same rule
			// openPage gets from the one-argument form.
			mActivity.setPage(page, true);
		}
	}

	public static void openPage(final BaseActivity mActivity, int pageId) {
		BasePage page = createPage(mActivity, pageId);
		if (page != null) {
			mActivity.setPage(page);
		}
	}
}
