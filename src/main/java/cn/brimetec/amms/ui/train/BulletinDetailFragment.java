/*
 * Shows one training bulletin and lets the user open or fetch its attachment. Before the server
 * answers, the bulletin passed in the arguments is used only for its id: requestData asks for the
 * full record, and init copies it into the bound views, splitting the attachment link into a
 * folder part and a file name. Tapping the attachment row looks for a local copy under the app's
 * base path and opens it. If there is none, it starts DownThread, which checks the remote file off
 * the main thread and reports through downHandler, which then starts DownloadActivity.
 */
package cn.brimetec.amms.ui.train;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.amms.R;
import cn.brimetec.amms.base.BaseTitleFragment;
import cn.brimetec.amms.config.HttpPath;
import cn.brimetec.amms.downloadutil.DownloadActivity;
import cn.brimetec.amms.downloadutil.FileDownloader;
import cn.brimetec.amms.downloadutil.FileUtils;
import cn.brimetec.amms.downloadutil.MimeUtil;
import cn.brimetec.amms.downloadutil.ShowFujian;
import cn.brimetec.amms.entity.JsonObjModel;
import cn.brimetec.amms.entity.train.BulletinEntity;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class BulletinDetailFragment extends BaseTitleFragment {
    protected static final String TITLE_KEY = "title_key";
    @Bind(R.id.subject_tv)
    TextView subjectTv;
    @Bind(R.id.cempname_tv)
    TextView cempnameTv;
    @Bind(R.id.bodytext_tv)
    TextView bodytextTv;
    @Bind(R.id.post_date_tv)
    TextView postDateTv;
    @Bind(R.id.board_name_tv)
    TextView boardNameTv;
    @Bind(R.id.fujian_url)
    TextView fujianUrl;
    @Bind(R.id.fujian_liner)
    LinearLayout fujianLiner;
    /**
     * Holds the bulletin from the arguments until the server answers, then the full record from
     * the detail query; requestData needs it non-null to read the id.
     */
    private BulletinEntity bulletinEntity;
    /**
     * The pending detail request, kept so onDestroyView can cancel it.
     */
    private Callback.Cancelable post;
    /**
     * The entity travels in the arguments Bundle under object_id_key, so it must be Parcelable;
     * onPrepare reads it back from there.
     */
    public static BulletinDetailFragment newInstance(String title,BulletinEntity model) {

        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putParcelable("object_id_key", model);
        BulletinDetailFragment fragment = new BulletinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        if (arguments != null) {
            bulletinEntity = arguments.getParcelable("object_id_key");
            String title = arguments.getString(TITLE_KEY);
            setTitle("培训详情");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bulletion_detail, container, false);
        ButterKnife.bind(this, view);

        // Each new view asks the server again, and bulletinEntity must already be set from the
        // arguments, because requestData reads its id.
        requestData();
        return view;
    }

    private void init() {
        // an answer already on its way when the page left finds the views unbound
        if(bulletinEntity!=null && subjectTv!=null){
            subjectTv.setText(bulletinEntity.getSubject());
            cempnameTv.setText(bulletinEntity.getCempname());
            bodytextTv.setText(bulletinEntity.getBodyText());
            postDateTv.setText(bulletinEntity.getPostDate());
            boardNameTv.setText(bulletinEntity.getBoardName());
            url=bulletinEntity.getURL();
            // a bulletin without an attachment has no link to split
            if (url != null && !url.equals("")) {
                urlleft=url.substring(0,url.indexOf("x/")+2);
                urlname=url.substring(url.indexOf("x/")+2,url.length());
                fujianUrl.setText(urlname);
            }
        }
    }

    public void requestData() {
        String path = HttpPath.getPath("ZDTrainWS.asmx/BulletinZLKDetailQuery");
        RequestParams params = HttpUtil.params(path);
        // Isyscode carries the bulletin id; the reply is a single bulletin wrapped in
        // JsonObjModel.
        params.addBodyParameter("Isyscode", bulletinEntity.getBulletinID());

        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                Type type = new TypeToken<JsonObjModel<BulletinEntity>>() {
                }.getType();
                JsonObjModel<BulletinEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
                // On success the server record replaces the argument entity, so the views show the
                // detail query's fields.
                if (jsonObjModel.isSuccess()) {
                    bulletinEntity = jsonObjModel.getData();
                    init();
                } else {
                    ToastUtil.showShort(jsonObjModel.getMsg());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }




    /**
     * The worker thread of the current attachment check; only downloadFile replaces it.
     */
    private DownThread downThread;
    String url;//附件链接
    /**
     * Folder part of url up to and including the first "x/"; the download URL is this plus the
     * encoded file name.
     */
    String urlleft;
    /**
     * File name after the folder part, shown in fujianUrl and used unencoded as the local file
     * name.
     */
    String urlname;
    /**
     * Built with the no-argument constructor, so messages are handled on the Looper of the thread
     * that created the fragment. DownThread posts here so that the Intent and the toast run on
     * that thread, not on the worker.
     */
    Handler downHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // the user has left the page while DownThread checked the file
            if (!isAdded()) {
                return;
            }
            // A what of 1 means the remote file was found, and the Bundle carries its download URL
            // and local name; any other value (DownThread sends -1) means it was not.
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                Intent intent = new Intent();
                intent.setClass(activity, DownloadActivity.class);
                intent.putExtra("download_path", bundle.getString("downPath"));
                intent.putExtra("download_file_name", bundle.getString("fileName"));
                startActivity(intent);
            } else {
                ToastUtil.showShort("未知的文件或文件不存在");
            }
        }
    };
    @OnClick(R.id.fujian_liner)
    public void onClick() {
        // Nothing happens until init has set url from a bulletin that has an attachment.
        if (url != null && !url.equals("")) {
            // URLEncoder applies form encoding, for example a space becomes + and non-ASCII
            // characters become UTF-8 percent escapes. The encoded form goes into the download URL
            // while the plain name stays the local file name. Every Java platform must support
            // UTF-8, so the catch is not expected to run.
            try {
                //拼凑的注意
                openOrDownload(urlleft, urlname, URLEncoder.encode(urlname, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 下载或打开文件
     */
    protected void openOrDownload(String downloadPath, String name, String newName) {
        // The local copy is looked up by plain name under FileUtils.getBasePath; an IOException
        // from getBasePath is reported as an unreachable storage folder.
        try {
            // 判断本地路径是否存在
            File ifHaveDownfile = new File(FileUtils.getBasePath(activity) + File.separator + name);
            if (ifHaveDownfile.exists()) {

                openFileOrNot(ifHaveDownfile.getPath());

            } else {
                // With no local copy, the download URL is built from the folder part and the
                // encoded name.
                downloadFile(downloadPath, name, newName);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort("无法访问文件存储目录");
        }
    }

    /**
     * 下载或打开文件
     */
    protected void openOrDownload(String url, String newName) {
        // Works like the three-argument form, but url is already complete and newName serves as
        // both the local file name and the DownThread file name.
        try {
            // 判断本地路径是否存在
            File ifHaveDownfile = new File(FileUtils.getBasePath(activity)
                    + File.separator + newName);
            if (ifHaveDownfile.exists()) {

                openFileOrNot(ifHaveDownfile.getPath());

            } else {
                downloadFile(url, newName);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort("无法访问文件存储目录");
        }
    }

    /**
     * 打开文件
     */
    protected void openFileOrNot(String path) {
        // MimeUtil.openFile may return no Intent, and then nothing is shown. Otherwise
        // resolveActivity with MATCH_DEFAULT_ONLY checks that some app accepts the Intent, because
        // startActivity would throw ActivityNotFoundException if none did.
        Intent intentDown = MimeUtil.openFile(path);
        if (intentDown != null) {
            ResolveInfo ri = activity.getPackageManager().resolveActivity(
                    intentDown, PackageManager.MATCH_DEFAULT_ONLY);
            if (ri != null) {
                startActivity(intentDown);
            } else {
                Toast.makeText(activity, "没有相应程序可打开该文件！",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 下载文件
     */
    protected void downloadFile(String url, String newName) {
        // A tap while a check is still running is ignored rather than starting a second thread.
        if (downThread == null || !downThread.isAlive()) {
            downThread = new DownThread(url, newName);
            downThread.start();
        }
    }

    /**
     * 下载文件
     */
    protected void downloadFile(String downloadPath, String name,
                                String newName) {
        if (downThread == null || !downThread.isAlive()) {
            downThread = new DownThread(downloadPath + newName, name);
            downThread.start();
        }
    }

    /**
     * 下载附件或者在线查看
     */
    protected void lookOnline(String name, String newName) {
        // Hands both names to ShowFujian without checking or downloading anything here.
        Intent showFujianIntent = new Intent();
        showFujianIntent.setClass(activity, ShowFujian.class);
        showFujianIntent.putExtra("name", name);
        showFujianIntent.putExtra("newName", newName);
        startActivity(showFujianIntent);
    }

    /**
     * Carries one remote URL and local file name from a tap to downHandler, doing the existence
     * check away from the main thread.
     */
    private class DownThread extends Thread {

        private String downPath;
        private String fileName;

        public DownThread(String path, String name) {
            downPath = path;
            fileName = name;
        }

        @Override
        public void run() {
            // isFileExit chooses between the two replies; downPath and fileName are the Bundle
            // keys handleMessage reads.
            if (FileDownloader.isFileExit(downPath)) {
                // obtainMessage takes a pooled Message already targeted at downHandler.
                Message message = downHandler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putString("downPath", downPath);
                bundle.putString("fileName", fileName);
                message.setData(bundle);
                message.what = 1;
                downHandler.sendMessage(message);
            } else {
                downHandler.sendEmptyMessage(-1);
            }
        }
    }
}
