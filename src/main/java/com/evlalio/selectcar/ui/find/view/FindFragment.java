/*
 * Shows the find screen: a refreshable list of news rows under a banner header, which a web page
 * header replaces when the server status asks for it. Both the first load and pull-to-refresh
 * start with the hide-page status request. The status observer either shows the web header and
 * empties the list, or restores the banner header and requests the first list page. The list
 * observer stops the refresh, rebuilds the banner from the first three items of a first page, and
 * hands every response to the shared adapter helper. Load-more requests use the current item count
 * as their offset.
 */
package com.evlalio.selectcar.ui.find.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.youth.banner.loader.ImageLoader;
import com.evlalio.baselib.base.BaseFragment;
import com.evlalio.baselib.util.GlideUtils;
import com.evlalio.baselib.util.TextUtils;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.BaseAdapter;
import com.evlalio.selectcar.api.Constant;
import com.evlalio.selectcar.api.UserConfig;
import com.evlalio.selectcar.databinding.FragmentFindBinding;
import com.evlalio.selectcar.databinding.HeadViewFindBinding;
import com.evlalio.selectcar.databinding.HeadViewWebviewBinding;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBannerBean;
import com.evlalio.selectcar.ui.cartype.view.CarInfoDetailActivity;
import com.evlalio.selectcar.ui.find.adapter.FindAdapter;
import com.evlalio.selectcar.ui.find.bean.FindOneBean;
import com.evlalio.selectcar.ui.find.bean.FindTwoBean;
import com.evlalio.selectcar.ui.find.bean.HidePageBean;
import com.evlalio.selectcar.ui.find.viewmodel.FindViewModel;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment<FragmentFindBinding, FindViewModel> {

	public static FindFragment newInstance() {
		Bundle bundle = new Bundle();
		FindFragment fragment = new FindFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private FindAdapter findAdapter;
	private HeadViewFindBinding headViewFindBinding;
	private HeadViewWebviewBinding headViewWebviewBinding;

	/**
	 * True while the web header is shown in place of the banner header. The status observer uses
	 * it to choose between just loading a new URL and switching headers.
	 */
	private boolean isShowHidePage = false;
	/**
	 * Makes the banner's timing, style, image loader and click listener get set only once. Later
	 * initBanner calls only replace the titles and images.
	 */
	private boolean initBanner = false;
	// The banner entries shown now; a click reads them.
	private List<CarTypeBannerBean> bannerItems;

	@Override
	public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return R.layout.fragment_find;
	}

	@Override
	public void initViewObservable() {
		viewModel.getLiveDataHidePageStatus().observe(this, response -> {
			if (response != null) {
				if (response.isSuccess() && response.getData() != null) {
					HidePageBean bean = response.getData();
					// The web header is used only when disable equals "0" and an address is
					// present. Any other success, an error, or null data falls through to the list
					// path.
					if (TextUtils.equals("0", bean.getDisable()) && TextUtils.isNotEmpty(bean.getAddress())) {
						// This path returns without requesting the list, and the list observer is
						// where a refresh normally stops, so the indicator is stopped here
						// instead.
						if (binding.srlFind.getState() == RefreshState.Refreshing) {
							binding.srlFind.finishRefresh();
						}
						String address = bean.getAddress();
						if (!address.contains("http://") && !address.contains("https://")) {
							address = "http://" + address;
						}
						// When the web header is already showing, only the new address is loaded.
						// Otherwise the headers are switched and the WebView is configured before
						// its first load.
						if (isShowHidePage) {
							headViewWebviewBinding.webView.loadUrl(address);
						} else {
							isShowHidePage = true;
							Utils.setViewVisibility(binding.rlBack, true);
							//显示
							Utils.setViewGone(headViewFindBinding.getRoot(), false);
							Utils.setViewGone(headViewWebviewBinding.getRoot(), true);
							initWebView(headViewWebviewBinding.webView);
							headViewWebviewBinding.webView.loadUrl(address);
						}
						// The rows are cleared so that only the web header remains visible.
						if (!findAdapter.getData().isEmpty()) {
							findAdapter.setNewData(null);
						}
						return;
					}
				}
				// Switching back hides the back button and the web header and restores the banner
				// header before the list is requested.
				if (isShowHidePage) {
					isShowHidePage = false;
					//隐藏
					Utils.setViewVisibility(binding.rlBack, false);
					Utils.setViewGone(headViewFindBinding.getRoot(), true);
					Utils.setViewGone(headViewWebviewBinding.getRoot(), false);
				}
				//获取列表
				getFindList();
			}
		});
		viewModel.getLiveDataFindList().observe(this, response -> {
			if (binding.srlFind.getState() == RefreshState.Refreshing) {
				binding.srlFind.finishRefresh();
			}
			// Only a first page (not a load-more page) sets the banner's top three.
			if (response != null && response.getData() != null && !response.isPaging()) {
				List<MultiItemEntity> list = response.getData();
				if (list != null && !list.isEmpty()) {
					//banner 展示前三
					List<CarTypeBannerBean> bannerList = new ArrayList<>();
					// Adds up to three banner entries, at most one per item. A first page of two
					// items gives two entries.
					addBannerItem(list.get(0), bannerList);
					if (list.size() > 1) addBannerItem(list.get(1), bannerList);
					if (list.size() > 2) addBannerItem(list.get(2), bannerList);
					initBanner(bannerList);
				} else {
					// An empty first page sets bannerItems to null, so a click on a leftover
					// banner page opens nothing.
					initBanner(null);
				}
			}
			//设置刷新后数据
			BaseAdapter.setDefaultResponseData(response, findAdapter);
		});
	}

	@Override
	public void initParam() {

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		headViewFindBinding = HeadViewFindBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.head_view_find, null, false));
		headViewWebviewBinding = HeadViewWebviewBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.head_view_webview, null, false));
		findAdapter = new FindAdapter(null);
		binding.rvFind.setAdapter(findAdapter);
		// Headers are inflated without a parent and attached at header positions 0 and 1. The web
		// header starts gone, so the banner shows until the status says otherwise.
		findAdapter.addHeaderView(headViewFindBinding.getRoot(), 0);
		findAdapter.addHeaderView(headViewWebviewBinding.getRoot(), 1);
		Utils.setViewGone(headViewWebviewBinding.getRoot(), false);
		viewModel.getHidePageStatus(); //查询是否需要关闭页面
	}

	@Override
	public void initEvent() {
		//点击后返回上一页
		binding.rlBack.setOnClickListener(v -> {
			// The back button only steps back through the WebView's history; with no history it
			// does nothing.
			if (headViewWebviewBinding != null && headViewWebviewBinding.webView.canGoBack()) {
				headViewWebviewBinding.webView.goBack();
			}
		});
		//点击跳转
		findAdapter.setOnItemClickListener((adapter, view, position) -> {
			MultiItemEntity obj = findAdapter.getItem(position);
			// id stays null for any other entity type and is still passed to start.
			String id = null;
			if (obj instanceof FindOneBean) {
				id = ((FindOneBean) obj).getId();
			} else if (obj instanceof FindTwoBean) {
				id = ((FindTwoBean) obj).getId();
			}
			CarInfoDetailActivity.start(getContext(), id);
		});
		binding.srlFind.setOnRefreshListener(refreshLayout -> {
			//先获取是否关闭页面
			viewModel.getHidePageStatus();
		});
		findAdapter.setOnLoadMoreListener(() -> {
			//加载更多
			viewModel.getFindList(UserConfig.getUserId(), findAdapter.getData().size(), Constant.PagingQuery.LIMIT_COUNT);
		}, binding.rvFind);
	}

	/**
	 * 获取发现列表
	 */
	private void getFindList() {
		viewModel.getFindList(UserConfig.getUserId(), 0, Constant.PagingQuery.LIMIT_COUNT);
	}

	public void initBanner(List<CarTypeBannerBean> list) {
		if (headViewFindBinding == null) return;
		// bannerItems is replaced on every call, so the click listener, which is registered only
		// once, always reads the latest entries.
		bannerItems = list;
		if (!initBanner) {
			initBanner = true;
			headViewFindBinding.bannerFind.setDelayTime(3000);
			headViewFindBinding.bannerFind.setIndicatorGravity(7);
			headViewFindBinding.bannerFind.setBannerStyle(5);
			//设置图片加载器
			headViewFindBinding.bannerFind.setImageLoader(new ImageLoader() {
				@Override
				public void displayImage(Context context, Object path, ImageView imageView) {
					if (path instanceof CarTypeBannerBean) {
						GlideUtils.loadImage(imageView, ((CarTypeBannerBean) path).getUrl(), R.drawable.ic_default);
					}
				}
			});
			//设置点击事件
			headViewFindBinding.bannerFind.setOnBannerListener(position -> {
				// The size check skips positions beyond the current entries, including when
				// bannerItems is null.
				if (bannerItems != null && bannerItems.size() > position) {
					CarTypeBannerBean bean = bannerItems.get(position);
					CarInfoDetailActivity.start(getContext(), bean.getId());
				}
			});
		}
		// Titles are built in the same order as the images so that each page shows its own title.
		// A null list gives an empty title list.
		List<String> imageTitle = new ArrayList<>();
		if (list != null) {
			for (CarTypeBannerBean carTypeBannerBean : list) {
				imageTitle.add(carTypeBannerBean.getTitle());
			}
		}
		headViewFindBinding.bannerFind.isAutoPlay(true);
		headViewFindBinding.bannerFind.setBannerTitles(imageTitle);
		// The images are the CarTypeBannerBean objects themselves, which is why displayImage
		// checks for that type and reads its URL.
		headViewFindBinding.bannerFind.setImages(list);
		headViewFindBinding.bannerFind.start();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(WebView webView) {
		// Called once, from the status observer, before the first loadUrl on this WebView.
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link opens in this same WebView. Returning true means the WebView does not
				// load the URL itself a second time.
				view.loadUrl(url);
				return true;
			}
		});
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
	}

	/**
	 * A multi-image item gives only its first image to the banner. Other entity types add nothing,
	 * so the banner can hold fewer entries than items checked.
	 */
	private void addBannerItem(MultiItemEntity multiItemEntity, List<CarTypeBannerBean> bannerList) {
		if (multiItemEntity instanceof FindOneBean) {
			FindOneBean findOneBean = (FindOneBean) multiItemEntity;
			bannerList.add(new CarTypeBannerBean(findOneBean.getId(), findOneBean.getTitle(), findOneBean.getImage()));
		} else if (multiItemEntity instanceof FindTwoBean) {
			FindTwoBean findTwoBean = (FindTwoBean) multiItemEntity;
			bannerList.add(new CarTypeBannerBean(findTwoBean.getId(), findTwoBean.getTitle(), findTwoBean.getImage1()));
		}
	}

}
