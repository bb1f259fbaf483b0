/*
 * Lets a signed-in user write and publish a mood post made of text, up to nine images or one
 * video, and a place name taken from the first POI of the latest location fix. Media arrive
 * through activity results: image picks and previews update selImageList and the grid adapter,
 * while a picked or recorded video is uploaded at once and its returned URL is kept in videoUrl.
 * Publishing chooses its path by which view is visible: the video player means saveMood with the
 * stored URL, and the image grid means uploading the images first and saving from the upload
 * callback. Rx requests are collected in mSubs and the image upload is held in fileUpload, so
 * onDestroy can stop them.
 */
package com.telmetro.customer.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.telmetro.customer.R;
import com.telmetro.customer.ui.activity.MainActivity;
import com.telmetro.customer.ui.adapter.ImagePickerAdapter;
import com.telmetro.customer.ui.lifeCircle.LifeCircleActivity;
import com.telmetro.customer.ui.loginRegist.LoginActivity;
import com.telmetro.customer.utils.UriFileUtils;
import com.telmetro.customer.utils.fileupload.FileUpload;
import com.telmetro.customer.utils.fileupload.OnUploadMediaListener;
import com.telmetro.model.customer.MoodMannager;
import com.telmetro.model.customer.ServerCustomer;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.ray.common.dialogs.DialogHelp;
import com.ray.common.lang.Strings;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.util.CollectionVerify;
import com.tomtaw.image_loader.ImageLoaders;
import com.tomtaw.model.base.event.ModelEventBus;
import com.tomtaw.model.base.response.base.ApiDataResult;
import com.tomtaw.model.base.response.base.trans.UITransformer;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The host must be a MainActivity, because initViewsAndEvents casts mActivity to read the cached
 * location; later fixes arrive through ModelEventBus.
 */
public class MoodFragment extends BaseFragment {

    /**
     * Holds save and video upload requests so onDestroy can unsubscribe them.
     */
    private CompositeSubscription mSubs = new CompositeSubscription();

    @BindView(R.id.et_mood)
    EditText etMood;
    /**
     * Supplies the video upload and save-mood requests; it is created in initViewsAndEvents, so
     * neither request can run before the view is set up.
     */
    private MoodMannager mannager;
    @BindView(R.id.rv_image)
    RecyclerView rvPics;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Set only when images are uploaded, which is why onDestroy checks it for null before
     * cancelling.
     */
    private FileUpload fileUpload;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;

    /**
     * Server URL of the uploaded video, set in uploadVideo's onNext; blank means no video, which
     * is what onClickPublish tests and what onClickCleanVideo and cleanMood restore.
     */
    private String videoUrl; // 视频地址
    @BindView(R.id.iv_cleanVideo)
    ImageView iv_cleanVideo;
    /**
     * Latest POI list from onBdLocation; only its first entry is ever shown.
     */
    private List<Poi> poiList;  // 地址
    private File recordVideoFile; // 录像输出文件，相机未返回 uri 时使用

    public static MoodFragment newInstance() {
        MoodFragment fragment = new MoodFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mood;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        mannager = new MoodMannager();
        // 图片
        initImagePicker();
        ModelEventBus.register(this);

        BDLocation mBdLocation = ((MainActivity) mActivity).getmLocation();
        if (mBdLocation != null) {
            onBdLocation(mBdLocation);
        }
    }

    /**
     * Publishing needs at least one of trimmed text, a video URL or selected images, and then a
     * non-blank token; otherwise the user is sent to login. With both images and a video, only the
     * visible view counts: after a video pick the grid is GONE, so only the URL is saved and the
     * images are not uploaded.
     */
    @OnClick(R.id.tv_publish)
    public void onClickPublish(View v) {
        // 发送说说
        boolean flag = false;
        if (!Strings.isBlank(etMood.getText().toString().trim())) {
            flag = true;
        }
        if (!Strings.isBlank(videoUrl)) {
            // 包含视频
            flag = true;
        }
        if (CollectionVerify.isEffective(selImageList)) {
            flag = true;
        }

        if (!flag) {
            showMsg("请添加要发布的内容");
        } else if (Strings.isBlank(ServerCustomer.I.getToken())) {
            readyGo(LoginActivity.class, null);
        } else {
            // The player is made visible only after a video was picked or recorded, so its URL is
            // wrapped in a one-item list shaped like an upload result.
            if (mNiceVideoPlayer.getVisibility() == View.VISIBLE) {
                List<ApiDataResult<String>> data = new ArrayList<>();
                ApiDataResult<String> temp = new ApiDataResult<>();
                temp.setData(videoUrl);
                data.add(temp);
                saveMood(data);
            } else if (rvPics.getVisibility() == View.VISIBLE) {
                // Images go through uploadImage, which calls saveMood itself once the upload
                // succeeds.
                uploadImage();
            } else {
                // Neither media view is visible: text and location are saved with a null media
                // list.
                saveMood(null);
            }
        }
    }


    private ImagePickerAdapter mImagePickerAdapter;
    /**
     * Upper bound on images. addPhoto and the take-photo option pass the remaining room as the
     * picker's select limit, e.g. 9 minus 4 selected gives 5.
     */
    private int mMaxImgCount = 9;
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult;
     * REQUEST_CODE_SELECT serves both gallery picks and camera shots, since both return through
     * onImageResult.
     */
    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_PREVIEW = 101;
    public final static int REQUEST_CODE_SELECT_VIDEO = 102;
    public static final int REQUEST_CODE_LOCATION = 102;

    /**
     * Configures the shared ImagePicker singleton for multi-select without cropping, then builds
     * the adapter over selImageList and shows it in a four-column grid.
     */
    void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(mMaxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePickerAdapter = new ImagePickerAdapter(mActivity, selImageList, mMaxImgCount);

        rvPics.setLayoutManager(new GridLayoutManager(mActivity, 4));
        rvPics.setHasFixedSize(true);
        rvPics.setAdapter(mImagePickerAdapter);

        mImagePickerAdapter.setOnItemClickListener(new ImagePickerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports its special cells with negative positions: -1 opens the
                // image picker and -2 the media dialog; any other value is an image index to
                // preview.
                switch (position) {
                    case -1:
                        addPhoto();
                        break;
                    case -2: // 选择视频
                        onClickChooseMedia();
                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(mActivity, ImagePreviewDelActivity.class);
                        // Preview starts from the adapter's current list at the tapped index; the
                        // list it sends back with result 1005 replaces selImageList in
                        // onImageResult.
                        intentPreview.putParcelableArrayListExtra("extra_image_items", (ArrayList<ImageItem>) mImagePickerAdapter.getImages());
                        intentPreview.putExtra("selected_image_position", position);
                        intentPreview.putExtra("extra_from_items", true);
                        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
                        break;
                }
            }
        });
    }

    public void addPhoto() {
        // Limits the next pick to the free slots so the total stays within mMaxImgCount, e.g. 7
        // selected leaves 2.
        ImagePicker.getInstance().setSelectLimit(mMaxImgCount - selImageList.size());
        Intent intent = new Intent(mActivity, ImageGridActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are matched by their own result codes first; the video branches below need
        // RESULT_OK together with their request code.
        onImageResult(requestCode, resultCode, data);
        // 选择视频
        if (resultCode == mActivity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_VIDEO) {
            // A picked video's content URI is turned into a local path; a null path stops here,
            // before the screen switches to video mode.
            Uri uri = data.getData();
            String videoPath = UriFileUtils.getVideoPath(mActivity, uri);
            if (videoPath == null) {
                showMsg("视频读取失败");
                return;
            }
            // The screen switches to video mode before the upload finishes; uploadVideo's error
            // path switches it back.
            rvPics.setVisibility(View.GONE);
            mNiceVideoPlayer.setVisibility(View.VISIBLE);
            iv_cleanVideo.setVisibility(View.VISIBLE);
            uploadVideo(videoPath);
        }
        // 录制视频
        if (resultCode == mActivity.RESULT_OK && requestCode == RECORD_SYSTEM_VIDEO) {
            // To turn the recorded video's content URI into a file path, find the installed
            // provider with the same authority and, if it is a FileProvider, resolve the file
            // through its private PathStrategy by reflection. When the camera returns no URI or
            // that fails, the requested output file is used; with none the user is told.
            Uri uri = data == null ? null : data.getData();

            PackageManager pm = mActivity.getPackageManager();
            // GET_PROVIDERS is needed so that each PackageInfo carries its providers array.
            List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);
            String path = null;
            if (null != packages && null != uri) {
                String cName = FileProvider.class.getName();
                for (PackageInfo pn : packages) {
                    ProviderInfo[] providers = pn.providers;
                    if (null != providers) {
                        for (ProviderInfo provider : providers) {
                            // The provider whose authority equals the URI's is resolved only when
                            // its declared class is FileProvider itself, compared ignoring case.
                            if (uri.getAuthority().equals(provider.authority)) {
                                if (provider.name.equalsIgnoreCase(cName)) {
                                    Class<FileProvider> fileProviderClass = FileProvider.class;
                                    try {
                                        // 通过反射从 FileProvider 取得 uri 对应的文件路径
                                        Method getPathStrategy = fileProviderClass.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                        getPathStrategy.setAccessible(true);
                                        // getPathStrategy is static, hence the null receiver.
                                        Object invoke = getPathStrategy.invoke(null, mActivity, uri.getAuthority());
                                        if (null != invoke) {
                                            String PathStrategyStringClass = FileProvider.class.getName() + "$PathStrategy";
                                            Class<?> PathStrategy = Class.forName(PathStrategyStringClass);
                                            Method getFileForUri = PathStrategy.getDeclaredMethod("getFileForUri", Uri.class);
                                            getFileForUri.setAccessible(true);
                                            // getFileForUri maps the URI back to a File; any other
                                            // return value leaves path null.
                                            Object invoke1 = getFileForUri.invoke(invoke, uri);
                                            if (invoke1 instanceof File) {
                                                path = ((File) invoke1).getAbsolutePath();
                                            }
                                        }
                                    } catch (NoSuchMethodException e) {
                                        e.printStackTrace();
                                    } catch (InvocationTargetException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Ends the scan of this package's providers at the first authority
                                // match, FileProvider or not; the outer loop still visits the
                                // remaining packages.
                                break;
                            }
                        }
                    }
                }
            }

            // Used when the camera returned no URI or the lookup failed, and only if the file the
            // camera was told to write exists.
            if (path == null && recordVideoFile != null && recordVideoFile.exists()) {
                path = recordVideoFile.getAbsolutePath();
            }
            if (path == null) {
                showMsg("视频读取失败");
                return;
            }
            rvPics.setVisibility(View.GONE);
            mNiceVideoPlayer.setVisibility(View.VISIBLE);
            iv_cleanVideo.setVisibility(View.VISIBLE);
            uploadVideo(path);
        }
        if (requestCode == OPEN_RECORD_VIDEO) {
            PackageManager pkgmag = mActivity.getPackageManager();
            int permission = pkgmag.checkPermission("android.permission.CAMERA", "packageName");
            boolean case1 = (permission == PackageManager.PERMISSION_GRANTED ? true : false);
            if (case1) {
                showMsg("有这个权限");
            } else {
                showMsg("木有这个权限");
            }
        }
    }

    /**
     * Request code for the system camera's video capture, matched in onActivityResult.
     */
    protected static final int RECORD_SYSTEM_VIDEO = 1;

    /**
     * Sends the whole file as a multipart part named "file" with its own name, plus a fixed text
     * part, through mannager.uploadFile. A result code of 0 stores the returned URL and loads it
     * into the player; any other code leaves videoUrl as it was, and onCompleted hides the loading
     * indicator.
     */
    private void uploadVideo(String videoPath) {
        showLoading(true, "视频上传中...");
        File file = new File(videoPath);
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);
        // MultipartBody.Part is used to send also the actual filename
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // add another part within the multipart request
        RequestBody descriptionPart =
                RequestBody.create(
                        MediaType.parse("multipart/form-data"), "This is a description");

        Subscription subscription = mannager.uploadFile(descriptionPart, body)
                .compose(new UITransformer<>())
                .subscribe(new Subscriber<ApiDataResult<String>>() {
                    @Override
                    public void onCompleted() {
                        showLoading(false, "视频上传中...");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoading(false, "视频上传中...");
                        showMsg(e.getMessage());
                        // Clears videoUrl and brings back the image grid, so a later publish does
                        // not take the video path.
                        onClickCleanVideo(iv_cleanVideo);
                    }

                    @Override
                    public void onNext(ApiDataResult<String> stringApiDataResult) {
                        if (stringApiDataResult.getCode() == 0) {
                            // The uploaded video's URL comes back in the msg field, not in data.
                            videoUrl = stringApiDataResult.getMsg();
                            Log.i("MoodFragment", "onNext: data url = " + stringApiDataResult.getMsg());
                            initVideoPlayer(videoUrl, mNiceVideoPlayer);
                        }
                    }
                });
        mSubs.add(subscription);
    }

    /**
     * Returns at once for a blank URL, so the call from onClickCleanVideo leaves the player
     * untouched.
     */
    protected void initVideoPlayer(String url, NiceVideoPlayer nice) {
        // 初始化视频播放器
        if (Strings.isBlank(url)) {
            return;
        }
        nice.setPlayerType(NiceVideoPlayer.TYPE_IJK); // IjkPlayer or MediaPlayer
        // Drops everything after the first ".mp4", e.g. "v/a.mp4?x=1" becomes "v/a.mp4"; URLs
        // without ".mp4" pass unchanged.
        int mp4Index = url.indexOf(".mp4");
        if (mp4Index >= 0) {
            url = url.substring(0, mp4Index + 4);
        }
        nice.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(mActivity);
        controller.setTitle("");
        // The length is the constant 20000, not read from the clip.
        controller.setLenght(20000); // 全部时长
        ImageLoaders.getGlide().with(mActivity)
                .display(controller.imageView(), R.drawable.ic_video_degalt);
        nice.setController(controller);
    }


    /**
     * Keys on the picker's result codes rather than RESULT_OK. Code 1004 with REQUEST_CODE_SELECT
     * appends the new picks, and code 1005 with REQUEST_CODE_PREVIEW replaces the whole selection,
     * e.g. 3 selected plus 2 picked gives 5, and a preview returning 4 leaves 4. Other codes are
     * ignored.
     */
    private void onImageResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1004) {  //添加图片返回
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_result_items");
                selImageList.addAll(images);
                mImagePickerAdapter.setImages(selImageList);
            }
        } else if (resultCode == 1005) { //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = data.getParcelableArrayListExtra("extra_image_items");
                selImageList.clear();
                selImageList.addAll(images);
                mImagePickerAdapter.setImages(selImageList);
            }
        }

    }

    /**
     * Uploads the selected images through FileUpload; the listener's showMessage turns the loading
     * indicator on, and success hands the per-file results to saveMood before the indicator is
     * hidden.
     */
    private void uploadImage() {
        fileUpload = FileUpload.build(selImageList, null)
                .setUploadListener(new OnUploadMediaListener() {
                    @Override
                    public void showMessage(String msg) {
                        showLoading(true, "正在发布中...");
                    }

                    @Override
                    public void onUploadMediaError() {
                        showLoading(false, "正在发布中...");
                    }

                    @Override
                    public void onUploadMediaSuss(List<ApiDataResult<String>> data, ApiDataResult<String> apiDataResult) {
                        // 保存 心情
                        saveMood(data);
                        showLoading(false, "正在发布中...");
                    }
                }).uploading();
    }

    /**
     * Posts the media results (null for text only), the trimmed text and the location label's
     * current text. On success it clears the form and opens LifeCircleActivity; errors only show
     * the message and leave the form as it is.
     */
    void saveMood(List<ApiDataResult<String>> data) {
        Subscription subscription = mannager.requestSaveMood(data, etMood.getText().toString().trim(),
                tvLocation.getText().toString())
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
                    public void onNext(String s) {
                        showMsg("发布成功");
                        cleanMood();
                        // 跳转到生活圈
                        readyGo(LifeCircleActivity.class, null);
                    }
                });
        mSubs.add(subscription);
    }

    void cleanMood() {
        // Returns the form to its empty image mode, with the grid visible and the player hidden,
        // which is the state onClickPublish expects for a new post.
        etMood.setText("");
        videoUrl = "";
        selImageList.clear();
        mImagePickerAdapter.setImages(selImageList);
        rvPics.setVisibility(View.VISIBLE);
        mNiceVideoPlayer.setVisibility(View.GONE);
        iv_cleanVideo.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops pending image uploads and Rx requests before the fragment goes, so their callbacks
        // no longer run, then leaves the event bus.
        if (null != fileUpload) {
            fileUpload.cancelAll();
        }
        if (null != mSubs) {
            mSubs.unsubscribe();
        }
        ModelEventBus.unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_cleanVideo)
    public void onClickCleanVideo(View v) {
        // Drops the video and brings the image grid back, so the next publish treats the post as
        // images or text.
        videoUrl = "";
        rvPics.setVisibility(View.VISIBLE);
        mNiceVideoPlayer.setVisibility(View.GONE);
        iv_cleanVideo.setVisibility(View.GONE);
        initVideoPlayer(videoUrl, mNiceVideoPlayer);
    }

    public void onClickChooseMedia() {
        // Shows a full-width dialog at the bottom of the screen with five actions, each of which
        // dismisses it first. Photo capture and gallery picks both use REQUEST_CODE_SELECT, so
        // their results go through onImageResult, while gallery videos and recordings use their
        // own codes.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_select_video, null, false);
        final AlertDialog alertDialog = DialogHelp.getSelfViewDialog(mActivity, view).create();
        // requestFeature has to run before content is set, so it comes ahead of setContentView
        // below.
        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        alertDialog.getWindow().setWindowAnimations(R.style.AnimBottomOut);

        // Display width in pixels, so the dialog spans the screen.
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        alertDialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

        view.findViewById(R.id.tv_takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                ImagePicker.getInstance().setSelectLimit(mMaxImgCount - selImageList.size());
                Intent intent = new Intent(mActivity, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
            }
        });// 拍摄
        view.findViewById(R.id.tv_recycleVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (Build.VERSION.SDK_INT >= 23) { // 6.0 及以上需动态申请相机权限
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The permission request carries OPEN_RECORD_VIDEO as its code; recording
                        // is not started on this path, so the user has to choose the option again
                        // after granting.
                        ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, OPEN_RECORD_VIDEO);
                    } else {
                        recordVideo();
                    }
                } else {
                    recordVideo();
                }
            }
        });

        view.findViewById(R.id.tv_selectPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                addPhoto();
            }
        });// 相册选择图片

        view.findViewById(R.id.tv_selectVideo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                Intent intent = new Intent();
                intent.setType("video/*");//选择视频
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_CODE_SELECT_VIDEO);
            }
        });//相册选择视频

        alertDialog.show();
    }

    /**
     * Request code for the camera permission request made before recording.
     */
    protected static final int OPEN_RECORD_VIDEO = 2;

    //启动系统录像
    protected void recordVideo() {
        // The target file is stored in recordVideoFile before launching, so onActivityResult can
        // fall back on it. From API 24 the file is shared through this app's FileProvider
        // authority with read permission granted, because plain file URIs may not be passed to
        // other apps there; older versions pass a file URI.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        Uri mediaFileUri;
        File mediaFile = getOutputMediaFile();
        // There is no file when storage is not mounted; getOutputMediaFile has already told the
        // user.
        if (mediaFile == null) {
            return;
        }
        recordVideoFile = mediaFile;
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mediaFileUri = FileProvider.getUriForFile(mActivity, "com.telmetro.customer" + ".fileProvider", mediaFile);
        } else {
            mediaFileUri = Uri.fromFile(mediaFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mediaFileUri);

        //录像时长限制为20秒
        int option = 20;
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, option);
        //调用系统录像
        startActivityForResult(intent, RECORD_SYSTEM_VIDEO);
    }

    //创建录像文件保存目录
    protected File getOutputMediaFile() {
        //判断SD卡是否存在
        String status = Environment.getExternalStorageState();
        // The only case that returns null is external storage not being mounted.
        if (!Environment.MEDIA_MOUNTED.equals(status)) {
            showMsg("请检查SDCard！");
            return null;
        }

        //获取保存目录路径
        File mediaStorageDir = new
                File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)));

        //如果录像目录不存在，创建一个
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        //生成录像文件名称
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Named VID_ plus a yyyyMMdd_HHmmss stamp in the public Movies folder, so two recordings
        // within one second share a name; the file itself is not created here but by the camera
        // app.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "VID_" + timeStamp + ".mp4");
        return mediaFile;
    }

    @OnClick(R.id.tv_location)
    public void onClickLocation(View v) {
    }

    /**
     * A new thread is started only to post the update back onto the view's queue, so setText runs
     * on the UI thread whichever thread calls this; a null label (before binding or after unbind)
     * skips it.
     */
    public void showLocation(final String text) {
        try {
            if (tvLocation != null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        tvLocation.post(new Runnable() {
                            @Override
                            public void run() {
                                tvLocation.setText(text);
                            }
                        });
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 订阅者
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BDLocation bdLocation) {
        // Receives each BDLocation posted on ModelEventBus, delivered on the main thread, for as
        // long as the fragment stays registered between initViewsAndEvents and onDestroy.
        onBdLocation(bdLocation);
    }

    void onBdLocation(BDLocation bdLocation) {
        // Null fixes and server-error fixes keep the previous label; otherwise the first POI name
        // becomes the location text that saveMood sends, and an empty POI list leaves the label
        // unchanged.
        if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
            return;
        }
        poiList = bdLocation.getPoiList();
        if (CollectionVerify.isEffective(poiList)) {
            showLocation(poiList.get(0).getName());
        }
    }

}
