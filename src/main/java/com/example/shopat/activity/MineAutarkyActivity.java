/*
 * Shows a member's own sales and profit figures and routes taps to the matching detail screens.
 * The header is filled at once from the MineRoot.DataBean passed in the "bean" extra. The summary
 * figures arrive later: initData posts the user id with the tag "GetAutarkyData", and flush with
 * that tag stores the parsed MineAutarkyRoot and fills four achievement cells and four profit
 * cells. Only the profit cells depend on that response, so onClick checks whether it has arrived
 * before opening the profit screen.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.MineAutarkyRoot;
import com.example.shopat.root.MineRoot;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.ImgUtils;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;
import com.example.shopat.utils.Tools;
import com.moos.library.HorizontalProgressView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：自营数据
 */
public class MineAutarkyActivity extends BaseActivity {

    private TextView tvRightText;
    private ImageView ivUserImg;
    private TextView tvUserNick;
    private TextView tvUserLevel;
    private TextView tvUserPhone;
    private TextView tvTotalMoney;
    private TextView tvPerson1;
    private TextView tvPerson2;
    private TextView tvPerson3;
    private TextView tvPerson4;
    private TextView tvProfit1;
    private TextView tvProfit2;
    private TextView tvProfit3;
    private TextView tvProfit4;
    private HorizontalProgressView hpvPerson;
    private LinearLayout llPerson1;
    private LinearLayout llPerson2;
    private LinearLayout llPerson3;
    private LinearLayout llPerson4;
    private LinearLayout llProfit1;
    private LinearLayout llProfit2;
    private LinearLayout llProfit3;
    private LinearLayout llProfit4;
    /**
     * Read in init without a null check and dereferenced right away, so the launching intent must
     * carry a "bean" extra.
     */
    private MineRoot.DataBean bean;
    /**
     * Defaults to 0f when the extra is missing; this class only forwards it to the personal
     * achievement screen.
     */
    private float person;
    /**
     * Stays null until the first "GetAutarkyData" response has been parsed; each later response
     * replaces it.
     */
    private MineAutarkyRoot autarkyRoot;
    private TextView tvOutTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_autarky);
        init();
        initData();
    }

    private void init() {
        setBtnBackEnable();
        setTitleTxt("自营数据");
        setTitleRightTxt("历史业绩");
        bean = (MineRoot.DataBean) getIntent().getSerializableExtra("bean");
        person = getIntent().getFloatExtra("person", 0f);
        ivUserImg = findViewById(R.id.iv_user_img);
        tvUserNick = findViewById(R.id.tv_user_nick);
        tvUserLevel = findViewById(R.id.tv_user_level);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvRightText = findViewById(R.id.tv_right_text);
        tvPerson1 = findViewById(R.id.tv_person1);
        tvPerson2 = findViewById(R.id.tv_person2);
        tvPerson3 = findViewById(R.id.tv_person3);
        tvPerson4 = findViewById(R.id.tv_person4);
        tvProfit1 = findViewById(R.id.tv_profit1);
        tvProfit2 = findViewById(R.id.tv_profit2);
        tvProfit3 = findViewById(R.id.tv_profit3);
        tvProfit4 = findViewById(R.id.tv_profit4);
        // The progress view is looked up by the hpv_person2 id.
        hpvPerson = findViewById(R.id.hpv_person2);
        tvOutTeam = findViewById(R.id.tv_out_team);
        llPerson1 = findViewById(R.id.ll_person1);
        llPerson2 = findViewById(R.id.ll_person2);
        llPerson3 = findViewById(R.id.ll_person3);
        llPerson4 = findViewById(R.id.ll_person4);
        llProfit1 = findViewById(R.id.ll_profit1);
        llProfit2 = findViewById(R.id.ll_profit2);
        llProfit3 = findViewById(R.id.ll_profit3);
        llProfit4 = findViewById(R.id.ll_profit4);
        tvRightText.setOnClickListener(this);
        llPerson1.setOnClickListener(this);
        llPerson2.setOnClickListener(this);
        llPerson3.setOnClickListener(this);
        llPerson4.setOnClickListener(this);
        llProfit1.setOnClickListener(this);
        llProfit2.setOnClickListener(this);
        llProfit3.setOnClickListener(this);
        llProfit4.setOnClickListener(this);

        // The bar animates starting from 0; no target value is set in this class.
        hpvPerson.setStartProgress(0f);
        hpvPerson.startProgressAnimation();
        ImgUtils.loaderSquare(mContext, bean.getAvator(), ivUserImg);
        tvUserNick.setText(bean.getName());
        // Levels 0, 1 and 2 each get a fixed label, and any other value gets the unknown label.
        tvUserLevel.setText(bean.getLevel() == 0 ? "分销商" : (bean.getLevel() == 1 ? "核心" : (bean.getLevel() == 2 ? "联创" : "未知")));
        tvUserPhone.setText(bean.getPhone());
        // Level 0 measures progress against upgrade entry 0, and every other level, including
        // unknown ones, uses entry 1, so for those levels the upgrade list needs at least two
        // entries. Both sides are rounded half-up to two places; for example 12.345 and 500 show
        // as "12.35/500.00".
        if (bean.getLevel() == 0) {
            tvOutTeam.setText(bean.getMyAchieve().setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + bean.getUpgrade().get(0).getPerMoney().setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            tvOutTeam.setText(bean.getMyAchieve().setScale(2, BigDecimal.ROUND_HALF_UP) + "/" + bean.getUpgrade().get(1).getPerMoney().setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // Shows the same myAchieve value as the progress text, with the same rounding.
        tvTotalMoney.setText(bean.getMyAchieve().setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    @Override
    public void onClick(View view) {
        // Tools.closeJp runs before any branch, so it runs on every click.
        Tools.closeJp(this);
        switch (view.getId()) {
            case R.id.ll_person2:
            case R.id.ll_person1:
            case R.id.ll_person3:
            case R.id.ll_person4:
                // All four personal cells open the same screen with the same bean and person
                // value.
                SkipUtils.toMineAchievePersonActivity(this, bean, person);
                break;
            case R.id.tv_right_text:
                SkipUtils.toMineAchievePersonHistoryActivity(this);
                break;
            case R.id.ll_profit1:
            case R.id.ll_profit2:
            case R.id.ll_profit3:
            case R.id.ll_profit4:
                if (autarkyRoot == null) {  //汇总未到时先重新获取
                    ToastUtils.showToast(mContext, "正在获取数据");
                    // The refetch only starts a request; the user has to tap again once flush has
                    // stored the response.
                    initData();
                    break;
                }
                // The total profit is turned into a string by concatenation before it is passed
                // on.
                SkipUtils.toMineProfitActivity(this, bean, autarkyRoot.getData().getAllProfit() + "");
                break;
        }
    }

    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        JSONObject jsonObject = new JSONObject(map);
        String params = jsonObject.toString();
        // The tag must match the case in flush, or the response is ignored.
        HttpUtil.loadOk(this, "https://shop-api.example/api/orderProfit/summary", params, this, "GetAutarkyData", true);
    }

    @Override
    public void flush(String content, String tag) {
        // The base class sees every response before the tag is matched here.
        super.flush(content, tag);
        switch (tag) {
            case "GetAutarkyData":
                // The response is stored before any view is filled, so profit taps work as soon as
                // parsing succeeds.
                autarkyRoot = JSON.parseObject(content, MineAutarkyRoot.class);
                tvPerson1.setText(Tools.format(autarkyRoot.getData().getTodayAchieve()));
                tvPerson2.setText(Tools.format(autarkyRoot.getData().getMonthAchieve()));
                tvPerson3.setText(Tools.format(autarkyRoot.getData().getAllAchieve()));
                // The two count cells use String.valueOf rather than Tools.format; the personal
                // column shows allNumber, while the profit column shows monthNumber.
                tvPerson4.setText(String.valueOf(autarkyRoot.getData().getAllNumber()));
                tvProfit1.setText(Tools.format(autarkyRoot.getData().getTodayProfit()));
                tvProfit2.setText(Tools.format(autarkyRoot.getData().getMonthProfit()));
                tvProfit3.setText(Tools.format(autarkyRoot.getData().getAllProfit()));
                tvProfit4.setText(String.valueOf(autarkyRoot.getData().getMonthNumber()));
                break;
        }
    }

}
