/*
 * Shows and edits the user's profile, reading avatar and nickname from SPHelper storage on every
 * onResume so values cached while another screen was in front appear on return. Tapping the avatar
 * row checks camera and storage permissions, then opens UpdateHeadDialog, whose choice comes back
 * through onUpdateHeadItemClick and launches PictureSelector for the camera or one gallery image.
 * The picked file arrives in onActivityResult and uploadImg posts it as request 59. httpCallBack
 * then caches and shows the returned avatar, while request 6 rewrites the whole cached profile
 * from a LoginBean response.
 */
package com.android.chengcheng.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.utils.GlideUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.UpdateHeadDialog;
import com.fasterxml.jackson.core.type.TypeReference;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing the dialog's listener lets UpdateHeadDialog report the camera-or-gallery choice
 * straight back to this activity.
 */
public class PersonInfoActivity extends BaseActivity implements UpdateHeadDialog.OnUpdateHeadItemClickListener {


    @BindView(R.id.head_view)
    CircleImageView headView;
    @BindView(R.id.nickname_view)
    TextView nicknameView;
    @BindView(R.id.update_head_view)
    RelativeLayout updateHeadView;
    @BindView(R.id.update_nick_name_view)
    RelativeLayout updateNickNameView;


    @Override
    protected void initView() {

        // The layout must be set before ButterKnife.bind, since binding looks up each @BindView id
        // inside the content view.
        setContentView(R.layout.activity_personinfo);

        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("个人信息");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        // The three permissions requested together on API 23 and later when the avatar row is
        // tapped; the list is filled once here and turned into an array in onViewClicked.
        permissionsList.add(Manifest.permission.CAMERA);
        permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The dialog is created once and reused, and registering this activity routes its choice
        // to onUpdateHeadItemClick.
        mUpdateHeadDialog = new UpdateHeadDialog(this);
        mUpdateHeadDialog.setOnUpdateHeadItemClickListener(this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initData means values written under "nick_name" or
        // "head_iamge" while another screen was in front show as soon as this one resumes.
        setInfo();

    }

    /**
     * Both values come from the same SPHelper keys that httpCallBack writes, so the screen shows
     * whatever was last cached.
     */
    private void setInfo() {
        GlideUtils.loadHeadImage(PersonInfoActivity.this, SPHelper.getString(this, "head_iamge"), headView);
        nicknameView.setText(SPHelper.getString(this, "nick_name"));
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // The progress dialog is dismissed for every response, whatever its request id or outcome,
        // before the id is dispatched.
        cancelProgressDialog();
        switch (requestId) {
            case 6:
                if (responseCode == HttpManager.SUCCESS) {
                    // When parsing yields null nothing is written, and the cached profile stays as
                    // it was.
                    LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
                    });
                    if (mBean != null) {
                        // Each profile field overwrites its own SPHelper key, so setInfo and any
                        // other reader see the new values on their next read.
                        SPHelper.setString(this, "id", mBean.getId());

                        SPHelper.setString(this, "nick_name", mBean.getNickname());
                        SPHelper.setString(this, "label", mBean.getLabel());
                        SPHelper.setString(this, "phone", mBean.getMobile());
                        SPHelper.setString(this, "head_iamge", mBean.getAvatar_url());

                        SPHelper.setString(this, "balance", mBean.getBalance());
                        SPHelper.setString(this, "points", mBean.getPoints());
                    }
                } else {
                    // On failure the response string itself is shown as the toast text.
                    showToast(returnStr);
                }
                break;
            case 59:
                if (responseCode == HttpManager.SUCCESS) {
                    // For the avatar upload the raw response string is stored as the new avatar
                    // address and loaded at once, because onResume will not run again while this
                    // screen stays in front.
                    SPHelper.setString(this, "head_iamge", returnStr);
                    GlideUtils.loadHeadImage(PersonInfoActivity.this, SPHelper.getString(this, "head_iamge"), headView);
                    // PictureSelector's cache directory is cleared only after a successful upload,
                    // so the captured or compressed file is kept while the request runs and after
                    // a failure.
                    PictureFileUtils.deleteCacheDirFile(PersonInfoActivity.this);
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    private UpdateHeadDialog mUpdateHeadDialog;
    private final List<String> permissionsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.update_head_view, R.id.update_nick_name_view})
    public void onViewClicked( View view) {
        switch (view.getId()) {
            case R.id.update_head_view://头像

                //set permission
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    mUpdateHeadDialog.show();
                } else {
                    // All three permissions must be granted to open the dialog; if any one is
                    // missing, the whole list is requested with code 1001 and the dialog is not
                    // shown on this tap.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) {
                        mUpdateHeadDialog.show();
                    } else {
                        requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 1001);
                    }
                }

                break;
            case R.id.update_nick_name_view:
                // The nickname is edited in a separate activity; onResume re-reads the cached name
                // when this screen returns.
                startActivity(new Intent(PersonInfoActivity.this,UpdateNickNameActivity.class));
                break;
        }
    }

    @Override
    public void onUpdateHeadItemClick(boolean isTake) {
        // True captures with the camera; false opens the gallery limited to exactly one image in a
        // four-column grid. Both ask for compression and return under
        // PictureConfig.CHOOSE_REQUEST, which onActivityResult matches.
        if (isTake) {
            PictureSelector.create(PersonInfoActivity.this)
                    .openCamera(PictureMimeType.ofImage())
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(PersonInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .compress(true)
                    .selectionMode(PictureConfig.SINGLE)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK, so nothing is uploaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 图片选择结果回调
                    // Only the first item is used, and its compressed path is preferred when
                    // compression was applied, otherwise the original path is uploaded.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    boolean isCompressed = images.get(0).isCompressed();
                    if (isCompressed) {
                        uploadImg(images.get(0).getCompressPath());
                    } else {
                        uploadImg(images.get(0).getPath());
                    }
                    break;

            }
        }
    }

    private void uploadImg(String filePath) {
        // The progress dialog shown here is closed in httpCallBack when the response arrives.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        // The stored login token goes with the image, which is placed in the file map under the
        // name "file"; the reply comes back as request 59.
        map.put("token", SPHelper.getString(this, "token"));
        Map<String, File> files = new HashMap<>();
        files.put("file", new File(filePath));
        String url = "https://api.example/Member/editAvatar";
        this.postImage(59, url, map, files);
    }
}
