/*
 * Hosts three tab fragments in one container and switches between them with a radio group. On each
 * change, the listener looks each fragment up by tag and hides every one it finds. It then adds
 * the chosen fragment under its tag if absent, or shows it, all in one committed transaction. Tags
 * link the fields to FragmentManager state, so the fields are refreshed from the manager on each
 * switch rather than relied on. Back presses go through a two-press exit.
 */
package com.evlalio.selectcar.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.jaeger.library.StatusBarUtil;
import com.evlalio.baselib.base.AppManager;
import com.evlalio.baselib.base.BaseActivity;
import com.evlalio.baselib.util.Utils;
import com.evlalio.selectcar.R;
import com.evlalio.selectcar.databinding.ActivityMainBinding;
import com.evlalio.selectcar.ui.cartype.view.CarTypeFragment;
import com.evlalio.selectcar.ui.find.view.FindFragment;
import com.evlalio.selectcar.ui.home.viewmodel.MainViewModel;
import com.evlalio.selectcar.ui.mine.view.MineFragment;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {
    /**
     * These tags are the lookup keys for fragments the manager restores; renaming one would leave
     * fragments restored under the old tag unfound and let a second copy be added.
     */
    public static final String HOME_FRAGMENT_TAG = "fragment1";
    public static final String FIND_FRAGMENT_TAG = "fragment2";
    public static final String MINE_FRAGMENT_TAG = "fragment3";
    private Fragment homeFragment;
    private Fragment findFragment;
    private Fragment mineFragment;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long exitTime;

    /**
     * 启动方法
     */
    public static void start(Context context) {
        start(context, true);
    }

    /**
     * 启动方法
     *
     * @param isLogin true代标识用户已经登录
     */
    public static void start(Context context, boolean isLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置状态栏颜色
        StatusBarUtil.setColor(MainActivity.this, Utils.getColor(R.color.colorPrimaryDark));
        initNavigation(savedInstanceState);
    }

    @Override
    public void initEvent() {

    }

    /**
     * 双击退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for back, so the default back handling does not begin and
        // only exit() reacts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        // Example: presses at t and t+1500 ms differ by 1500, which is not above 2000, so the
        // second press finishes every activity. A second press at t+2500 instead shows the toast
        // again and restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出" + Utils.getString(R.string.app_name));
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }

    /**
     * 初始化导航栏
     */
    private void initNavigation(Bundle savedInstanceState) {
        binding.rgMain.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            // Re-read on every switch because after recreation these fields start null while the
            // manager already holds the restored fragments.
            homeFragment = fm.findFragmentByTag(HOME_FRAGMENT_TAG);
            findFragment = fm.findFragmentByTag(FIND_FRAGMENT_TAG);
            mineFragment = fm.findFragmentByTag(MINE_FRAGMENT_TAG);
            //隐藏所有fragment
            if (homeFragment != null) {
                transaction.hide(homeFragment);
            }
            if (findFragment != null) {
                transaction.hide(findFragment);
            }
            if (mineFragment != null) {
                transaction.hide(mineFragment);
            }
            switch (checkedId) {
                case R.id.rb_home:
                    // Each fragment is created on its first selection and only shown afterwards,
                    // so it keeps its state across tab switches.
                    if (homeFragment == null) {
                        homeFragment = CarTypeFragment.newInstance();
                        transaction.add(R.id.container, homeFragment, HOME_FRAGMENT_TAG);
                    } else {
                        transaction.show(homeFragment);
                    }
                    break;
                case R.id.rb_find:
                    if (findFragment == null) {
                        findFragment = FindFragment.newInstance();
                        transaction.add(R.id.container, findFragment, FIND_FRAGMENT_TAG);
                    } else {
                        transaction.show(findFragment);
                    }
                    break;
                case R.id.rb_mine:
                    if (mineFragment == null) {
                        mineFragment = MineFragment.newInstance();
                        transaction.add(R.id.container, mineFragment, MINE_FRAGMENT_TAG);
                    } else {
                        transaction.show(mineFragment);
                    }
                    break;
                default:
                    break;
            }
            // One commit per switch, so the hides and the add or show take effect together.
            transaction.commit();
        });
        // Only on a fresh start; after recreation the FragmentManager restores homeFragment under
        // its tag, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            homeFragment = CarTypeFragment.newInstance();
            // Added under HOME_FRAGMENT_TAG, so a later tab switch finds this instance by tag
            // instead of creating a second home fragment.
            fm.beginTransaction().replace(R.id.container, homeFragment, HOME_FRAGMENT_TAG).commit();
        }
    }
}
