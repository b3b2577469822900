/*
 * Shows one of two fixed text pages, chosen by the int "type" extra that the two static starters
 * put on the launch intent. onCreate inflates the layout and sets up the toolbar. It then fills
 * the title and body views with the text for TYPE_ABOUT_US or TYPE_HELP. The toolbar's own title
 * is hidden so that only the layout's title view shows, and the toolbar's navigation button closes
 * the screen.
 */
package com.evlalio.selectcar.ui.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.evlalio.selectcar.R;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * 关于我们
     */
    public static final int TYPE_ABOUT_US = 10001;

    /**
     * 帮助
     */
    public static final int TYPE_HELP = 10002;

    /**
     * Both starters build an explicit intent to this activity and differ only in the value written
     * under the "type" key, which onCreate reads back.
     */
    public static void startAboutUs(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra("type", TYPE_ABOUT_US);
        context.startActivity(intent);
    }

    public static void startHelp(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        intent.putExtra("type", TYPE_HELP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initToolbar(findViewById(R.id.toolbar));
        Intent intent = getIntent();
        // A missing or unknown extra falls back to TYPE_ABOUT_US, so the about text is the default.
        int type = intent.getIntExtra("type", TYPE_ABOUT_US);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        TextView tvContent = findViewById(R.id.tv_content);
        if (type == TYPE_ABOUT_US) {
            tvTitle.setText("关于我们");
            tvContent.setText("        拼货牛是星河示例软件公司制作并运营的一款资讯产品，希望用更新奇有趣的方式打开大家探索汽车知识的大门。拼货牛有一群" +
                    "享受热爱汽车，热衷跑车，有着相似兴趣爱好的玩伴。同时提供养车知识、开车技巧、汽车配饰用品等内容，拼货牛是一个基于汽车知识来让用户更加了解汽车的相关知识！");
        } else if (type == TYPE_HELP) {
            tvTitle.setText("帮助");
            tvContent.setText("        如在本软件使用期间有任何疑问或者建议，请添加客服进行处理，本公司对本软件有最终解释权！");
        }
    }

    public void initToolbar(Toolbar toolbar) {
        // Returns early on a null toolbar, so no support action bar is installed and no navigation
        // handler is set.
        if (toolbar == null) {
            return;
        }
        // The toolbar must become the support action bar before getSupportActionBar can return it
        // to hide the built-in title. Clearing the toolbar title as well leaves tv_toolbar_title
        // as the only visible title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setTitle("");
        // The navigation icon finishes this activity, returning to whatever screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
