/*
 * Shows one car information article in a WebView, either fetched by id through the view model or
 * loaded straight from a URL passed in the launching Intent. The start overloads pack id, title,
 * url and isTop as extras, and initParam reads them back. initData then configures the WebView and
 * picks the source, and the view model's LiveData delivers the fetched article HTML, which
 * getHtmlData wraps into a mobile page. When isTop is set, back presses go to exit, which needs
 * two presses within two seconds to close every activity.
 */
package com.evlalio.selectcar.ui.cartype.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaeger.library.StatusBarUtil;
import com.evlalio.baselib.base.AppManager;
import com.evlalio.baselib.base.BaseActivity;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.databinding.ActivityCarInfoDetailBinding;
import com.evlalio.selectcar.ui.cartype.bean.CarInfoDetailBean;
import com.evlalio.selectcar.ui.cartype.viewmodel.CarInfoDetailViewModel;

/**
 * 汽车资料详情页
 */
public class CarInfoDetailActivity extends BaseActivity<ActivityCarInfoDetailBinding,CarInfoDetailViewModel> {
    /**
     * Article id. When it is non-empty it wins over url in initData.
     */
    private String id;
    private String title;
    private String url;
    /**
     * True when this screen is the top of the app, so back means leaving the app rather than
     * returning to an earlier screen.
     */
    private boolean isTop;
    /**
     * Each shorter overload forwards with null for the missing strings and false for isTop.
     */
    public static void start(Context context){
        start(context,null);
    }
    public static void start(Context context,String id){
        start(context,id,null);
    }
    public static void start(Context context,String id,String title){
        start(context,id,title,null);
    }
    public static void start(Context context,String id,String title,String url){
        start(context,id,title,url,false);
    }
    /**
     * Extra keys here must match initParam.
     */
    public static void start(Context context, String id, String title, String url, boolean isTop){
        Intent intent=new Intent(context,CarInfoDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        intent.putExtra("url",url);
        intent.putExtra("isTop",isTop);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        url=getIntent().getStringExtra("url");
        isTop=getIntent().getBooleanExtra("isTop",false);
    }

    @Override
    public void initViewObservable() {
        // A successful response with null data changes nothing, and a failed one only shows its
        // error message. The close icon appears only once content has loaded.
        viewModel.getLiveDataCarInfoDetail().observe(this,(response)->{
            if (response!=null){
                if (response.isSuccess()){
                    if (response.getData()!=null){
                        CarInfoDetailBean bean=response.getData();
                        // The base URL is null, and the article fragment is first wrapped into a
                        // full page by getHtmlData.
                        binding.wvCarInfoDetail.loadDataWithBaseURL(null,getHtmlData(bean.getContent()), "text/html", "UTF-8",null);
                        binding.ivClose.setVisibility(View.VISIBLE);
                    }
                }else {
                    showToast(response.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this,Utils.getColor(R.color.colorPrimaryDark));
        initWebView();
        // With neither id nor url, the WebView stays empty and the close icon stays hidden.
        if (TextUtils.isNotEmpty(id)){
            viewModel.getCarInfoDetail(id);
        }else if (TextUtils.isNotEmpty(url)){
            binding.wvCarInfoDetail.loadUrl(url);
            binding.ivClose.setVisibility(View.VISIBLE);
        }
        if (title!=null){
            binding.tvToolbarTitle.setText(title);
        }
    }

    @Override
    public void initEvent() {
        binding.rlBack.setOnClickListener((v)->{
            // Back first navigates inside the WebView. Only with no page history does it leave
            // through onBackPressed, which honours isTop.
            if (binding.wvCarInfoDetail.canGoBack()){
                binding.wvCarInfoDetail.goBack();
                binding.wvCarInfoDetail.clearHistory();
            }else {
                onBackPressed();
            }
        });
        binding.ivClose.setOnClickListener((v)->{
            onBackPressed();
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_car_info_detail;
    }

    private void initWebView(){
        binding.wvCarInfoDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.wvCarInfoDetail.getSettings().setJavaScriptEnabled(true);
        binding.wvCarInfoDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        //取消放大缩小浮标
        binding.wvCarInfoDetail.getSettings().setSupportZoom(false);
        binding.wvCarInfoDetail.getSettings().setUseWideViewPort(true); //将图片调整到适合webVIew的大小
        binding.wvCarInfoDetail.getSettings().setDisplayZoomControls(false);
        //适应内容
        binding.wvCarInfoDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
        binding.wvCarInfoDetail.getSettings().setLoadWithOverviewMode(true);
    }

    private String getHtmlData(String bodyHTML) {
        // The viewport meta pins the page to device width with zoom off. The CSS caps images and
        // tables at full width so wide content does not force horizontal scrolling. A null body is
        // concatenated as the text "null".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "<style>table{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>";
        String end ="</body></html>";
        return head  + bodyHTML + end;
    }

    @Override
    public void onBackPressed() {
        // Both the toolbar back button and the close icon reach here.
        if (isTop){
            exit();
        }else {
            super.onBackPressed();
        }
    }
    /**保存退出时间 */
    private long exitTime;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning without calling super keeps the default back handling from also finishing this
        // activity while isTop is set.
        if (keyCode==KeyEvent.KEYCODE_BACK&&isTop){
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit(){
        // exitTime starts at 0, so the first press always shows the hint. Example: a press at
        // 10000 ms records that time, and a second press at 11500 ms is 1500 ms later, not over
        // 2000, so every activity is finished. A second press at 12500 ms would instead show the
        // hint again and restart the window.
        if (System.currentTimeMillis()-exitTime>2000) {
            showToast("再按一次退出"+Utils.getString(R.string.app_name));
            exitTime = System.currentTimeMillis();
        }else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

}
