/*
 * Shows an about screen whose contact, address and version-check entries all depend on a
 * company-info object fetched once at start-up through LoginRegisterManager. Until that fetch
 * succeeds, each of those taps re-sends the request instead of acting, so the user has to tap
 * again after the data arrives. The version check compares the installed version code with the one
 * in the fetched info. If the server's code is higher, it offers to open the app's store page. A
 * static helper can also queue an APK download through the system DownloadManager.
 */
package com.telmetro.customer.ui.activity;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.telmetro.customer.R;
import com.telmetro.customer.utils.fileupload.InstallReceiver;
import com.telmetro.model.customer.LoginRegisterManager;
import com.telmetro.model.customer.LoginRegisterSource;
import com.telmetro.model.customer.domain.CompanyInfoDto;
import com.ray.common.ui.activity.BaseActivity;
import com.tomtaw.model.base.response.SubscribeWrap;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.tomtaw.model.base.utils.APKVersionCodeUtils;

public class AboutTelmetroActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about_telmetro;
    }

    LoginRegisterManager manager;

    /**
     * Set only by the onNext of requestTelmeTroInfo and null until the first successful response,
     * so every click handler that reads it tests for null first.
     */
    private CompanyInfoDto companyInfoDto;

    InstallReceiver installReceiver;

    String appUrl = "http://203.0.113.10:8080/version/TelmeTroCustomer-debug-V1.1.4" +
            ".apk.1";

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The manager must exist before requestTelmeTroInfo runs, because that method calls it
        // straight away.
        manager = new LoginRegisterManager(mContext, new LoginRegisterSource());
        requestTelmeTroInfo();
        installReceiver = new InstallReceiver();
    }

    @OnClick(R.id.tv_contact)
    public void oncliContact(View view) {
        // The bundle keys InfoTitle, label and info are the ones AboutTelmetroDetailsInfoActivity
        // reads; here both captions carry the contact-phone heading.
        if (companyInfoDto != null) {
            Bundle bundle = new Bundle();
            bundle.putString("InfoTitle", "联系电话");
            bundle.putString("label", "联系电话");
            bundle.putString("info", companyInfoDto.getCompanyTel());
            readyGo(AboutTelmetroDetailsInfoActivity.class, bundle);
        } else {
            // No data yet: this only retries the fetch and shows nothing, and a later tap
            // navigates once onNext has stored the result.
            requestTelmeTroInfo();
        }

    }

    @OnClick(R.id.tv_address)
    public void oncliAddress(View view) {
        // Same flow as oncliContact, but it passes the company address and its heading.
        if (companyInfoDto != null) {
            Bundle bundle = new Bundle();
            bundle.putString("InfoTitle", "公司地址");
            bundle.putString("label", "公司地址");
            bundle.putString("info", companyInfoDto.getCompanyAddress());
            readyGo(AboutTelmetroDetailsInfoActivity.class, bundle);
        } else {
            requestTelmeTroInfo();
        }

    }

    @OnClick(R.id.ll_checkVersion)
    public void onclickCheckVersion(View view) {
        // Without fetched info there is no server version to compare, so the tap only starts the
        // request.
        if (companyInfoDto == null) {
            requestTelmeTroInfo();
            return;
        }

        int versionCode = APKVersionCodeUtils.getVersionCode(this);

        int serverVersionCode = companyInfoDto.getVersionCode();

        Log.d("version", "onclickCheckVersion: " + versionCode);

        Log.d("version", "onclickCheckVersion: " + serverVersionCode);

        // Only a strictly lower local code opens the dialog. For example, installed 5 against
        // server 6 prompts, while 6 against 6 or 7 against 6 shows the up-to-date message.
        if (versionCode < serverVersionCode) {
            updateVersionDialog();
        } else {
            showMsg("当前是最新版本");
        }
    }

    /**
     * 获取公司信息
     */
    public void requestTelmeTroInfo() {
        // Only onNext is overridden, so failures go to SubscribeWrap's own handling and
        // companyInfoDto keeps its previous value.
        manager.requestTelmetroInfo()
                .compose(new UITransformer<>())
                .subscribe(new SubscribeWrap<CompanyInfoDto>() {
                    @Override
                    public void onNext(CompanyInfoDto companyInfoDto) {
                        // Overwrites any earlier value, so repeated requests just keep the latest
                        // response.
                        AboutTelmetroActivity.this.companyInfoDto = companyInfoDto;

                    }
                });
    }

    @OnClick(R.id.atv_protocol)
    public void onClickProtocol(View view) {
        readyGo(ProtocolActivity.class);
    }

    public void updateVersionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle("更新版本");
        builder.setMessage("检测到版本更新，是否更新？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Passes an empty store package, so launchAppDetail skips setPackage and lets any
                // app that handles market: links respond.
                launchAppDetail("com.telmetro.customer", "");
            }
        });
        // The negative button adds no action beyond the dialog's normal dismissal.
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 下载新版本
     *
     * @param context      上下文
     * @param netUrl       新版本apk的远程地址
     * @param title        通知栏标题
     * @param description  通知栏描述
     */
    public static void downloadApk(Context context, String netUrl, String title,
                                   String description) {

        DownloadManager.Request request;
        // DownloadManager.Request rejects URIs that are not http or https by throwing; the method
        // then prints the error and returns without enqueuing anything.
        try {
            request = new DownloadManager.Request(Uri.parse(netUrl));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        request.setTitle(title);
        request.setDescription(description);
        // The notification and media-scanner settings apply only from Honeycomb up; below that the
        // request keeps its defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request
                    .VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The file goes to the public Downloads directory under the fixed name "DY", whatever
        // netUrl points at.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "DY");


        // The APK MIME type marks the finished download as an installable package.
        request.setMimeType("application/vnd.android.package-archive");
        Log.d("version", "downloadApk: " + Environment.getExternalStoragePublicDirectory
                (Environment.DIRECTORY_DOWNLOADS).getPath());
        // Goes through the application context so the static method keeps no reference to the
        // calling activity; the download id returned by enqueue is discarded.
        DownloadManager downloadManager = (DownloadManager) context.getApplicationContext()
                .getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);

    }

    /**
     * 打开目标包名应用
     *
     * @param srcApk        源应用包名
     * @param appDetailPkg  市场应用包名
     */
    public void launchAppDetail(final String srcApk, String appDetailPkg) {
        try {
            // An empty package name ends the method before any intent is built.
            if (TextUtils.isEmpty(srcApk)) return;
            Uri uri = Uri.parse("market://details?id=" + srcApk);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(appDetailPkg)) {
                intent.setPackage(appDetailPkg);
            }
            // NEW_TASK lets the store screen open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
