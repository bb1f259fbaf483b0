package com.telmetro.customer.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telmetro.customer.R;
import com.ray.common.ui.activity.BaseActivity;

import java.io.IOException;
import java.io.InputStream;

public class ProtocolActivity extends BaseActivity{

    @BindView(R.id.tv_pro)
    TextView tvPro;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Reads assets/telmetro_pro.txt, because readAssetsTxt appends the ".txt" suffix itself.
        String result = readAssetsTxt(mContext, "telmetro_pro");
        tvPro.setText(result);
    }

    /**
     * Returns the asset decoded as UTF-8. If opening or reading throws an IOException, it returns
     * a fixed error message instead, so it never returns null.
     */
    public String readAssetsTxt(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(fileName + ".txt")) {
            //Return an AssetManager instance for your application's package
            int size = is.available();
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            // Convert the buffer into a string.
            String text = new String(buffer, "utf-8");
            return text;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "读取错误，请检查文件名";
    }



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_protocol;
    }
}
