/*
 * Lets the user choose images from the camera or the gallery, up to a limit, and keeps each one
 * both as a file path and as a Base64 string for upload. The row imgLl holds one thumbnail per
 * chosen image, followed by a trailing add button. addImage and the delete handler keep pathList,
 * imgBase64List and the thumbnail children at matching indexes. The add button either opens a
 * choice dialog or goes straight to the camera. Both paths start an activity whose result comes
 * back through onActivityResult into addImage, and callers read the collected data through
 * getImgBase64List.
 */
package cn.brimetec.ammssh.ui.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseFragment;
import cn.brimetec.amms.config.FilePath;
import cn.brimetec.amms.utils.AlbumUtils;
import cn.brimetec.amms.utils.DeviceUtil;
import cn.brimetec.amms.utils.DimenUtils;
import cn.brimetec.amms.utils.FileUtil;
import cn.brimetec.amms.utils.ImageUtils;
import cn.brimetec.amms.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 添加图片的链表
 */
public class ImgUploadFragment extends BaseFragment {
    /**
     * Argument key for isAmbl: when true the add button offers camera and gallery, when false it
     * opens the camera directly.
     */
    public static String IS_AMBL_KEY = "is_ambl_key";
    /*请求码参数键，拍照请求码为其值加一*/
    public static String BIANHAO = "from_key";
    @Bind(R.id.img_ll)
    LinearLayout imgLl;
    /**
     * Path of the image waiting to be added, set just before the camera starts or from the gallery
     * result, and cleared after every addImage call.
     */
    private String imgPath;
    private boolean isAmbl = true;
    /*咨询相册请求码*/
    public int CONSULT_DOC_PICTURE = 1000;
    /*咨询拍摄请求码*/
    public int CONSULT_DOC_CAMERA = 1001;
    /**
     * Entry i here matches entry i of imgBase64List and the i-th child of imgLl.
     */
    private List<String> pathList = new ArrayList<>();
    /*上传至服务器的参数*/
    private List<String> imgBase64List = new ArrayList<>();
    private int MAX = 4;//最大上传张数

    public static ImgUploadFragment newInstance(){
        return newInstance(true);
    }
    /**
     * Gallery stays enabled and the request codes come from bianhao, so 2000 gives picture code
     * 2000 and camera code 2001.
     */
    public static ImgUploadFragment newInstance(int bianhao) {
        return newInstance(true,bianhao);
    }
    public static ImgUploadFragment newInstance(boolean isAmbl) {
        Bundle args = new Bundle();
        args.putBoolean(IS_AMBL_KEY, isAmbl);
        ImgUploadFragment fragment = new ImgUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static ImgUploadFragment newInstance(boolean isAmbl,int bianhao) {
        Bundle args = new Bundle();
        args.putBoolean(IS_AMBL_KEY, isAmbl);
        args.putInt(BIANHAO,bianhao);
        ImgUploadFragment fragment = new ImgUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img_upload, container, false);
        // Binding must come before init, because addAddButton adds its view to imgLl.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();

        if (arguments!=null){
            isAmbl = arguments.getBoolean(IS_AMBL_KEY);
            // When arguments exist they always replace the 1000/1001 defaults, and a missing
            // BIANHAO reads as 0, so newInstance(true) uses picture code 0 and camera code 1.
            CONSULT_DOC_PICTURE = arguments.getInt(BIANHAO);
            CONSULT_DOC_CAMERA = arguments.getInt(BIANHAO)+1;
        }

        addAddButton();
    }

    /**
     * Works only while external storage is mounted. It creates the image directory if needed,
     * names the file by the current millisecond time, and records the full path in imgPath before
     * launching, so the result handler knows where the camera wrote.
     */
    public void cameraCap() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String dir = FilePath.IMAGE_PATH;
            File firstPath = new File(dir);
            if (!firstPath.exists()) {
                firstPath.mkdirs();
            }
            String filename = System.currentTimeMillis() + ".jpg";
            imgPath = dir + filename;
            File out = new File(firstPath, filename);
            Uri uri = FileUtil.getUri(out);
            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Grants the receiving camera app read access to the output Uri.
            i.setFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(i, CONSULT_DOC_CAMERA);
        } else {
            ToastUtil.showShort(getString(R.string.no_sd_card));
        }
    }
    /**
     * Opens the system content picker limited to image MIME types, and its result returns under
     * the picture request code.
     */
    public void amblCap() {
        Intent open = new Intent(Intent.ACTION_GET_CONTENT);
        // 过滤掉用户不可打开的文件
        open.setType("image/*");// 过滤掉用户不可能选的文件. 默认可显示所有文件
        startActivityForResult(open, CONSULT_DOC_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than a cancel is handled, not only RESULT_OK.
        if (resultCode != Activity.RESULT_CANCELED) {
            // The camera case is checked before the null-intent test because, with EXTRA_OUTPUT
            // set, the image is already in the file at imgPath and the returned intent may be
            // null.
            if (requestCode == CONSULT_DOC_CAMERA) {
                addImage();
            }
            if (intent != null) {
                if (requestCode == CONSULT_DOC_PICTURE) {// 读取返回的图片
                    Uri uri = intent.getData();
                    // Resolves the content Uri to a file path and falls back to a data-column
                    // query when that gives null. If both give null, addImage only resets imgPath.
                    imgPath = AlbumUtils.getPath(activity, uri);
                    if (imgPath == null) {
                        imgPath = AlbumUtils.getDataColumn(activity, uri, null, null);
                    }
                    addImage();
                }
            }
        }
    }

    private void capImageWayDialog() {
        try {
            // The threshold is 150 * 1024 * 1024 = 157,286,400 bytes. Any exception from the check
            // is printed and the dialog is still shown.
            if (DeviceUtil.getAvailableMemory(activity) < 150 * 1024 * 1024) {
                DeviceUtil.clearMomery(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Item 0 starts the camera and item 1 the gallery picker.
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从手机相册选择"}, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:// 点击第一个拍照选项
                        cameraCap();
                        break;
                    case 1:// 点击第二个通过图库选择图片
                        amblCap();
                        break;
                    default:
                        break;
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Does nothing but clear imgPath when there is no path or the list already holds MAX images,
     * so a stale path is never added twice.
     */
    private void addImage() {
        if (imgPath != null && pathList.size() < MAX) {
            pathList.add(imgPath);
            imgBase64List.add(ImageUtils.imgToBase64(imgPath));
            final View upimgView = LayoutInflater.from(activity).inflate(R.layout.up_img, null);
            // A width of 0 with weight 1 makes the thumbnails and the add button share the row
            // width evenly, each 100dp tall.
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, DimenUtils.dp2px(activity,100));
            ll.weight = 1;
            upimgView.setLayoutParams(ll);
            upimgView.setPadding(2,0,2,0);
            ImageView wbbg_iv = (ImageView) upimgView.findViewById(R.id.wbbg_iv);
            x.image().bind(wbbg_iv, imgPath, activity.imageOptions);
            final ImageView delete_iv = (ImageView) upimgView.findViewById(R.id.delete_iv);
            delete_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The child index equals the list index because thumbnails are always added
                    // before the trailing add button.
                    int loca = imgLl.indexOfChild(upimgView);
                    pathList.remove(loca);
                    imgBase64List.remove(loca);
                    imgLl.removeView(upimgView);
                    // The add button is missing only when the list was full, so it is restored
                    // exactly when a deletion drops the size from MAX to MAX-1. With MAX 4, going
                    // from 4 to 3 restores it, but going from 3 to 2 does not.
                    if (pathList.size() == MAX - 1) {
                        addAddButton();
                    }
                }
            });
            // Whenever there is room, the last child is the add button, so it is removed here and
            // appended again after the new thumbnail to keep it last.
            imgLl.removeViewAt(imgLl.getChildCount() - 1);
            imgLl.addView(upimgView);

            if (pathList.size() < MAX) {
                addAddButton();
            }
        }
        imgPath = null;
    }

    /**
     * A height of -1 is MATCH_PARENT, so the button fills the row height. It is added at the end
     * of imgLl.
     */
    public void addAddButton() {
        ImageView im = new ImageView(activity);
        im.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_image));
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(0, -1);
        ll.weight = 1;
        im.setLayoutParams(ll);
        im.setPadding(2,0,2,0);
        imgLl.addView(im);
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAmbl){
                    capImageWayDialog();
                }else {
                    cameraCap();
                }
            }
        });
    }

    /**
     * Values outside 1 to 4 are ignored and the previous limit stays.
     */
    public void setMAX(int MAX) {
        if (MAX>0&&MAX<=4){
            this.MAX = MAX;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets imgLl to null.
        ButterKnife.unbind(this);
    }

    /**
     * Returns the live list rather than a copy, so later adds and deletes show in it, in the same
     * order as the thumbnails.
     */
    public List<String> getImgBase64List() {
        return imgBase64List;
    }
}
