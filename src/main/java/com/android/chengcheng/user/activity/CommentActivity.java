/*
 * Lets the user rate an order by toggling up to five tags in a grid, which are mirrored by five
 * star images, and by writing free text before submitting. initData reads the order number from
 * the "order_no" extra and fills mTypeBeanList from typeArray; the list is shared with
 * CommentAdapter. A tap in the grid flips one tag's checked flag and redraws the stars from the
 * number of checked tags. The confirm button sends request 46 with the token, the text, the chosen
 * tag names joined with "#", and order_no. httpCallBack closes the screen on success and otherwise
 * shows the returned text.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommentAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.TypeBean;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价
 */
public class CommentActivity extends BaseActivity {
    @BindView(R.id.gridview1)
    GridView gridview1;
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.view1)
    ImageView view1;
    @BindView(R.id.view2)
    ImageView view2;
    @BindView(R.id.view3)
    ImageView view3;
    @BindView(R.id.view4)
    ImageView view4;
    @BindView(R.id.view5)
    ImageView view5;
    @BindView(R.id.sure_view)
    TextView sureView;
    /**
     * Five tag labels; because there are five, the checked count used for the stars stays between
     * 0 and 5.
     */
    private String[] typeArray = {"服务热情", "额外付出", "准时专业", "安全送达", "耐心服务"};
    /**
     * The adapter gets this same list through setInfoList, so changing a bean's checked flag here
     * changes what the grid draws after notifyDataSetChanged.
     */
    private List<TypeBean> mTypeBeanList = new ArrayList<>();
    private CommentAdapter mCommentAdapter;
    private String order_no;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // setFilters replaces the field's whole filter array, so emojiFilter becomes the only
        // input filter on the comment text.
        contentView.setFilters(new InputFilter[]{emojiFilter});
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("评价");
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);
        // Null if the extra is absent; HashMap accepts null values, so it would be put into the
        // request as null.
        order_no = getIntent().getStringExtra("order_no");
        mCommentAdapter = new CommentAdapter(CommentActivity.this);
        gridview1.setAdapter(mCommentAdapter);
        // Every tag starts unchecked, so the stars begin at zero.
        for (int i = 0; i < typeArray.length; i++) {
            TypeBean mTypeBean = new TypeBean();
            mTypeBean.setChecked(false);
            mTypeBean.setName(typeArray[i]);
            mTypeBeanList.add(mTypeBean);
        }
        mCommentAdapter.setInfoList(mTypeBeanList);
    }

    @Override
    protected void initEvent() {
        gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mTypeBeanList directly, because the adapter shows that list in
                // the same order.
                if (mTypeBeanList.get(position).isChecked()) {
                    mTypeBeanList.get(position).setChecked(false);
                } else {
                    mTypeBeanList.get(position).setChecked(true);
                }
                mCommentAdapter.notifyDataSetChanged();
                // Counts checked tags. For example, with the first and fourth tags checked, size
                // is 2, so view1 and view2 get xingxing and view3 to view5 get null_xingxing.
                int size = 0;
                for (int i = 0; i < mTypeBeanList.size(); i++) {
                    if (mTypeBeanList.get(i).isChecked()) {
                        size = size + 1;
                    }
                }
                // Each case sets all five images, so no star keeps a state from the previous tap;
                // no default is needed because size is always 0 to 5.
                switch (size) {
                    case 0:
                        view1.setBackgroundResource(R.mipmap.null_xingxing);
                        view2.setBackgroundResource(R.mipmap.null_xingxing);
                        view3.setBackgroundResource(R.mipmap.null_xingxing);
                        view4.setBackgroundResource(R.mipmap.null_xingxing);
                        view5.setBackgroundResource(R.mipmap.null_xingxing);
                        break;
                    case 1:
                        view1.setBackgroundResource(R.mipmap.xingxing);
                        view2.setBackgroundResource(R.mipmap.null_xingxing);
                        view3.setBackgroundResource(R.mipmap.null_xingxing);
                        view4.setBackgroundResource(R.mipmap.null_xingxing);
                        view5.setBackgroundResource(R.mipmap.null_xingxing);
                        break;
                    case 2:
                        view1.setBackgroundResource(R.mipmap.xingxing);
                        view2.setBackgroundResource(R.mipmap.xingxing);
                        view3.setBackgroundResource(R.mipmap.null_xingxing);
                        view4.setBackgroundResource(R.mipmap.null_xingxing);
                        view5.setBackgroundResource(R.mipmap.null_xingxing);
                        break;
                    case 3:
                        view1.setBackgroundResource(R.mipmap.xingxing);
                        view2.setBackgroundResource(R.mipmap.xingxing);
                        view3.setBackgroundResource(R.mipmap.xingxing);
                        view4.setBackgroundResource(R.mipmap.null_xingxing);
                        view5.setBackgroundResource(R.mipmap.null_xingxing);
                        break;
                    case 4:
                        view1.setBackgroundResource(R.mipmap.xingxing);
                        view2.setBackgroundResource(R.mipmap.xingxing);
                        view3.setBackgroundResource(R.mipmap.xingxing);
                        view4.setBackgroundResource(R.mipmap.xingxing);
                        view5.setBackgroundResource(R.mipmap.null_xingxing);
                        break;
                    case 5:
                        view1.setBackgroundResource(R.mipmap.xingxing);
                        view2.setBackgroundResource(R.mipmap.xingxing);
                        view3.setBackgroundResource(R.mipmap.xingxing);
                        view4.setBackgroundResource(R.mipmap.xingxing);
                        view5.setBackgroundResource(R.mipmap.xingxing);
                        break;
                }
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCommentRequest();
            }
        });
    }

    /**
     * Builds the request from the current screen state; the star count itself is not sent, only
     * the checked tag names.
     */
    private void setCommentRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        // Sent exactly as typed; an empty text is not blocked here.
        map.put("content", contentView.getText().toString());
        String item = "";
        // Joins checked names in array order, each followed by "#". For example, checking the
        // first and third tags gives "服务热情#准时专业#" before the last "#" is trimmed.
        for (int i = 0; i < mTypeBeanList.size(); i++) {
            if (mTypeBeanList.get(i).isChecked()) {
                item = item + mTypeBeanList.get(i).getName() + "#";
            }
        }
        // drop the trailing separator, if any tag was chosen
        map.put("item", item.length() > 0 ? item.substring(0, item.length() - 1) : item);
        map.put("order_no", order_no);
        // Request id 46 is how httpCallBack recognises the response to this request.
        post(46, "https://app.example/Member/comment", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 46:
                // On success the activity finishes; on failure returnStr is shown as the toast
                // text and the user stays on the form.
                if (responseCode == HttpManager.SUCCESS) {
                    showToast("评价成功");
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
