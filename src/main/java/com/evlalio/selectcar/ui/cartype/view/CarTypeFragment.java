/*
 * Builds the car-type page: a banner and a horizontal recommended row fed by the same articles (at
 * most three), plus a horizontal row of car-type tabs. Each type gets one child
 * CarTypeItemFragment, and all of them are stacked in fl_car_type. initData creates empty adapters
 * and triggers both view-model requests, and the two LiveData observers then fill them. Tabs and
 * child fragments share index order, so a tab click hides every child and shows the one at the
 * clicked position. RecyclerViewCarType is a process-wide holder that keeps the tab row so its
 * position can be read.
 */
package com.evlalio.selectcar.ui.cartype.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.youth.banner.loader.ImageLoader;
import com.evlalio.baselib.base.BaseFragment;
import com.evlalio.baselib.util.GlideUtils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.databinding.FragmentCarTypeBinding;
import com.evlalio.selectcar.ui.cartype.adapter.CarRecommendAdapter;
import com.evlalio.selectcar.ui.cartype.adapter.CarTypeAdapter;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBannerBean;
import com.evlalio.selectcar.ui.cartype.bean.CarTypeBean;
import com.evlalio.selectcar.ui.cartype.viewmodel.CarTypeViewModel;
import com.evlalio.selectcar.ui.find.bean.FindOneBean;
import com.evlalio.selectcar.ui.find.bean.FindTwoBean;

import java.util.ArrayList;
import java.util.List;

public class CarTypeFragment extends BaseFragment<FragmentCarTypeBinding, CarTypeViewModel> {
    private CarTypeAdapter carTypeAdapter;
    private CarRecommendAdapter carRecommendAdapter;
    /**
     * Child fragments in the same order as carTypeAdapter's items. Tab clicks index into it by
     * adapter position.
     */
    private List<CarTypeItemFragment> listFragment;
    /**
     * Index of the selected tab. 0 matches the first child fragment, which is the only one left
     * visible when the children are added.
     */
    private int carTypePosition=0;
    /**
     * Set on the first initBanner call so that banner setup runs once.
     */
    private boolean initBanner=false;
    public static CarTypeFragment newInstance() {
        Bundle args = new Bundle();
        CarTypeFragment fragment = new CarTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initViewObservable() {
        // Failures and null responses are ignored here, which leaves the tab row as it was.
        viewModel.getLiveDataCarTypeList().observe(this,(response)->{
            if (response!=null&&response.isSuccess()){
                carTypeAdapter.setNewData(response.getData());
                List<CarTypeBean>list=response.getData();
                if (list!=null&&!list.isEmpty()){
                    FragmentTransaction ft=getChildFragmentManager().beginTransaction();
                    // Item fragments restored after a recreation are replaced by the new ones.
                    for (Fragment fragment:getChildFragmentManager().getFragments()){
                        ft.remove(fragment);
                    }
                    for (int i=0;i<list.size();i++){
                        CarTypeBean bean=list.get(i);
                        CarTypeItemFragment itemFragment=CarTypeItemFragment.newInstance(bean.getId());
                        // The tag is built from the type id, so types with distinct ids get
                        // distinct tags.
                        itemFragment.setFragmentId("CarTypeItemFragment"+bean.getId());
                        ft.add(R.id.fl_car_type,itemFragment,itemFragment.getFragmentId());
                        // Only the first type's fragment starts visible, matching carTypePosition
                        // 0.
                        if (i>0){
                            ft.hide(itemFragment);
                        }
                        listFragment.add(itemFragment);
                    }
                    ft.commit();
                }
            }
        });
        viewModel.getLiveDataBannerList().observe(this,(response)->{
            if (response!=null&&response.getData()!=null){
                // Only the first three items are used. Items that are neither FindOneBean nor
                // FindTwoBean are skipped by addBannerItem, so the banner can hold fewer than
                // three.
                List<MultiItemEntity> list=response.getData();
                if (list!=null&&!list.isEmpty()){
                    ArrayList<CarTypeBannerBean> bannerList=new ArrayList<>();
                    addBannerItem(list.get(0),bannerList);
                    if (list.size()>1){
                        addBannerItem(list.get(1),bannerList);
                    }
                    if (list.size()>2){
                        addBannerItem(list.get(2),bannerList);
                    }
                    initBanner(bannerList);
                    // The recommended row reuses the banner's list, so both show the same entries.
                    carRecommendAdapter.setNewData(bannerList);
                }else {
                    // Still runs the one-time banner setup, but adds no images.
                    initBanner(null);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArrayList<CarTypeBannerBean>carTypeBeans=new ArrayList<>();
        carRecommendAdapter=new CarRecommendAdapter(carTypeBeans);
        binding.rvCarRecommend.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        binding.rvCarRecommend.setAdapter(carRecommendAdapter);
        ArrayList<CarTypeBean>list=new ArrayList<>();
        carTypeAdapter=new CarTypeAdapter(list);
        binding.rvCarType.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        binding.rvCarType.setAdapter(carTypeAdapter);
        // Stores the tab row in the shared holder, and getX depends on this having run.
        RecyclerViewCarType.getInstance().recyclerView=binding.rvCarType;
        listFragment=new ArrayList<>();
        viewModel.getBannerList();
        viewModel.getCarTypeList();
    }

    @Override
    public void initEvent() {
        carTypeAdapter.setOnItemClickListener((adapter,view,position)->{
            // Tapping the tab that is already selected does nothing. Otherwise the old item is
            // unselected and the new one selected, and both rows are redrawn with a boolean
            // payload.
            if (carTypePosition>=0&&carTypePosition!=position){
                CarTypeBean bean=carTypeAdapter.getItem(carTypePosition);
                if (bean!=null){
                    bean.setSelect(false);
                }
                adapter.notifyItemChanged(carTypePosition,false);
                carTypePosition=position;
                CarTypeBean beanNew=carTypeAdapter.getItem(carTypePosition);
                if (beanNew!=null){
                    beanNew.setSelect(true);
                }
                adapter.notifyItemChanged(carTypePosition,true);
                if (listFragment!=null&&!listFragment.isEmpty()){
                    FragmentTransaction ft=getChildFragmentManager().beginTransaction();
                    for (CarTypeItemFragment fragment:listFragment){
                        ft.hide(fragment);
                    }
                    // Needs listFragment to hold a fragment at the tapped position. It stays empty
                    // until the type list arrives, and until then only the tab highlight moves.
                    ft.show(listFragment.get(carTypePosition)).commit();
                }
            }
        });
        carRecommendAdapter.setOnItemClickListener((adapter,view,position)->{
            CarTypeBannerBean bean=carRecommendAdapter.getItem(position);
            if (bean!=null){
                CarInfoDetailActivity.start(getContext(),bean.getId());
            }
        });
    }
    public void initBanner(List<CarTypeBannerBean> bannerList){
        // Delay, gravity, style, image loader and click listener are set only on the first call.
        // The click listener keeps the list passed on that call, so later calls change the images
        // but not what a click opens.
        if (!initBanner){
            initBanner=true;
            binding.bannerCarType.setDelayTime(3000);
            binding.bannerCarType.setIndicatorGravity(7);
            binding.bannerCarType.setBannerStyle(5);
            binding.bannerCarType.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    // The banner receives CarTypeBannerBean objects as its images, so the loader
                    // reads each one's URL and uses ic_default as the placeholder.
                    if(path instanceof CarTypeBannerBean){
                        GlideUtils.loadImage(imageView,((CarTypeBannerBean) path).getUrl(),R.drawable.ic_default);
                    }
                }
            });
            binding.bannerCarType.setOnBannerListener((position)->{
                // Skips positions beyond the list, and also the null list from the empty case.
                if (bannerList!=null&&bannerList.size()>position){
                    CarTypeBannerBean bean=bannerList.get(position);
                    CarInfoDetailActivity.start(getContext(),bean.getId());
                }
            });
        }
        if (bannerList==null){
            return;
        }
        // Titles are collected in list order so they line up with the images set below.
        List<String>listTitle=new ArrayList<>();
        for (CarTypeBannerBean bean:bannerList){
            listTitle.add(bean.getTitle());
        }
        binding.bannerCarType.isAutoPlay(true);
        binding.bannerCarType.setBannerTitles(listTitle);
        binding.bannerCarType.setImages(bannerList);
        binding.bannerCarType.start();
    }
    private void addBannerItem(MultiItemEntity entity,List<CarTypeBannerBean> list){
        // FindOneBean supplies getImage and FindTwoBean supplies getImage1 as the banner picture.
        if (entity instanceof FindOneBean){
            FindOneBean bean=(FindOneBean)entity;
            list.add(new CarTypeBannerBean(bean.getId(),bean.getTitle(),bean.getImage()));
        }else if (entity instanceof FindTwoBean){
            FindTwoBean bean=(FindTwoBean)entity;
            list.add(new CarTypeBannerBean(bean.getId(),bean.getTitle(),bean.getImage1()));
        }
    }
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_car_type;
    }

    /**
     * A lazily created singleton: the instance is built when RecyclerViewCarTypeHolder is first
     * loaded, which happens on the first getInstance call.
     */
    public static class RecyclerViewCarType {
        private RecyclerView recyclerView;
        public static class RecyclerViewCarTypeHolder {
            private static RecyclerViewCarType recyclerViewCarType = new RecyclerViewCarType();
        }
        public static RecyclerViewCarType getInstance() {
            return RecyclerViewCarTypeHolder.recyclerViewCarType;
        }
        public void setRecyclerView(RecyclerView recyclerView){
            this.recyclerView=recyclerView;
        }
        /**
         * Throws NullPointerException if no row has been stored yet.
         */
        public static float getX(){
            return getInstance().recyclerView.getX();
        }
        interface OnScrollListener {
            void onScroll(int y);
        }
        private OnScrollListener onScrollListener;
        public void setOnScrollListener(OnScrollListener onScrollListener) {
            this.onScrollListener = onScrollListener;
        }
    }
}
