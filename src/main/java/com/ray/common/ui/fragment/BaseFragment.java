/*
 * Base fragment with a fixed setup order. onAttach caches the host activity, onCreate passes any
 * arguments to initBundle, and onCreateView inflates the layout, binds it and calls
 * initViewsAndEvents. onDestroyView releases the binding. Helpers start activities, show toasts,
 * drive the shared loading dialog in Dialogs against the host activity and show or hide the soft
 * keyboard.
 */
package com.ray.common.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ray.common.dialogs.Dialogs;
import com.ray.common.ui.R;
import com.ray.common.util.Toasts;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类。onCreate 中读取参数（initBundle，只在有参数时调用）；
 * onCreateView 中加载 getLayoutId()、绑定控件，再调用 initViewsAndEvents。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Null before onAttach, so every helper that uses it needs an attached fragment.
     */
    protected Activity mActivity;
    private Unbinder unbinder;
    private InputMethodManager imm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity is used instead of the passed context, so the field holds the host activity.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            initBundle(bundle);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept because the fragment can outlive its view, and onDestroyView must
        // drop the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViewsAndEvents(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make a second onDestroyView harmless.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * 读取 Fragment 参数
     */
    protected void initBundle(Bundle bundle) {
    }

    protected abstract int getLayoutId();

    protected abstract void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState);

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mActivity, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showMsg(String msg) {
        Toasts.show(msg, mActivity);
    }

    /**
     * 显示/关闭不可取消的加载对话框，没有提示文字时用默认文字
     */
    public void showLoading(boolean isShow, String... hint) {
        if (isShow) {
            // Only the first hint is used. For example, showLoading(true) and showLoading(true,
            // "") both fall back to the default request text, while showLoading(true, "Saving")
            // shows "Saving".
            String tips = (hint != null && hint.length >= 1) ? hint[0] : "";
            // Passing the host activity ties the dialog to it, so the lifecycle callback closes it
            // when that activity is destroyed. A dialog that another activity is showing is
            // replaced.
            Dialogs.showProgressDialog(mActivity, TextUtils.isEmpty(tips) ? getString(R.string.comui_progress_request) : tips, false);
        } else {
            // Closes the app-wide dialog no matter which screen showed it.
            Dialogs.dismiss();
        }
    }

    protected void showSoftInput(View view) {
        getImm().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    protected void hideSoftInput(View view) {
        // The flags value 0 hides the keyboard whether it was opened explicitly or implicitly.
        getImm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private InputMethodManager getImm() {
        if (imm == null) {
            // Looked up once from the host activity and then reused.
            imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }
}
