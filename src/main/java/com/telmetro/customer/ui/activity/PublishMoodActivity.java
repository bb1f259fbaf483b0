/*
 * Lets the user write a mood, attach up to nine pictures and a place, then publish it. Tapping the
 * title's right text checks the text. It then uploads any selected images through FileUpload and
 * passes the results to saveMood, or calls saveMood directly when none are selected, and success
 * clears the form. selImageList is the one list shared by the adapter, the picker results and the
 * upload. Location updates fill tvLocation with the first nearby POI, stop after the first usable
 * fix, and resume in onRestart only while poiList is still null.
 */
package com.telmetro.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.ImagePickerAdapter;
import com.telmetro.customer.utils.fileupload.FileUpload;
import com.telmetro.customer.utils.fileupload.OnUploadMediaListener;
import com.telmetro.location.LocationService;
import com.telmetro.model.customer.MoodMannager;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 发布心情界面
 */
public class PublishMoodActivity extends BaseActivity {

    //选择照片界面 的返回码
    public static final int REQUEST_CODE_SELECT = 100;

    //预览照片界面 的返回码
    public static final int REQUEST_CODE_PREVIEW = 101;

    //选择地址界面 的返回码
    public static final int REQUEST_CODE_LOCATION = 102;

    @BindView(R.id.et_mood)
    EditText etMood;

    @BindView(R.id.rv_image)
    RecyclerView rvPics;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Holds the save requests so that onDestroy can unsubscribe them together, which drops
     * callbacks that would reach a destroyed activity.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();


    /**
     * 发布心情的网络请求
     */
    private MoodMannager mannager;


    private ImagePickerAdapter mImagePickerAdapter;
    /**
     * The cap on attached images, used for the picker limit and the adapter; the free slots are
     * worked out from it each time the picker opens.
     */
    private int mMaxImgCount = 9;
    /**
     * This is the list the adapter shows. Picker and preview results are merged into it and
     * cleanMood empties it, each time followed by setImages so the grid redraws.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    private LocationService locationService;
    /**
     * Null until a location fix arrives; onRestart uses that to decide whether to resume locating,
     * and onClickLocation passes it on when present.
     */
    private List<Poi> poiList;
    /**
     * Kept so that onDestroy can cancel uploads still in progress.
     */
    private FileUpload fileUpload;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_mood;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        mannager = new MoodMannager();

        initTitleRightText("发布");


        // -----------start 以下为定位使用 -----------
        locationService = new LocationService(getApplicationContext());
        // Location is started here, and again in onRestart while no fix has arrived; onStop
        // unregisters and stops it.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

        // -----------end   以上为定位使用-----------

        initImagePicker();
    }

    //初始化 选择照片
    void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否裁剪（单选才有效）
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // This is only the starting limit; the item click handler lowers it to the free slots
        // before each pick.
        imagePicker.setSelectLimit(mMaxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        mImagePickerAdapter = new ImagePickerAdapter(mContext, selImageList, mMaxImgCount);
        // Four images per row.
        rvPics.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvPics.setHasFixedSize(true);
        rvPics.setAdapter(mImagePickerAdapter);

        // 设置单个照片被点击时的， 点击事件 。（也就是说，操作单个item 的）
        mImagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //打开选择
                switch (position) {
                    case -1:
                    case -2: {
                        // Example: with 3 images already chosen the picker allows 9 - 3 = 6 more,
                        // so the total never passes nine.
                        ImagePicker.getInstance().setSelectLimit(mMaxImgCount - selImageList.size());
                        Intent intent = new Intent(mContext, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    }
                    default: {
                        //打开预览
                        Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                        // The preview gets the adapter's current images and the tapped position;
                        // its answer comes back under REQUEST_CODE_PREVIEW and replaces
                        // selImageList.
                        intentPreview.putParcelableArrayListExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerAdapter.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                    }
                }
            }
        });

    }


    // -----------------start  右上角 发布 点击事件--------------------------
    @Override
    public void onTitleRightClick(View v) {
        //发布心情 , 先判断 etMood 有没有输入文字
        String mood = etMood.getText().toString().trim();
        // The text is trimmed first, so input made only of whitespace is rejected.
        if (Strings.isBlank(mood)) {
            showMsg("请输入您当前的心情");
            return;
        }

        // 判断是否有图片，有图片就先上传图片，没有图片就直接对心情进行发布
        if (CollectionVerify.isEffective(selImageList)) {
            //有图片上传图片
            uploadImage();
        } else {
            //没有图片直接进行发布
            saveMood(null);
        }

    }

    //上传图片
    private void uploadImage() {
        // One callback object handles progress, failure and success; showMessage ignores its text
        // and only shows the loading dialog.
        fileUpload = FileUpload.build(selImageList, null)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String msg) {
                        showLoading(true, "正在发布中...");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "正在发布中...");
                        showMsg("发布失败");
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<String>> fileInfoList, ApiDataResult<String> notice) {
                        // Hands the per-file results to saveMood, which sends them with the
                        // trimmed text and the current location label.
                        saveMood(fileInfoList);
                        showLoading(false, "正在发布中...");
                    }
                })
                .uploading();
    }

    /**
     * 保存 心情
     */
    void saveMood(List<ApiDataResult<String>> fileInfoList) {

        // Text and location are read when the request is sent. fileInfoList is null when no images
        // were selected, and the location is empty when the user chose to hide it.
        Subscription saveSub = mannager.requestSaveMood(fileInfoList, etMood.getText().toString().trim(), tvLocation.getText().toString())
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String on) {
                        showMsg("发布成功");
                        cleanMood();
                    }
                });
        // Added to mSubs so a pending request is cancelled in onDestroy.
        mSubs.add(saveSub);
    }

    // 上传图片及数据到服务后，清除内存中的数据
    void cleanMood() {

        // Only the text and images are reset; tvLocation keeps its value for the next post.
        etMood.setText("");

        selImageList.clear();
        mImagePickerAdapter.setImages(selImageList);

    }


    /**
     * Returns early when tvLocation is not bound; otherwise the text is set through
     * tvLocation.post, which runs it on the UI thread.
     */
    public void showLocation(String text) {
        try {
            if (tvLocation == null) return;
            final String location = text;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    tvLocation.post(new Runnable() {
                        @Override
                        public void run() {
                            tvLocation.setText(location);
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handlers run for every result, and each checks its own request code, so only the
        // matching one acts.
        onImageResult(requestCode, resultCode, data);
        onLocationResult(requestCode, resultCode, data);
    }


    // 选择图片处理
    private void onImageResult(int requestCode, int resultCode, Intent data) {
        // Result code 1004 for REQUEST_CODE_SELECT appends the picked items, while 1005 for
        // REQUEST_CODE_PREVIEW replaces the whole list with the returned items.
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_result_items");
                // Appending stays within the cap because of the limit set before opening: for
                // example, 3 existing images plus at most 6 new ones.
                selImageList.addAll(images);
                mImagePickerAdapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                mImagePickerAdapter.setImages(selImageList);
            }
        }
    }

    // 选择位置
    @OnClick(R.id.tv_location)
    public void onClickLocation(View v) {
        // Passes a copy of the nearby POIs once a fix has arrived; otherwise the bundle goes out
        // empty.
        Bundle bundle = new Bundle();
        if (poiList != null) {
            bundle.putParcelableArrayList("LocationPoiList", new ArrayList<>(poiList));
        }
        readyGoForResult(ChooseLocationActivity.class, REQUEST_CODE_LOCATION, bundle);
    }

    private void onLocationResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK answer to REQUEST_CODE_LOCATION changes the label; a manual choice also
        // stops locating, so a later fix cannot overwrite it.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK && data != null) {
            Poi poi = data.getParcelableExtra("LocationPoi");
            // 选“不显示位置”时清空
            tvLocation.setText("-1".equals(poi.getId()) ? "" : poi.getName());
            locationService.stop();
        }
    }


    private BDLocationListener mListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location or a server-error fix is ignored and locating keeps running. Any
            // other fix stores its POIs, shows the first name when the list is non-empty, and
            // stops the service.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                //Receive Location
                poiList = location.getPoiList();
                if (CollectionVerify.isEffective(poiList)) {
                    Poi poi = poiList.get(0);
                    showLocation(poi.getName());
                }
                locationService.stop();
            }

        }
    };

    @Override
    public void onStop() {
        // The listener is removed on every stop; onRestart registers it again while no fix has
        // arrived.
        locationService.unregisterListener(mListener); //注销掉监听
        locationService.stop(); //停止定位服务
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A null poiList means no usable fix has come yet, so locating resumes; once a fix is
        // stored it stays stopped.
        if (poiList == null) {
            locationService.registerListener(mListener);
            locationService.start();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels pending uploads and save requests before the activity goes away, so their
        // callbacks do not reach released views.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
        if (mSubs != null) {
            mSubs.unsubscribe();
        }
        super.onDestroy();
    }
}
