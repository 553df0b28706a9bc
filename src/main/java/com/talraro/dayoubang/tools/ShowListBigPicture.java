/*
 * Full-screen gallery activity. It takes a list of image URLs from the "listUrl" intent extra,
 * inflates one page per URL, starts loading each image and hands the pages to a ViewPagerAdapter
 * on the ViewPager. A row of dots, one per image, is built at the same time, and the page-change
 * listener lights the dot that matches the current page. The back view finishes the activity. Each
 * page gets its own ImageLoader, whose listener hides that loader's progress and shows the bitmap
 * when it arrives.
 */
package com.talraro.dayoubang.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.abmine.adapter.ViewPagerAdapter;
import com.abmine.control.ZoomImageView;
import com.api.bitmap.ImageLoader;
import com.api.bitmap.ImageLoader.LoadBitmapListener;
import com.talraro.dayoubang.R;

import java.util.ArrayList;

/**
 * 显示几张图片,并可以左右滑动.
 */
public class ShowListBigPicture extends Activity
{
    
    private ViewPager viewPager;
    private ArrayList<String> imageUrls;
    private ViewGroup dotContainer; // 小圆点容器
    /**
     * One dot per entry of imageUrls, in the same order as pageViews, so a page position is also a
     * dot index. It stays null until addDots runs.
     */
    private ImageView[] dotViews; // 小圆点视图
    private ArrayList<View> pageViews; // 每一页显示一张图片的View
    
    // 页面更改处理
    // 滑动View时候,选中的小圆点随着改变
    class BigPicturePageListener implements OnPageChangeListener
    {
        @Override
        public void onPageSelected(int position)
        {
            // position is the index of the page that became current, which is also the index of
            // its dot.
            highlightDot(position);
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }
        
        @Override
        public void onPageScrollStateChanged(int state)
        {
        }
    }
    
    // 关闭大图显示
    class BigPictureCloseListener implements OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    }
    
    // 大图加载完毕后，停止滚动动画显示
    class BigPictureLoadListener implements LoadBitmapListener
    {
        
        /**
         * The page's image view, cast from the View passed in; the loaded bitmap is set on it.
         */
        ImageView imageView;
        ImageLoader imageLoader;
        
        BigPictureLoadListener(Activity activity, ImageLoader imageLoader, View view)
        {
            this.imageLoader = imageLoader;
            this.imageView = (ImageView) view;
        }
        
        @Override
        public void loadBitmap(Bitmap bitmap)
        {
            // Loading progress is hidden whether or not the load succeeded. A null bitmap leaves
            // the current image in place, but the view is still made visible.
            imageLoader.hideLoading();
            if (bitmap != null)
            {
                imageView.setImageBitmap(bitmap);
            }
            imageView.setVisibility(View.VISIBLE);
        }
    }
    
    /** 初始化视图 **/
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.dyb_viewpage_lay);
        
        pageViews = new ArrayList<View>();
        
        // Tapping the back view closes the gallery.
        findViewById(R.id.tv_back).setOnClickListener(new BigPictureCloseListener());
        
        viewPager = (ViewPager) findViewById(R.id.vPager);
        dotContainer = (ViewGroup) findViewById(R.id.lL_smallCircle);
        
        // 绑定Adapter
        pagerAdapter = new ViewPagerAdapter(this);
        // The adapter is bound before any pages exist; setViews and refresh below supply the
        // pages.
        viewPager.setAdapter(pagerAdapter);
        
        // 绑定滑动监听器
        viewPager.addOnPageChangeListener(new BigPicturePageListener());
        
        // With a null or empty list nothing is added, so the pager stays empty and no dots are
        // created.
        imageUrls = getIntent().getStringArrayListExtra("listUrl");
        if (imageUrls != null && imageUrls.size() > 0)
        {
            for (String iUrl : imageUrls)
            {
                View adImageView = LayoutInflater.from(this).inflate(R.layout.show_bigpic_a, null);
                loadPageImage(adImageView, iUrl);
                pageViews.add(adImageView);
            }
            // Dots are added after all pages, so their count equals imageUrls.size().
            addDots(imageUrls); // 添加小圆点
            // The pages are handed to the adapter once the list is complete, and refresh then
            // updates the pager.
            pagerAdapter.setViews(pageViews);
            pagerAdapter.refresh();
        }
    }
    
    /** 选定一个小圆点, 进行高亮 **/
    private void highlightDot(int position)
    {
        // 当前页亮，其他页不亮
        for (int i = 0; i < dotViews.length; i++)
        {
            // Example: with 3 dots and position 1, dot 1 gets the blue image and dots 0 and 2 get
            // the white one.
            if (position == i)
            {
                dotViews[i].setBackgroundResource(R.mipmap.guide_dot_blue);
            }
            else
            {
                dotViews[i].setBackgroundResource(R.mipmap.guide_dot_white);
            }
        }
    }
    
    /** 添加小圆点 **/
    private void addDots(ArrayList<String> list)
    {
        // 添加小圆点的视图
        LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 10-pixel left margin separates the dots.
        cParams.setMargins(10, 0, 0, 0);
        dotViews = new ImageView[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            dotViews[i] = new ImageView(this);
            dotViews[i].setLayoutParams(new ViewGroup.LayoutParams(6, 6));
            // The first dot starts lit because the pager opens on page 0.
            if (i == 0)
            {
                dotViews[i].setBackgroundResource(R.mipmap.guide_dot_blue);
            }
            else
            {
                dotViews[i].setBackgroundResource(R.mipmap.guide_dot_white);
            }
            dotContainer.addView(dotViews[i], cParams);
        }
    }
    
    /** 加载图片(加入本地) **/
    private void loadPageImage(View view, String url)
    {
        ZoomImageView imageView = (ZoomImageView) view.findViewById(R.id.iv_zqck_showBig);
        // A null or empty URL skips the network load for this page.
        if (!TextUtils.isEmpty(url))
        {
            ImageLoader imageLoader = new ImageLoader(this);
            imageLoader.display(imageView, url, new BigPictureLoadListener(this, imageLoader, imageView));
        }
        // When the intent carries Url_LocalPath, that one file is decoded and set on this page's
        // view, independent of any URL load.
        String localPath = getIntent().getStringExtra("Url_LocalPath");
        if (!TextUtils.isEmpty(localPath))
        {
            imageView.setImageBitmap(BitmapFactory.decodeFile(localPath));
        }
    }
    
    /**
     * Created in onCreate and used there to hold the page views.
     */
    private ViewPagerAdapter pagerAdapter;
    
}
