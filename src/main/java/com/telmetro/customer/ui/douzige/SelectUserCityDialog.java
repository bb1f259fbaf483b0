/*
 * Builds a bottom dialog with a snapping vertical list of cities and cancel and confirm buttons.
 * In the constructor, a PickerLayoutManager reports the row that stops in the middle and a
 * LinearSnapHelper makes each scroll end on a row; a tap also scrolls to the tapped row. Both the
 * scroll stop and the tap write selectPosition. setProvinceData fills the list and resets the
 * selection to row 0. Confirm passes the city at selectPosition to the listener and closes the
 * dialog, while cancel only closes it.
 */
package com.telmetro.customer.ui.douzige;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.telmetro.customer.R;
import com.telmetro.model.customer.domain.ProvinceDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的城市选择框：滚轮式列表，停在中间的一项为选中项（点击某一项也会选中它），确定后回调选中的城市
 */
public class SelectUserCityDialog extends Dialog {

    private RecyclerView rvProvince;
    private List<ProvinceDto> provinceList = new ArrayList<>();
    /**
     * Index into provinceList of the picked row. A scroll stop or a tap sets it, and
     * setProvinceData resets it to 0.
     */
    private int selectPosition = 0;
    private SelectProvincelistener listener;

    public SelectUserCityDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

        // The context must be an Activity; the width of its display sizes the dialog.
        Activity activity = (Activity) context;

        // requestFeature must run before any content is set, so it comes ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        // An empty BitmapDrawable replaces the window's default background.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        getWindow().setWindowAnimations(R.style.AnimBottomOut);

        View layoutView = getLayoutInflater().inflate(R.layout.dialog_select_user_city, null, false);
        // The width of the default display is the full screen width, so the dialog spans the
        // screen from edge to edge.
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        super.setContentView(layoutView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        rvProvince = (RecyclerView) layoutView.findViewById(R.id.rv_province);
        PickerLayoutManager layoutManager = new PickerLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view) {
                // The view's adapter position is what gets stored; NO_POSITION, for a view with no
                // current adapter position, leaves the selection unchanged.
                int position = rvProvince.getChildAdapterPosition(view);
                if (position != RecyclerView.NO_POSITION) {
                    selectPosition = position;
                }
            }
        });
        rvProvince.setLayoutManager(layoutManager);
        // Scrolling always comes to rest with one row in the middle.
        new LinearSnapHelper().attachToRecyclerView(rvProvince);
        // Taps are handled here instead of in the adapter: each row gets a listener when it
        // attaches, and a recycled row gets a new one.
        rvProvince.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = rvProvince.getChildAdapterPosition(v);
                        if (position != RecyclerView.NO_POSITION) {
                            selectPosition = position;
                            // selectPosition is set right away, so confirm uses the tapped row
                            // even before the scroll ends.
                            rvProvince.smoothScrollToPosition(position);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });

        layoutView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layoutView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list there is nothing to pick, so the listener gets null.
                ProvinceDto city = selectPosition < provinceList.size() ? provinceList.get(selectPosition) : null;
                if (listener != null) {
                    // isPositive is always true from this dialog, since only the confirm button
                    // calls the listener.
                    listener.onSelectProvince(city, true);
                }
                dismiss();
            }
        });
    }

    /**
     * 城市列表（city/selectPro 接口的返回），显示其 cityCaption
     */
    public void setProvinceData(List<ProvinceDto> list) {
        // The caller's list is kept as is, so later changes to it change what confirm returns.
        provinceList = list == null ? new ArrayList<ProvinceDto>() : list;
        // The selection resets to the first row to match the new adapter.
        selectPosition = 0;
        ArrayList<JsonBean> items = new ArrayList<>();
        for (ProvinceDto dto : provinceList) {
            JsonBean bean = new JsonBean();
            bean.setName(dto.getCityCaption());
            items.add(bean);
        }
        // A new adapter is set on each call; its rows show only cityCaption, and their positions
        // line up with provinceList.
        rvProvince.setAdapter(new ProvincialCapitalAdapter(null, getContext(), items, null));
    }

    /**
     * Only one listener is kept; without one, confirm just closes the dialog.
     */
    public void setSelectProvincelistener(SelectProvincelistener listener) {
        this.listener = listener;
    }

    public interface SelectProvincelistener {
        /**
         * @param city       选中的城市，列表为空时为 null
         * @param isPositive 由确定按钮选出
         */
        void onSelectProvince(ProvinceDto city, boolean isPositive);
    }
}
