/*
 * Shows one training bulletin and lets the user open its attachment. newInstance stores the entity
 * from the list in the arguments, and onPrepare reads it back. onCreateView binds the views and
 * asks the server for the full bulletin by its id; the answer replaces bulletinEntity, and init
 * fills the text views and splits the attachment URL. Tapping the attachment row opens a local
 * file of the same name under the app's base path. If there is none, a DownThread checks the
 * download path on its own thread and reports to downHandler, which opens DownloadActivity or
 * shows an error.
 */
package cn.brimetec.ammssh.ui.train;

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
import cn.brimetec.amms.downloadutil.DownloadActivity;
import cn.brimetec.amms.downloadutil.FileDownloader;
import cn.brimetec.amms.downloadutil.FileUtils;
import cn.brimetec.amms.downloadutil.MimeUtil;
import cn.brimetec.amms.downloadutil.ShowFujian;
import cn.brimetec.amms.http.MProgressCallback;
import cn.brimetec.amms.utils.GsonUtil;
import cn.brimetec.amms.utils.HttpUtil;
import cn.brimetec.amms.utils.ToastUtil;
import cn.brimetec.ammssh.config.HttpPath;
import cn.brimetec.ammssh.entity.JsonObjModel;
import cn.brimetec.ammssh.entity.train.BulletinEntity;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.xutils.http.RequestParams;

/**
 * 公告
 */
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
     * Starts as the entity passed in by the list and is replaced by the detail answer; requestData
     * reads its id, so it must be set before the view is created.
     */
    private BulletinEntity bulletinEntity;
    /**
     * Pending detail request, kept so onDestroyView can cancel it.
     */
    private org.xutils.common.Callback.Cancelable post;
    /**
     * Most recent download check; downloadFile starts a new one only when this is null or its
     * thread has ended.
     */
    private DownThread downThread;
    /**
     * Set only by init once the detail answer arrives; until then onClick does nothing.
     */
    String url;
    /**
     * Text of url up to and including the first "x/", used as the download prefix.
     */
    String urlleft;
    /**
     * Text of url after that "x/", shown as the attachment name and used as the local file name.
     */
    String urlname;

    public static BulletinDetailFragment newInstance(String title, BulletinEntity bulletinEntity) {
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        // onPrepare reads the entity back under this same key, so the two key strings must stay
        // equal.
        args.putParcelable("object_id_key", bulletinEntity);
        BulletinDetailFragment fragment = new BulletinDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPrepare(boolean isBack) {
        super.onPrepare(isBack);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments bulletinEntity stays null, and the title is set only when
            // arguments exist.
            bulletinEntity = arguments.getParcelable("object_id_key");
            arguments.getString(TITLE_KEY);
            setTitle("培训详情");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bulletion_detail, container, false);
        ButterKnife.bind(this, view);
        // Runs each time the view is created, so coming back to this page reloads the bulletin
        // from the server.
        requestData();
        return view;
    }

    private void init() {
        // an answer already on its way when the page left finds the views unbound
        if (bulletinEntity != null && subjectTv != null) {
            subjectTv.setText(bulletinEntity.getSubject());
            cempnameTv.setText(bulletinEntity.getCempname());
            bodytextTv.setText(bulletinEntity.getBodyText());
            postDateTv.setText(bulletinEntity.getPostDate());
            boardNameTv.setText(bulletinEntity.getBoardName());
            url = bulletinEntity.getURL();
            if (url != null && !url.equals("")) {
                urlleft = url.substring(0, (url.indexOf("x/") + 2));
                urlname = url.substring((url.indexOf("x/") + 2), url.length());
                fujianUrl.setText(urlname);
            }
        }
    }

    /**
     * 获取培训具体内容
     */
    public void requestData() {
        String path = HttpPath.getPath("ZDTrainWSSH.asmx/BulletinZLKDetailQuerySH");
        RequestParams params = HttpUtil.params(path);
        // The bulletin id goes in as "Isyscode". The callback runs init only when the wrapper
        // reports success; otherwise it shows the server's message as a toast.
        params.addBodyParameter("Isyscode", bulletinEntity.getBulletinID());
        post = HttpUtil.http().post(params, new MProgressCallback<String>(activity) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                // The anonymous TypeToken keeps the generic type JsonObjModel<BulletinEntity>, so
                // Gson fills the data field with a BulletinEntity rather than a map.
                Type type = new TypeToken<JsonObjModel<BulletinEntity>>() {
                }.getType();
                JsonObjModel<BulletinEntity> jsonObjModel = GsonUtil.GsonToBean(result, type);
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
        // Cancelling the pending detail request keeps a late answer from reaching init for a view
        // that no longer exists.
        if (post != null && !post.isCancelled()) {
            post.cancel();
        }
    }

    @OnClick(R.id.fujian_liner)
    public void onClick() {
        if (url != null && !url.equals("")) {
            try {
                // The encoded name builds the download address and the plain name names the local
                // file; e.g. "a b.pdf" becomes "a+b.pdf" in the address but stays "a b.pdf" on
                // disk.
                openOrDownload(urlleft, urlname, URLEncoder.encode(urlname, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks for basePath/name on the device. An IOException from getBasePath ends in a toast, and
     * no download is attempted.
     */
    protected void openOrDownload(final String downloadPath,
                                  final String name, final String newName) {
        try {
            File ifHaveDownfile = new File(FileUtils.getBasePath(activity)
                    + File.separator + name);
            if (ifHaveDownfile.exists()) {
                openFileOrNot(ifHaveDownfile.getPath());
            } else {
                downloadFile(downloadPath, name, newName);
            }
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShort("无法访问文件存储目录");
        }

    }

    /**
     * The two-argument form uses newName both for the local check and as the file name handed to
     * the download.
     */
    protected void openOrDownload(final String url, final String newName) {
        try {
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
     * MimeUtil builds the view intent, and nothing happens if it returns null. resolveActivity
     * guards startActivity, which would throw ActivityNotFoundException when no installed app
     * handles the file type.
     */
    protected void openFileOrNot(String path) {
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

    protected void downloadFile(final String url, final String newName) {
        // Only one check runs at a time: while the previous DownThread is still alive, further
        // calls are ignored.
        if (downThread == null || downThread.isAlive() == false) {
            downThread = new DownThread(url, newName);
            downThread.start();
        }
    }

    protected void downloadFile(final String downloadPath,
                                final String name, final String newName) {
        if (downThread == null || downThread.isAlive() == false) {
            downThread = new DownThread(downloadPath + newName, name);
            downThread.start();
        }
    }

    /**
     * Opens ShowFujian with both names passed as the extras "name" and "newName".
     */
    protected void lookOnline(final String name, final String newName) {
        Intent showFujianIntent = new Intent();
        showFujianIntent.setClass(activity, ShowFujian.class);
        showFujianIntent.putExtra("name", name);
        showFujianIntent.putExtra("newName", newName);
        startActivity(showFujianIntent);

    }

    /**
     * Created without a Looper argument, so handleMessage runs on the thread that constructed the
     * fragment, not on DownThread; startActivity and toasts therefore happen there.
     */
    Handler downHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // the user has left the page while DownThread checked the file
            if (!isAdded()) {
                return;
            }
            // A what of 1 carries the path and file name in its data bundle. Any other value,
            // which DownThread sends as -1, means the check failed.
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                Intent intent = new Intent();
                intent.setClass(activity, DownloadActivity.class);

                // The bundle keys "downPath" and "fileName" must match those DownThread writes;
                // the extras use the names DownloadActivity is given.
                intent.putExtra("download_path", bundle.getString("downPath"));
                intent.putExtra("download_file_name", bundle.getString("fileName"));
                startActivity(intent);
            } else {
                ToastUtil.showShort("未知的文件或文件不存在");
            }
        }

    };

    /**
     * Runs the FileDownloader.isFileExit check for one path on its own thread and reports the
     * outcome to downHandler as a message.
     */
    private class DownThread extends Thread {

        private String downPath;
        private String fileName;

        public DownThread(String path, String name) {
            this.downPath = path;
            this.fileName = name;
        }

        @Override
        public void run() {

            if (FileDownloader.isFileExit(downPath)) {
                // obtainMessage takes a pooled Message that is already targeted at downHandler.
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
