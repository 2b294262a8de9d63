/*
 * Lets the user attach up to MAX images (4 by default), taken with the camera or, when isAmbl is
 * true, picked from the album, and keeps a file path and a Base64 string for each one. imgLl holds
 * one preview per image and, while there is still room, an add button as its last child. The add
 * button opens the source dialog or the camera. Both sources return through onActivityResult,
 * using request codes derived from the BIANHAO argument, and they pass the chosen file to addImage
 * through imgPath. Callers read the encoded images with getImgBase64List.
 */
package cn.brimetec.amms.ui.com;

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
import cn.brimetec.amms.utils.DimenUtils;
import cn.brimetec.amms.utils.FileUtil;
import cn.brimetec.amms.utils.ImageUtils;
import cn.brimetec.amms.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

/**
 * 上传图片操作
 */
public class ImgUploadFragment extends BaseFragment {

    @Bind(R.id.img_ll)
    LinearLayout imgLl;
    private boolean isAmbl = true;
    public static String IS_AMBL_KEY = "is_ambl_key";//是否显示相册图片
    public static String BIANHAO = "from_key";//编号

    private String imgPath;

    /**
     * These are the request codes for the album and the camera. init replaces them with BIANHAO
     * and BIANHAO + 1 whenever arguments exist. For example, bianhao 20 gives album 20 and camera
     * 21. If BIANHAO is absent, as with newInstance(boolean), getInt yields 0, so the codes become
     * 0 and 1.
     */
    public int CONSULT_DOC_PICTURE = 1000;
    public int CONSULT_DOC_CAMERA = 1001;
    /**
     * pathList and imgBase64List always grow and shrink together. Index i in either list refers to
     * the same image, and also to the preview at child index i of imgLl.
     */
    private List<String> pathList = new ArrayList<>();
    private List<String> imgBase64List = new ArrayList<>();
    /**
     * This is the image cap. setMAX only accepts values from 1 to 4.
     */
    private int MAX = 4;

    public static ImgUploadFragment newInstance() {
        return newInstance(true);
    }

    public static ImgUploadFragment newInstance(int bianhao) {
        return newInstance(true, bianhao);
    }

    public static ImgUploadFragment newInstance(boolean isAmbl) {
        Bundle args = new Bundle();
        args.putBoolean(IS_AMBL_KEY, isAmbl);
        ImgUploadFragment fragment = new ImgUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ImgUploadFragment newInstance(boolean isAmbl, int bianhao) {
        Bundle args = new Bundle();
        args.putBoolean(IS_AMBL_KEY, isAmbl);
        args.putInt(BIANHAO, bianhao);
        ImgUploadFragment fragment = new ImgUploadFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_img_upload, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            isAmbl = arguments.getBoolean(IS_AMBL_KEY);
            CONSULT_DOC_PICTURE = arguments.getInt(BIANHAO);
            CONSULT_DOC_CAMERA = arguments.getInt(BIANHAO) + 1;
        }
        // Adds the first add button. addImage depends on the add button being the last child of
        // imgLl.
        addAddButton();
    }

    //拍照
    public void cameraCap() {
        // The photo is written under FilePath.IMAGE_PATH, so the camera only opens while external
        // storage is mounted. Otherwise the method only shows a toast.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String path = FilePath.IMAGE_PATH;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String name = System.currentTimeMillis() + ".jpg";
            // imgPath is recorded before the camera starts so that addImage can later find the
            // file that the camera app writes to. The millisecond timestamp in the name keeps
            // successive shots apart.
            imgPath = path + File.separator + name;
            File file = new File(dir, name);
            Uri uri = FileUtil.getUri(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, CONSULT_DOC_CAMERA);
        } else {
            ToastUtil.showShort(getString(R.string.no_sd_card));
        }
    }

    //相册
    public void amblCap() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CONSULT_DOC_PICTURE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than a cancel is handled, so result codes besides RESULT_OK still go on
        // to add the image.
        if (resultCode != Activity.RESULT_CANCELED) {
            // A camera result needs no data from the intent, because cameraCap already set
            // imgPath.
            if (requestCode == CONSULT_DOC_CAMERA) {
                addImage();
            }
            if (data != null) {
                if (requestCode == CONSULT_DOC_PICTURE) {
                    Uri uri = data.getData();
                    // Turns the content URI into a file path, falling back to a data-column query
                    // when that returns null. If both return null, addImage adds nothing.
                    imgPath = AlbumUtils.getPath(activity, uri);
                    if(imgPath == null){
                        imgPath = AlbumUtils.getDataColumn(activity, uri, null, null);
                    }
                    addImage();
                }
            }
        }
    }

    //图片获取对话框
    private void capImageWayDialog() {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从手机相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        cameraCap();
                        break;
                    case 1:
                        amblCap();
                        break;
                    default:
                        break;
                }
            }
        }).setNegativeButton("取消", null).show();
    }


    private void addImage() {
        // Nothing is added when no path arrived or the cap is reached. In both cases imgPath is
        // still cleared at the end, so a later result can never reuse a stale path.
        if (imgPath != null && pathList.size() < MAX) {
            pathList.add(imgPath);
            imgBase64List.add(ImageUtils.imgToBase64(imgPath));
            final View upimgView =LayoutInflater.from(activity).inflate(R.layout.up_img,null);
            // A width of zero with weight 1 shares the row equally between the previews and the
            // add button. Each preview is 100 dp tall.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DimenUtils.dp2px(activity, 100));
            lp.weight = 1;
            upimgView.setLayoutParams(lp);
            upimgView.setPadding(2, 0, 2, 0);
            ImageView imageView = (ImageView) upimgView.findViewById(R.id.wbbg_iv);
            x.image().bind(imageView, imgPath, activity.imageOptions);

            ImageView deleteIv = (ImageView) upimgView.findViewById(R.id.delete_iv);
            deleteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This position equals the list index because previews are appended in order,
                    // ahead of the trailing add button.
                    int location = imgLl.indexOfChild(upimgView);
                    pathList.remove(location);
                    imgBase64List.remove(location);
                    imgLl.removeView(upimgView);
                    // The add button is missing only when the list was full, so it is restored
                    // only when the count drops from MAX to MAX - 1. For example, with MAX 4 and
                    // four images, deleting one leaves 3 and brings the button back. At lower
                    // counts a button already exists.
                    if (pathList.size() == MAX - 1) {
                        addAddButton();
                    }
                }
            });
            // Removes the trailing add button so the new preview takes its place. A new add button
            // is appended after the preview only if room remains, so with MAX 4 the fourth image
            // leaves no button.
            imgLl.removeViewAt(imgLl.getChildCount() - 1);
            imgLl.addView(upimgView);
            if (pathList.size() < MAX) {
                addAddButton();
            }
        }
        imgPath = null;
    }

    public void addAddButton() {
        ImageView addView = new ImageView(activity);
        addView.setImageDrawable(getResources().getDrawable(R.mipmap.ic_add_image));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        addView.setLayoutParams(lp);
        addView.setPadding(2, 0, 2, 0);
        imgLl.addView(addView);
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isAmbl is false, the dialog is skipped and the camera opens directly.
                if (isAmbl) {
                    capImageWayDialog();
                } else {
                    cameraCap();
                }
            }
        });
    }

    /**
     * 设置图片最大数量（1 到 4）
     */
    public void setMAX(int MAX) {
        // Values outside 1 to 4 are ignored and MAX keeps its old value. Lowering MAX does not
        // remove images that are already added.
        if (MAX > 0 && MAX <= 4) {
            this.MAX = MAX;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Returns the live list rather than a copy, so later adds and deletes show up in it.
     */
    public List<String> getImgBase64List() {
        return imgBase64List;
    }
}
