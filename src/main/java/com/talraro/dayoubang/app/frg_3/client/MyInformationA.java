/*
 * Profile screen for a restaurant's name, address, area, type and certificate photo. onCreate asks
 * the MyInformationLoader singleton for stored data, and results go to MyInfoLoadCallback. The
 * area row queries root areas through AreaLoadHandler, and the type row shows a fixed four-item
 * popup. The certificate row opens a photo sheet; the picked image is previewed and uploaded by
 * UploadTask, with UpPicCallback receiving the result. Package-private fields such as info,
 * areaCode, areaLabel, restaurantType and uploadFiles are reachable by these helper objects, which
 * are built with this activity.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.abmine.util.DensityUtil;
import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.abmine.control.ActionSheet;
import com.abmine.control.ActionSheetListener;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.PhotoCallback;
import com.talraro.dayoubang.tools.PhotoPicker;
import com.talraro.dayoubang.tools.PopupListAdapter;
import com.talraro.dayoubang.tools.Show_bigPic;
import com.talraro.dayoubang.tools.UploadTask;

import java.util.ArrayList;

public class MyInformationA extends AppCompatActivity implements View.OnClickListener, ActionSheetListener, PhotoCallback{

    private TextView editButton;
    // 控件
    EditText restaurantNameEdit;
    EditText addressEdit;
    TextView areaText;          // 所属片区
    TextView methodText;        // 餐厅类型
    ImageView picView;
    // 信息对象
    MyInformationB info;
    // 点击弹窗
    PopupWindow areaPopup;
    ArrayList<AreaB.BK> areaList;
    private PopupListAdapter areaAdapter;
    PopupWindow methodPopup;
    private PopupListAdapter methodAdapter;

    // 区域编码
    String areaCode = "";
    String areaLabel = "";

    ArrayList<MyInformationB.UpPicBackB.FilesB> uploadFiles = new ArrayList<MyInformationB.UpPicBackB.FilesB>();

    // 获取个人信息回调
    private InfoLoadListener loadListener = new MyInfoLoadCallback(this);

    /**
     * Reset to empty each time the area row is tapped, before the root query is sent.
     */
    String selectedArea = "";
    /**
     * Turns the entries into display names, builds the popup on first use only, then replaces the
     * adapter's items so a reused popup shows the current list. It drops down under the area row,
     * 5 pixels lower.
     */
    void showAreaPopup(ArrayList<AreaB.BK> areaList){
        ArrayList<String> areaNameList = new ArrayList<String>();
        for (int i = 0; i < areaList.size(); i++){
            areaNameList.add(areaList.get(i).getName());
        }
        if (areaPopup == null){
            createAreaPopup(areaNameList);
        }
        areaAdapter.setItems(areaNameList);
        areaAdapter.notifyDataSetChanged();

        // 显示列表
        areaPopup.showAsDropDown(findViewById(R.id.item_1), 0, 5);
    }

    /**
     * 获取区域信息
     *
     * @param areaCode  父节编码，根节点为空
     */
    void queryArea(String areaCode) {

        if (this == null || this.isFinishing()) {
            return;
        }
        // 判断网络状态
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
            return;
        }

        // An empty areaCode asks for root-level areas. AreaLoadHandler is given the same code that
        // was requested.
        RequestParams params = ApiRequests.getInstance().createAreaParams(areaCode);
        DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getAreaSearchChildrenUrl(), params, new AreaLoadHandler(this, areaCode));
    }

    private void createAreaPopup(ArrayList<String> names){
        if (areaPopup == null){
            LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.popupwindow, null, false);
            ListView listv_filtserType = (ListView)v.findViewById(R.id.popupwindow_list);

            listv_filtserType.setOnItemClickListener(new AreaItemClickListener(this));

            // Fill the lists
            if (names.size()>0){
                areaAdapter = new PopupListAdapter(this,names);
                listv_filtserType.setAdapter(areaAdapter);
            }

            // Measure max length
            String sMax = "";
            for (String ss:names){
                sMax = ss.length() > sMax.length()? ss:sMax;
            }
            // Width is the longest name's character count times 15 dp in pixels, but never less
            // than the row's width. For example, on a screen where 15 dp is 30 px, a 9-character
            // name gives 270 px, which is used if the row is narrower.
            int popWidth = sMax.length() * DensityUtil.dip2px(this,15);
            int btnWidth = findViewById(R.id.item_1).getWidth();

            int h =  areaText.getHeight();  // 计算高度
            int w = popWidth > btnWidth? popWidth:btnWidth;
            // Height is fifteen times the area text's height, so a 40 px text gives a 600 px
            // popup.
            areaPopup = new PopupWindow(v,w,h*15);
        }

        // Focusable and outside-touchable with a background drawable lets a touch outside the
        // popup, or Back, dismiss it. Older platforms ignore outside touches when no background is
        // set.
        areaPopup.setFocusable(true);
        areaPopup.setOutsideTouchable(true);
        areaPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    // 餐厅类型
    String restaurantType = "OTHER";
    /**
     * Maps the four labels listed in showMethodPopup to server codes. Null, empty or any other
     * text gives an empty string.
     */
    String toRestaurantCode(String name){
        String res = "";
        if (!TextUtils.isEmpty(name)){
            switch (name) {
                case "企事业单位机关食堂":
                    res = "MESS";
                    break;
                case "连锁餐饮":
                    res = "CHAIN";
                    break;
                case "中小餐馆":
                    res = "CANTEEN";
                    break;
                case "其他":
                    res = "OTHER";
                    break;
                default:
                    res = "";
                    break;
            }
        }
        return res.trim();
    }
    /**
     * Built the same way as createAreaPopup, but sized against the type row and using
     * ItemSelectListener, which receives the name list.
     */
    private void createMethodPopup(ArrayList<String> names){
        if (methodPopup == null){
            LayoutInflater inflater = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.popupwindow, null, false);
            ListView listv_filtserType = (ListView)v.findViewById(R.id.popupwindow_list);

            listv_filtserType.setOnItemClickListener(new ItemSelectListener(this,names));

            // Fill the lists
            if (names.size()>0){
                methodAdapter = new PopupListAdapter(this,names);
                listv_filtserType.setAdapter(methodAdapter);
            }

            // Measure max length
            String sMax = "";
            for (String ss:names){
                sMax = ss.length() > sMax.length()? ss:sMax;
            }
            int popWidth = sMax.length() * DensityUtil.dip2px(this,15);
            int btnWidth = findViewById(R.id.item_2).getWidth();

            int h =  methodText.getHeight();  // 计算高度
            int w = popWidth > btnWidth? popWidth:btnWidth;
            methodPopup = new PopupWindow(v,w,h*15);
        }

        methodPopup.setFocusable(true);
        methodPopup.setOutsideTouchable(true);
        methodPopup.setBackgroundDrawable(new BitmapDrawable());
    }

    private void initViews() {
        ((TextView)findViewById(R.id.tV_top_title)).setText("我的资料");

        // 餐厅名称
        restaurantNameEdit = (EditText) findViewById(R.id.restaurantName);
        // 详细地址
        addressEdit = (EditText) findViewById(R.id.adress);
        // 所属片区
        areaText = (TextView) findViewById(R.id.area);
        // 片区筛选类型
        methodText = (TextView) findViewById(R.id.restaurantMethed);

        // 编辑
        editButton = (TextView) findViewById(R.id.editBtn);

        // 图片展示
        picView = (ImageView) findViewById(R.id.picUpLoad);

        // 返回
        findViewById(R.id.back_lay).setOnClickListener(this);

        // 所属片区
        findViewById(R.id.item_1).setOnClickListener(this);
        // 餐厅类型
        findViewById(R.id.item_2).setOnClickListener(this);
        // 门店证件
        findViewById(R.id.item_3).setOnClickListener(this);
        // 编辑提交
        editButton.setOnClickListener(this);
        // 查看大图
        picView.setOnClickListener(this);

    }

    /**
     * 根节中 餐厅类型点击栏， 显示 4 种的经营模式
     */
    private void showMethodPopup() {
        ArrayList<String> names = new ArrayList<String>();
        names.add("企事业单位机关食堂");
        names.add("连锁餐饮");
        names.add("中小餐馆");
        names.add("其他");
        if (methodPopup == null){
            createMethodPopup(names);
        }

        // The fixed list is set again on every call, so the adapter always matches the four
        // labels.
        methodAdapter.setItems(names);
        methodAdapter.notifyDataSetChanged();
        // 显示列表
        methodPopup.showAsDropDown(findViewById(R.id.item_2), 0, 5);
    }

    @Override
    public void onPhotoReady(final Bitmap bitmap, final byte[] bytes) {
        // 设置图片
        if (bitmap != null && picView != null){
            picView.setImageBitmap(bitmap);

            // 上传自定义线程
            if (bytes != null){
                // Sends the bytes as form field files to the file upload URL while showing
                // progress text.
                UploadTask upTask= new UploadTask(this, ApiRequests.getInstance().getFileUploadUrl(), "files", bytes, "正在上传...");
                upTask.setCallback(new UpPicCallback(this));
                upTask.execute();    // 开始上传
            }
        }else{
            DybApplication.showToast(this, "图片有误");
        }
    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // The shared PhotoPicker is pointed at this activity before each pick so onPhotoReady
        // receives the image. Index 0 is the first listed button (album), and any other index
        // opens the camera.
        PhotoPicker.getInstance((Activity) this).setCallback(this);
        if (index == 0)
            PhotoPicker.getInstance((Activity) this).gallery();
        else
            PhotoPicker.getInstance((Activity) this).camera();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancle) {
        Logger.debug("dismissed " + "isCancle = " + isCancle);
    }
    public void showPhotoSheet(){
        ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消").setOtherButtonTitles("从相册获取", "从相机获取")
                .setCancelableOnTouchOutside(true).setListener(this).show();
    }

    /**
     * 确认弹窗
     */
    protected void showConfirmDialog(){
        // Confirming hands off to ShipConfirmListener, and cancelling to DismissClickListener.
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setMessage("确认修改？");
        builder.setTitle("提示");
        //设置确定按钮
        builder.setPositiveButton("确认",  new ShipConfirmListener(this));
        //设置取消按钮
        builder.setNegativeButton("取消",new DismissClickListener(this));
        builder.create().show();
    }

    /**
     * 提交信息
     * @param resName        餐厅名
     * @param address        地址
     * @param area           区域编码
     * @param restaurantType 餐厅类型
     * @param areaLabel      区域名
     * @param pic            图片
     * @param fileCodes      文件编码
     */
    final void submitInfo(String resName, String address, String area, String restaurantType, String areaLabel, String pic, String fileCodes){
        if (this == null || this.isFinishing()) {
            return;
        }
        // 判断网络状态
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
            return;
        }
        // Loading is shown only after both early returns, so a finishing or offline screen never
        // leaves it showing. MyInfoSubmitHandler receives the reply.
        DybApplication.showLoading(this, null, "正在处理，请稍后...");
        RequestParams params = ApiRequests.getInstance().createEditDataParams(resName, address, area, restaurantType, areaLabel, pic, fileCodes);
        DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getRestaurantEditUrl(), params, new MyInfoSubmitHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so PhotoPicker can handle the results of the gallery and camera requests it
        // started.
        PhotoPicker.getInstance((Activity) this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // The soft keyboard is hidden on every tap before the click is dispatched.
        NetUtil.hideSoftInput(this);
        switch (view.getId()) {

            case R.id.back_lay:
                finish();
                break;
            // 「所属片区」
            case R.id.item_1:
                selectedArea = "";
                queryArea("");
                break;
            // 餐厅类型
            case R.id.item_2:
                showMethodPopup();
                break;
            case R.id.item_3:
                // The activity theme is switched to ActionSheetStyleiOS7 just before the sheet is
                // created, so the sheet is built under that style.
                setTheme(R.style.ActionSheetStyleiOS7);
                showPhotoSheet();
                break;
            // 查看大图，有则显示
            case R.id.picUpLoad:
                if (info != null) {
                    String imgUrl = "";
                    // Only the first certificate's URL is used. No info yet, no certificates, or
                    // an empty URL all lead to the same toast.
                    if (info.getCertificateList() != null && info.getCertificateList().size()>0){
                        imgUrl = ((MyInformationB.CertificateListB) info.getCertificateList().get(0)).getUrl();
                    }
                    if (!TextUtils.isEmpty(imgUrl)) {
                        Intent intent = new Intent(MyInformationA.this, Show_bigPic.class);
                        intent.putExtra("BigUrl", imgUrl);
                        startActivity(intent);
                    } else {
                        DybApplication.showToast(MyInformationA.this, "暂无大图片展示");
                    }
                }else {
                    DybApplication.showToast(MyInformationA.this, "暂无大图片展示");
                }
                break;
            // 「编辑」
            case R.id.editBtn:
                // 提交之前进行判断，判断特征: 详细地址非空
                if (!TextUtils.isEmpty(addressEdit.getText().toString())) {

                    showConfirmDialog();

                } else {
                    DybApplication.showToast(MyInformationA.this, "请输入详细地址");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_3_mydata);
        initViews();

        // 请求个人信息
        DybApplication.showLoading(this, null, "正在获取数据，请稍后...");
        MyInformationLoader.getInstance(this).setListener(loadListener);
        MyInformationLoader.getInstance(this).requestInfo();
    }

}
