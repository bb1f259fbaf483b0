/*
 * Shows the text of the telmetro_pro.txt asset by reading its bytes as UTF-8 into tv_content when
 * the screen is set up. If an IOException occurs, it is only printed and the view keeps what the
 * layout defines.
 */
package com.telmetro.customer.ui.loginRegist;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class RegistAgreementActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // try-with-resources closes the asset stream whether reading succeeds or throws.
        try (InputStream is = mContext.getAssets().open("telmetro_pro.txt")) {
            int size = 0;
            size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String result = new String(buffer , "utf8");
            tv_content.setText(result);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register_agreement;
    }
}
