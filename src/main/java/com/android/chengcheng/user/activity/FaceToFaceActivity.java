/*
 * Shows a QR code for the user's invite link and saves it as an image when asked. initData builds
 * the link from the id stored in SPHelper and starts MyAsyncTask, which encodes the QR bitmap off
 * the main thread. onPostExecute then stores the bitmap in qrCodeBitmap and shows it. The keep
 * view's handler reads that field, so saving works only after the task has delivered a bitmap.
 */
package com.android.chengcheng.user.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.EncodingHandler;
import com.google.zxing.WriterException;
import com.garvalio.baseframe.utils.SPHelper;

public class FaceToFaceActivity extends BaseActivity {
    @BindView(R.id.qr_code_view)
    ImageView qrCodeView;
    @BindView(R.id.keep_view)
    RelativeLayout keepView;
    /**
     * Null until onPostExecute runs, and still null afterwards if encoding threw.
     */
    private Bitmap qrCodeBitmap;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_face_to_face);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("我的邀请码");
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setBgColor(R.color.transparent);
        mBaseTitle.setTitleColor(R.color.white );

        String shareUrl="http://app.example/Sharerider/index.html?recommend_id="+ SPHelper.getString(this,"id")+"&recommend_role=member&recommended_role=member";
        new MyAsyncTask().execute(shareUrl);
    }

    @Override
    protected void initEvent() {
        keepView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // A tap before the bitmap arrives, or after encoding failed, does nothing and
                // shows no toast.
                if (qrCodeBitmap != null) {
                    String path = AppUtils.keepImageToLocal(FaceToFaceActivity.this.getApplicationContext(), "share.jpg", qrCodeBitmap);
                    // An empty or null path from keepImageToLocal counts as a failed save.
                    if (!TextUtils.isEmpty(path)) {
                        showToast("保存成功");
                    } else {
                        showToast("保存失败");
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * 异步线程生成二维码
     *
     */
    class MyAsyncTask extends AsyncTask<String, Void, Bitmap>{

        // 后台执行
        @Override
        protected Bitmap doInBackground(String... params) {
            //通过后台生成二维码位图，params[0],为我们在activity中调用时所穿的string参数
            String url = params[0];
            // Stays null when createQRCode throws WriterException, so onPostExecute then puts a
            // null bitmap in both the view and the field.
            Bitmap bitmap = null;
            try {
                bitmap = EncodingHandler.createQRCode(FaceToFaceActivity.this,url,1000);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        // 更新UI
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // onPostExecute runs on the UI thread, the same thread as the click handler that reads
            // this field.
            qrCodeBitmap=bitmap;
            qrCodeView.setImageBitmap(bitmap);
        }
    }
}
