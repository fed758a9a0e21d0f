/*
 * Base for paged list screens with a header; subclasses set the protected fields before
 * super.onCreate. onCreate then builds the list, requests header data from dateUrl if it is set,
 * and requests page 1 from listUrl. flush sends a dateTag reply to showHead and any other reply to
 * showPage, as data.hasNextPage and data.list converted to itemClass.
 */
package com.example.shopat.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.shopat.R;
import com.example.shopat.utils.HttpUtil;
import com.example.shopat.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：表头 + 分页列表页基类：有 dateUrl 时先请求表头，列表每行 item_home_txt，只能加载更多，点行进详情
 */
public abstract class BaseHeadListActivity extends BaseListActivity<Object> {

    protected String title;
    /**
     * Default layout; besides tv_head it needs srl, rl and tv_empty for BaseListActivity.
     */
    protected int layout = R.layout.activity_mine_achieve;
    protected String dateUrl;
    protected String dateTag;
    protected String listUrl;
    protected String listTag;
    /**
     * Element type each entry of data.list is converted to before it reaches setItem and toDetail.
     */
    protected Class<?> itemClass;
    protected TextView tvHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        setBtnBackEnable();
        setTitleTxt(title);
        tvHead = findViewById(R.id.tv_head);
        setList(new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_home_txt, data) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                setItem(helper, item);
            }
        });
        // Refresh is off, so the list only grows through load more, which showPage enables only
        // when hasNextPage is true.
        srl.setEnableRefresh(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toDetail(data.get(position));
            }
        });
        // Both requests go out back to back and can reply in either order; flush tells them apart
        // only by tag, so dateTag and listTag must differ.
        if (dateUrl != null) {
            HttpUtil.loadOk(this, dateUrl, new JSONObject(params()).toString(), this, dateTag, false);
        }
        getData();
    }

    //表头与列表共用的参数
    protected Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId(mContext));
        return map;
    }

    @Override
    protected void getData() {
        Map<String, String> map = params();
        // pageParams adds the same userId again, plus the page number and a page size of 20.
        map.putAll(pageParams("20"));
        HttpUtil.loadOk(this, listUrl, new JSONObject(map).toString(), this, listTag, true);
    }

    protected void showHead(String json) {
    }

    protected abstract void setItem(BaseViewHolder helper, Object o);

    protected void toDetail(Object item) {
    }

    @Override
    public void flush(String json, String tag) {
        super.flush(json, tag);
        if (tag.equals(dateTag)) {
            showHead(json);
            return;
        }
        com.alibaba.fastjson.JSONObject d = JSON.parseObject(json).getJSONObject("data");
        showPage(d.getBooleanValue("hasNextPage"), d.getJSONArray("list").toJavaList(itemClass));
    }
}
