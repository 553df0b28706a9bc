/*
 * Fragment for the delivery account's personal page. It shows the logged-in phone number and turns
 * four menu rows into launches of other screens, plus an exit row that asks for confirmation
 * first. The root view is inflated and bound once and kept across onCreateView calls, so later
 * calls return the same view after detaching it from any earlier parent. A confirmed logout is
 * handled by LogoutClickListener.
 */
package com.talraro.dayoubang.app.frg_3.distribution;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.frg_3.AccountManagerA;
import com.talraro.dayoubang.app.frg_3.client.AboutMeA;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 配送账户-我的
 */

public class DisMyAccountF extends Fragment implements View.OnClickListener {
    /**
     * Survives view recreation, so bindViews runs only on the first onCreateView.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        if (rootView == null) {
            // Builds the inflater from getActivity() rather than using the inflater passed in.
            rootView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.dyb_8_mainf, container, false);
            bindViews(rootView);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        final ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Reads DybApplication.phoneNumber once, at binding time, so a later change is not shown. A
     * null value shows as the text null because of the string concatenation.
     */
    private void bindViews(View rootView) {
        ((TextView) rootView.findViewById(R.id.userName)).setText(""
                + DybApplication.phoneNumber);
        rootView.findViewById(R.id.item_0).setOnClickListener(this);
        rootView.findViewById(R.id.item_1).setOnClickListener(this);
        rootView.findViewById(R.id.item_2).setOnClickListener(this);
        rootView.findViewById(R.id.item_3).setOnClickListener(this);
        rootView.findViewById(R.id.item_exit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the five bound ids reach this switch; any other id passes through with no action.
        switch (v.getId()) {
            case R.id.item_0:// 基本信息
                openPage(DisMyInformationA.class);
                break;
            case R.id.item_1:// 配送员管理
                openPage(DisManagementA.class);
                break;
            case R.id.item_2:// 账号管理
                openPage(AccountManagerA.class);
                break;
            case R.id.item_3:// 关于我
                openPage(AboutMeA.class);
                break;
            case R.id.item_exit:
                // The positive button hands off to LogoutClickListener; the negative button only
                // closes the dialog.
                new AlertDialog.Builder(getActivity()).setTitle("注销").setMessage("确定要退出登录吗？")
                        .setPositiveButton("是", new LogoutClickListener(this)).setNegativeButton("否", null).show();
                break;
        }
    }

    /**
     * Starts the given activity class with an explicit intent built from the host activity.
     */
    private void openPage(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

}
