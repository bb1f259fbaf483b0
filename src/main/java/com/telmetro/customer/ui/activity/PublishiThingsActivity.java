/*
 * Lets a signed-in user publish a post made of text, up to nine images and a place name. Images
 * are added or pruned through the ImagePicker screens, and the place is taken from the first POI
 * of one usable Baidu location fix. Tapping the title's right text checks the login token and that
 * text or images exist, then uploads the images through FileUpload. On upload success it sends the
 * image results, text and location to LifeAPIManager, choosing the request by the publishType from
 * the extras. A successful save shows a message and finishes a second later; onDestroy releases
 * the subscriptions, the pending upload, the delayed finish and the location service.
 */
package com.telmetro.customer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.adapter.PublishThingsImageAdapter;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.utils.fileupload.FileUpload;
import com.telmetro.customer.utils.fileupload.OnUploadMediaListener;
import com.telmetro.location.LocationService;
import com.telmetro.model.customer.LifeAPIManager;
import com.telmetro.model.customer.LifeAPISource;
import com.telmetro.model.customer.ServerCustomer;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 发布失物招领
 * 发布二 手物品交易
 */
public class PublishiThingsActivity extends BaseActivity {

    /**
     * Collects every save request's subscription so onDestroy can cancel them all at once.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();
    private Handler handler = new Handler();
    /**
     * Set only when a save succeeds, and kept so onDestroy can remove the delayed finish if the
     * activity is destroyed first.
     */
    private Runnable runnableFinishActivity;
    /**
     * Held so onDestroy can cancel an upload that is still running.
     */
    private FileUpload fileUpload;
    /**
     * 0 and 1 both save through requestSaveUserLandf and 2 through requestSaveUserIdle; the
     * default -1, or any other value, makes saveIdleThings send nothing.
     */
    private int publishType;

    //位置
    private List<Poi> poiList;

    //. . . . . . . . . .  以下代码为图片选择使用 . . . . . . . . . . .

    @BindView(R.id.rv_pics)
    RecyclerView rvPics;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * onImageResult pairs these request codes with the picker's result codes to tell a fresh
     * selection from an edited preview list.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private PublishThingsImageAdapter mImagePickerAdapter;
    /**
     * Handed to the adapter; its size is subtracted from mMaxImgCount to cap each new picker
     * session.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private int mMaxImgCount = 9;                                  //允许选择图片最大数


    //. . . . . . . . . . . 以下为接口 . . . . . . . . . . . . .
    private LifeAPIManager manager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_publish_lost_things;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        //BUNDLE 传递数据
        publishType = extras.getInt("PublishType", -1);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initTitleRightText("发布");

        //接口数据请求
        manager = new LifeAPIManager(new LifeAPISource());

        //百度定位
        locationService = new LocationService(getApplicationContext());
        // The listener is registered before start so the first fix reaches mListener, which stops
        // the service after a usable fix.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();

        //拍照
        initImagePicker();
    }

    // 图片选择相关配置
    void initImagePicker() {

        // getInstance returns one shared picker, so these settings carry over to every later
        // screen that opens it.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不允许裁剪
        imagePicker.setMultiMode(true);                       //多选
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // This starting limit is replaced with the number of free slots each time the add cell is
        // tapped.
        imagePicker.setSelectLimit(mMaxImgCount);             //选中数量限制

        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状

        mImagePickerAdapter = new PublishThingsImageAdapter(mContext, selImageList, mMaxImgCount);
        // Four thumbnails per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvPics.setLayoutManager(manager);
        rvPics.setHasFixedSize(true);

        rvPics.setAdapter(mImagePickerAdapter);
        mImagePickerAdapter.setOnItemClickListener(new PublishThingsImageAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports -1 for the add cell and the image index otherwise; for
                // example, with 3 images chosen, tapping add caps the picker at 9 - 3 = 6 more.
                if (position != -1) { //打开预览
                    Intent intentPreview = new Intent(mContext, ImagePreviewDelActivity.class);
                    intentPreview.putParcelableArrayListExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerAdapter.getImages());
                    intentPreview.putExtra("selected_image_position", position);
                    intentPreview.putExtra("extra_from_items", true);
                    startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                } else {              //添加图片
                    ImagePicker.getInstance().setSelectLimit(mMaxImgCount - selImageList.size());
                    Intent intent = new Intent(mContext, ImageGridActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                }
            }
        });
    }

    //选择照片发布
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onImageResult(requestCode, resultCode, data);
    }

    //. . . . . . . . . . 以下为 图片选择后的处理 . . . . . . . . . . .
    private void onImageResult(int requestCode, int resultCode, Intent data) {
        // Result code 1004 brings new picks, which are appended. Result code 1005 comes back from
        // the preview-delete screen with the whole remaining list, so the list is cleared and
        // replaced rather than appended. Any other result code, such as a cancelled picker,
        // changes nothing.
        if (resultCode == 1004) {
            //图片选择
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_result_items");
                selImageList.addAll(images);
                mImagePickerAdapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) {
            //预览图片
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                mImagePickerAdapter.setImages(selImageList);
            }
        }
    }

    //基本信息保存
    @Override
    public void onTitleRightClick(View v) {
        //未登录先提示
        if (Strings.isBlank(ServerCustomer.I.getToken())) {
            // Opens the login screen and returns without uploading anything.
            readyGo(LoginActivity.class);
            return;
        }

        // Only text and images both being empty is refused; either one alone is enough to publish.
        boolean isContentEmpty = Strings.isBlank(etContent.getText().toString().trim());
        boolean isPicEmpty = !CollectionVerify.isEffective(selImageList);

        if (isContentEmpty && isPicEmpty) {
            showMsg("您暂未填写任何内容");
            return;
        }
        uploadImage();
    }

    //上传  图片 文件
    private void uploadImage() {
        // The callbacks drive the rest: showMessage turns on the loading dialog whatever text it
        // gets, success passes the per-image results to saveIdleThings, and failure hides the
        // dialog and reports it.
        fileUpload = FileUpload.build(selImageList, null).setUploadListener(new OnUploadMediaListener() {

            @Override
            public void showMessage(String msg) {
                showLoading(true, "正在发布中...");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<String>> apiDataResults, ApiDataResult<String> zipFileImages) {
                saveIdleThings(apiDataResults);
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "");
                showMsg("发布失败");
            }
        }).uploading();
    }

    private void saveIdleThings(List<ApiDataResult<String>> apiDataResults) {
        String content = etContent.getText().toString();
        String location = tvLocation.getText().toString();
        //请求接口保存
        Observable observable = null;
        // Types 0 and 1 go to the same request, with the type passed along to tell them apart.
        if (0 == publishType) {
            //失物招领
            observable = manager.requestSaveUserLandf(apiDataResults, content, location, publishType);
        } else if (1 == publishType) {
            //拾物招领
            observable = manager.requestSaveUserLandf(apiDataResults, content, location, publishType);
        } else if (2 == publishType) {
            //闲置
            observable = manager.requestSaveUserIdle(apiDataResults, content, location);
        }
        // When publishType matches no branch, nothing is sent and no message is shown.
        if (null == observable)
            return;

        // Only onNext reports success; an error shows the exception's message.
        Subscription sub = observable.compose(new UITransformer<String>())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e.getMessage());
                    }

                    @Override
                    public void onNext(String resultsResultsData) {
                        showMsg("发布成功");

                        //延时关闭当前页面
                        runnableFinishActivity = new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        };
                        // The one-second delay leaves the success message visible before the page
                        // closes.
                        handler.postDelayed(runnableFinishActivity, 1000L);


                    }
                });
        mSubs.add(sub);
    }

    @Override
    protected void onDestroy() {
        // fileUpload and runnableFinishActivity stay null until a publish starts or succeeds, so
        // each release is guarded by a null check.
        super.onDestroy();
        //取消上传
        if (null != fileUpload)
            fileUpload.cancelAll();
        if (null != mSubs) {
            mSubs.unsubscribe();
        }
        if (null != runnableFinishActivity) {
            handler.removeCallbacks(runnableFinishActivity);
        }
        if (null != locationService) {
            locationService.stop();
        }
    }

    // ------------------------------百度定位---------------------------
    private LocationService locationService;

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A server error is skipped and the service keeps running for another callback. Otherwise
            // the first POI's name becomes the location, and the service stops even when there are
            // no POIs.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                poiList = location.getPoiList();
                if (CollectionVerify.isEffective(poiList)) {
                    // Only the first POI is used.
                    Poi poi = poiList.get(0);
                    showLocation(poi.getName());
                }
                locationService.stop();
            }
        }
    };

    /**
     * View.post queues setText on the UI thread whatever thread it is called from. The null check
     * skips the update once the view fields have been cleared.
     */
    public void showLocation(final String locationName) {
        try {
            if (null != tvLocation) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        tvLocation.post(new Runnable() {
                            @Override
                            public void run() {
                                tvLocation.setText(locationName);
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
