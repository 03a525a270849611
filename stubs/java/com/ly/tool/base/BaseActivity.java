// Stand-in for the maker's tool library (not served): base screen that inflates its ViewBinding, title bar, progress.
package com.ly.tool.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {
    public VB binding;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflate(getClass(), new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        setContentView(binding.getRoot());
        if (useEventBus()) EventBus.getDefault().register(this);
        init(savedInstanceState);
        createObserver();
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Calls the static inflate of the first ViewBinding class given as a type argument up the class chain. */
    @SuppressWarnings("unchecked")
    static <B> B inflate(Class<?> c, Class<?>[] params, Object... args) {
        for (; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) a)) {
                    try {
                        return (B) ((Class<?>) a).getMethod("inflate", params).invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + c);
    }

    protected boolean useEventBus() {
        return false;
    }

    protected abstract void init(Bundle savedInstanceState);

    protected abstract void createObserver();

    public Context getContext() {
        return this;
    }

    private View titleView(String name) {
        int id = getResources().getIdentifier(name, "id", getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setTitleCenter(String text) {
        View title = titleView("tvTitleCenter");
        if (title instanceof TextView) ((TextView) title).setText(text);
        View back = titleView("llReturn");
        if (back != null) back.setOnClickListener(v -> finish());
    }

    public void setTitleRightImageView(int resId) {
        View image = titleView("ivRight");
        if (image instanceof ImageView) ((ImageView) image).setImageResource(resId);
        View right = titleView("llRight");
        if (right != null) right.setVisibility(View.VISIBLE);
    }

    public void setTitleReturnClick() {
        finish();
    }

    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    @SuppressWarnings("deprecation")
    public void showProgress(String title, String message, boolean cancelable) {
        hideProgress();
        progress = ProgressDialog.show(this, title, message, true, cancelable);
    }

    public void hideProgress() {
        if (progress != null) progress.dismiss();
        progress = null;
    }
}
