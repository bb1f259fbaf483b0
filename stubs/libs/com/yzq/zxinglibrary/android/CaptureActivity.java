/*
 * Stand-in for com.yzq.zxinglibrary.android.CaptureActivity (the yzq zxing library): the QR code
 * scanner. The camera is a device, so this stand-in takes its frame from the image file that
 * setFrameFile names (a test sets it) and decodes it with zxing core, the whole frame whatever
 * ZxingConfig.setFullScreenScan says. On success it beeps and vibrates as the "zxingConfig" extra
 * asks and returns RESULT_OK with the text in "codedContent"; otherwise it shows a message and
 * stays (a tap scans again; Back cancels).
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

public class CaptureActivity extends Activity {

    private static String sFrameFile;

    private ZxingConfig config;
    private TextView mMessage;

    /** The image file that stands for what the camera sees; null for no frame. */
    public static void setFrameFile(String path) {
        sFrameFile = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        if (config == null) {
            config = new ZxingConfig();
        }

        // Only the scan box and a message are built. There are no flash-light or album buttons,
        // which the library's scanner shows when its config asks for them.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        int box = dp(240);
        root.addView(new ScanBoxView(this), new FrameLayout.LayoutParams(box, box, Gravity.CENTER));
        mMessage = new TextView(this);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setText("将二维码放入框内，即可自动扫描");
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        lp.bottomMargin = dp(96);
        root.addView(mMessage, lp);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        scan();
    }

    private void scan() {
        if (sFrameFile == null) {
            mMessage.setText("没有相机画面");
            return;
        }
        String content = decode(sFrameFile);
        if (content == null) {
            mMessage.setText("未识别到二维码，点击屏幕重试");
            return;
        }
        if (config.isPlayBeep()) {
            // A generated 200 ms tone, with the generator released 300 ms later on the main
            // thread. The library plays a bundled beep sound through a media player instead.
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, 300);
        }
        if (config.isShake()) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
        }
        Intent data = new Intent();
        data.putExtra("codedContent", content);
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the code in the image file, or null when the file holds no readable code. */
    private String decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        if (!config.isDecodeBarCode()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        }
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap, hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int color(int colorRes) {
        return colorRes == 0 ? Color.GREEN : ContextCompat.getColor(this, colorRes);
    }

    /** The scan box: border, corners and scan line in the colours of the config. */
    private class ScanBoxView extends View {

        private final Paint mPaint = new Paint();

        ScanBoxView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int corner = dp(16);
            int thick = dp(4);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(color(config.getFrameLineColor()));
            canvas.drawRect(0, 0, w, h, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color(config.getReactColor()));
            canvas.drawRect(0, 0, corner, thick, mPaint);
            canvas.drawRect(0, 0, thick, corner, mPaint);
            canvas.drawRect(w - corner, 0, w, thick, mPaint);
            canvas.drawRect(w - thick, 0, w, corner, mPaint);
            canvas.drawRect(0, h - thick, corner, h, mPaint);
            canvas.drawRect(0, h - corner, thick, h, mPaint);
            canvas.drawRect(w - corner, h - thick, w, h, mPaint);
            canvas.drawRect(w - thick, h - corner, w, h, mPaint);
            mPaint.setColor(color(config.getScanLineColor()));
            // A fixed two-dp line across the middle of the box, drawn once per draw. In the
            // library's scanner the scan line moves down the box while the camera runs.
            canvas.drawRect(thick, h / 2f - dp(1), w - thick, h / 2f + dp(1), mPaint);
        }
    }
}
