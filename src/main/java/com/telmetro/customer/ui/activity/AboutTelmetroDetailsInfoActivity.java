/*
 * Displays one labelled piece of text passed in by the caller: the bundle keys label, InfoTitle
 * and info fill the screen title, the heading and the body text.
 */
package com.telmetro.customer.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

public class AboutTelmetroDetailsInfoActivity extends BaseActivity {

    @BindView(R.id.tv_infoTitle)
    TextView tv_infoTitle;
    @BindView(R.id.tv_info)
    TextView tv_info;

    String label = "";
    String infoTitle = "";
    String info = "";


    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // Each key defaults to an empty string, so a missing extra shows blank text instead of
        // null.
        label = bundle.getString("label", "");
        infoTitle = bundle.getString("InfoTitle", "");
        info = bundle.getString("info", "");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Depends on getBundleExtras having run first, so the fields already hold the passed
        // values.
        setTitle(label);
        tv_infoTitle.setText(infoTitle);
        tv_info.setText(info);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_company_contact;
    }
}
