// 占位实现 / stand-in for the zhengsr viewpagerlib library's BannerViewPager: 一个 ViewPager，setPageListener 时
// 为数据里每一项用给定布局生成一页并交给 PageHelperListener 填数据，带上指示器，每 3 秒自动翻到下一页；
// onPause 停止自动翻页。
package com.zhengsr.viewpagerlib.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;

import java.util.List;

public class BannerViewPager extends ViewPager {

    /**
     * The delay is fixed at 3 seconds, and the attrs constructor reads no custom attributes,
     * whereas the library's BannerViewPager takes its loop switch and loop time from its own XML
     * attributes.
     */
    private static final long LOOP_TIME = 3000;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount());
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    private OnPageChangeListener indicatorListener;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setPageListener(PageBean bean, final int layoutId, final PageHelperListener<T> listener) {
        @SuppressWarnings("unchecked")
        final List<T> datas = (List<T>) bean.datas;
        final TransIndicator indicator = bean.indicator;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                listener.getItemView(view, datas.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (indicatorListener != null) {
            removeOnPageChangeListener(indicatorListener);
            indicatorListener = null;
        }
        if (indicator != null) {
            indicator.setCount(datas.size());
            indicatorListener = new SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.select(position);
                }
            };
            addOnPageChangeListener(indicatorListener);
        }
        removeCallbacks(loop);
        postDelayed(loop, LOOP_TIME);
    }

    /** 停止自动翻页 */
    public void onPause() {
        removeCallbacks(loop);
    }
}
