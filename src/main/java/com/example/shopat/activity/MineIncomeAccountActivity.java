/*
 * Withdrawal request screen. It shows the withdrawable amount from the "money" extra and loads the
 * user's bank cards into a selectable list. On submit it checks the amount and card, then posts
 * the request. Both replies come through flush, told apart by tag. GetBankList builds the card
 * adapter. IncomeApply shows a toast, posts Constant.Event_user_withdraw on EventBus and closes
 * the screen. tv_note opens the withdrawal notes page.
 */
package com.example.shopat.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.base.BaseActivity;
import com.example.shopat.root.BankListRoot;
import com.example.shopat.utils.Constant;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;
import com.example.shopat.utils.SkipUtils;
import com.example.shopat.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 描述：申请提现
 */
public class MineIncomeAccountActivity extends BaseActivity {

    private EditText etMoney;
    private RecyclerView rl;
    /**
     * Withdrawable amount as text from the intent. submit also uses it as the upper limit.
     */
    private String money;
    /**
     * Id of the chosen bank card. It stays null until a card row is tapped, and submit refuses
     * while it is null.
     */
    private String bankId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_income_withdraw);
        setBtnBackEnable();
        setTitleTxt("申请提现");
        money = getIntent().getStringExtra("money");
        ((TextView) findViewById(R.id.tv_money)).setText("可提现：" + money);
        etMoney = findViewById(R.id.et_money);
        rl = findViewById(R.id.rl);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        findViewById(R.id.tv_note).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        HttpUtil.loadOk(this, Constant.Url_GetBankList, new JSONObject(map).toString(), this, "GetBankList", true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_note:
                SkipUtils.toMineIncomeAccountNoteActivity(this);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The amount is trimmed and then sent as the typed text, not as a reformatted number.
        String amount = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtils.showToast(mContext, "提现金额不能为空");
            return;
        }
        // Both values are compared as doubles, so the limit is numeric. For example, with money
        // "100.5" the amount "100.50" passes and "101" is rejected.
        if (Double.parseDouble(amount) > Double.parseDouble(money)) {
            ToastUtils.showToast(mContext, "提现金额不能大于可提现金额");
            return;
        }
        // The card check comes after the amount checks, so an empty or too-large amount is
        // reported first.
        if (bankId == null) {
            ToastUtils.showToast(mContext, "请选择银行卡");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        map.put("money", amount);
        map.put("bankId", bankId);
        HttpUtil.loadOk(this, Constant.Url_GetIncomeApplyOperate, new JSONObject(map).toString(), this, "IncomeApply", true);
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        switch (tag) {
            case "GetBankList":
                // Marked final so the click listener below can look up a card in the same list by
                // position.
                final BankListRoot root = JSON.parseObject(json, BankListRoot.class);
                // A new adapter is built for this response and bound to rl.
                BaseQuickAdapter<BankListRoot.DataBean, BaseViewHolder> adapter = new BaseQuickAdapter<BankListRoot.DataBean, BaseViewHolder>(R.layout.item_home_txt, root.getData()) {
                    @Override
                    protected void convert(BaseViewHolder helper, BankListRoot.DataBean item) {
                        helper.setText(R.id.tv_title, item.getBankName()).setText(R.id.tv_content, item.getCardNo());
                        // The color is set on every bind: grey_d5 for the card whose id equals
                        // bankId, white for all others. Rebinding therefore repaints the whole
                        // list.
                        helper.itemView.setBackgroundColor(getResources().getColor(item.getId().equals(bankId) ? R.color.grey_d5 : R.color.white));
                    }
                };
                adapter.bindToRecyclerView(rl);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Storing the id and calling notifyDataSetChanged rebinds every row, which
                        // moves the grey highlight to the tapped card.
                        bankId = root.getData().get(position).getId();
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            case "IncomeApply":
                ToastUtils.showToast(mContext, "提交成功");
                // Posted before finish so MineIncomeActivity, which listens for this string,
                // reloads its header with the new withdrawable amount.
                EventBus.getDefault().post(Constant.Event_user_withdraw);
                finish();
                break;
        }
    }
}
