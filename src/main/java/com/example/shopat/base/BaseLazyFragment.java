/*
 * Records each visibility hint in isVisible and calls the subclass's lazyLoad() every time the
 * fragment becomes visible, not only the first time.
 */
package com.example.shopat.base;

/**
 * 描述：懒加载 Fragment，对用户可见时才调用 lazyLoad()
 */
public abstract class BaseLazyFragment extends BaseFragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
