/*
 * Lists information articles for one car, identified by the carId extra, in a pull-to-refresh list
 * with load-more paging. getFindList asks the view model for the first page, and load-more asks
 * for the page that starts after the items already shown. Every response passes through one
 * observer, which ends a running refresh and hands the data to the shared adapter helper. Tapping
 * an item opens CarInfoDetailActivity with that item's id.
 */
package com.evlalio.selectcar.ui.cartype.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.evlalio.baselib.base.BaseActivity;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.api.BaseAdapter;
import com.evlalio.selectcar.api.Constant;
import com.evlalio.selectcar.api.UserConfig;
import com.evlalio.selectcar.databinding.ActivityCarInfoListBinding;
import com.evlalio.selectcar.ui.cartype.viewmodel.CarInfoListViewModel;
import com.evlalio.selectcar.ui.find.adapter.FindAdapter;
import com.evlalio.selectcar.ui.find.bean.FindOneBean;
import com.evlalio.selectcar.ui.find.bean.FindTwoBean;

public class CarInfoListActivity extends BaseActivity<ActivityCarInfoListBinding, CarInfoListViewModel> {
    private String carId;
    private FindAdapter findAdapter;
    public static void start(Context context, String carId){
        Intent intent=new Intent(context,CarInfoListActivity.class);
        intent.putExtra("carId",carId);
        context.startActivity(intent);
    }

    @Override
    public void initViewObservable() {
        viewModel.getLiveDataCarInfoList().observe(this,(response)->{
            // Ends the refresh animation only when a pull-to-refresh started this request.
            // Load-more responses leave it alone.
            if (binding.srlFind.getState()== RefreshState.Refreshing){
                binding.srlFind.finishRefresh();
            }
            BaseAdapter.setDefaultResponseData(response,findAdapter);
        });
    }

    @Override
    public int initContentView() {
        return R.layout.activity_car_info_list;
    }

    @Override
    public void initParam() {
        carId=getIntent().getStringExtra("carId");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Utils.getColor(R.color.colorPrimaryDark));
        initToolbar(binding.toolbar);
        findAdapter=new FindAdapter(null);
        binding.rvCarInfoList.setAdapter(findAdapter);
        getFindList();
    }

    @Override
    public void initEvent() {
        findAdapter.setOnItemClickListener((adapter,view,position)->{
            MultiItemEntity entity=findAdapter.getItem(position);
            // Items of any other type pass a null id, and the detail screen then loads nothing.
            String id=null;
            if (entity instanceof FindOneBean){
                id=((FindOneBean)entity).getId();
            }else if (entity instanceof FindTwoBean){
                id=((FindTwoBean)entity).getId();
            }
            CarInfoDetailActivity.start(this,id);
        });
        binding.srlFind.setOnRefreshListener((layout)->{
            getFindList();
        });
        findAdapter.setOnLoadMoreListener(()->{
            // The offset is the count already loaded, so with 20 items shown the next page starts
            // at offset 20.
            viewModel.getCarInfoList(UserConfig.getUserId(),carId,findAdapter.getData().size(),Constant.PagingQuery.LIMIT_COUNT);
        },binding.rvCarInfoList);
    }
    private void getFindList(){
        // The first load and every refresh restart from offset 0.
        viewModel.getCarInfoList(UserConfig.getUserId(),carId,0,Constant.PagingQuery.LIMIT_COUNT);
    }
}
