/*
 * Account tab fragment that shows the user's phone number. It sends each of five menu rows to its
 * own activity and sends the exit row to a logout confirmation dialog. The inflated view is cached
 * in rootView across view recreations, so its listeners are bound only once.
 */
package com.talraro.dayoubang.app.frg_3.client;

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
import com.talraro.dayoubang.constant.DybApplication;

public class MyAccountF extends Fragment implements View.OnClickListener{

    private View rootView;
    /**
     * Reused for each navigation; it only keeps the last Intent started.
     */
    private Intent intent;

    private void bindClickListeners(View view) {
        // 号码
        ((TextView)view.findViewById(R.id.userName)).setText(DybApplication.phoneNumber + "");

        // 跳转按钮
        view.findViewById(R.id.item_0).setOnClickListener(this);
        view.findViewById(R.id.item_1).setOnClickListener(this);
        view.findViewById(R.id.item_2).setOnClickListener(this);
        view.findViewById(R.id.item_3).setOnClickListener(this);
        view.findViewById(R.id.item_4).setOnClickListener(this);
        // 退出按钮
        view.findViewById(R.id.item_exit).setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation with the activity's inflater happens only on the first call. Later calls
        // return the same view with its state and listeners intact.
        if (this.rootView == null) {
            // 首次加载布局
            this.rootView = LayoutInflater.from(this.getActivity()).inflate(R.layout.dyb_3_mainf, container, false);
            bindClickListeners(this.rootView);
        }

        // 从原父布局中移除，避免重复添加
        if (this.rootView.getParent() != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            parent.removeView(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.item_0:
                intent = new Intent(this.getActivity(), MyInformationA.class);
                startActivity(intent);
                break;
            case R.id.item_1:
                intent = new Intent(this.getActivity(), ReceivingAddressA.class);
                startActivity(intent);
                break;
            case R.id.item_2:
                intent = new Intent(this.getActivity(), MyOilVolumeA.class);
                startActivity(intent);
                break;
            case R.id.item_3:
                intent = new Intent(this.getActivity(), AccountManagerA.class);
                startActivity(intent);
                break;
            case R.id.item_4:
                intent = new Intent(this.getActivity(), AboutMeA.class);
                startActivity(intent);
                break;
            case R.id.item_exit:
                // 提醒框
                AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
                // The positive button hands logout to LogoutClickListener. The negative button has
                // no listener and just closes the dialog.
                builder.setTitle("注销").setMessage("确定要退出登录？").setPositiveButton("是", new LogoutClickListener(this)).setNegativeButton("否", null).show();
                break;
        }
    }


}
