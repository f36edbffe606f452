/*
 * Base for the app's screens. It runs a fixed setup order, sends HTTP requests carrying the saved
 * login token, and manages a shared progress dialog and toasts. When the host activity is created
 * it takes the activity as context, builds one HttpManager, and styles the optional title bar. It
 * then calls the subclass's initData and initEvent, in that order. Requests go out with this
 * fragment as the callback, so each reply lands in httpCallBack, which subclasses override and
 * chain to.
 */
package com.android.chengcheng.user.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.chengcheng.user.MyApplication;
import com.android.chengcheng.user.R;
import com.garvalio.baseframe.backpressed.BackHandledFragment;
import com.garvalio.baseframe.okhttp3.HttpCallback;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.BaseTitle;
import com.garvalio.baseframe.view.BaseToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends BackHandledFragment implements
		View.OnClickListener, HttpCallback {

	/**
	 * Created in onActivityCreated, so post, postImage and get work only from that point on.
	 */
	private HttpManager mHttpManager;
	/**
	 * Built on the first show and reused afterwards; stays null until then, which the dismiss
	 * branch checks.
	 */
	private ProgressDialog mProgressDialog;
	protected Context mContext;

	protected BaseTitle mBaseTitle;

	/**
	 * Called from onCreateView; the returned view becomes the fragment root that initTitleView
	 * later searches through getView.
	 */
	protected abstract View initView(LayoutInflater inflater);

	protected abstract void initData();

	protected abstract void initEvent();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return initView(inflater);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		mContext = getActivity();

		mHttpManager = new HttpManager(mContext);

		// Runs before initData so subclasses find mBaseTitle ready; initEvent runs last, after
		// data setup.
		initTitleView();

		initData();

		initEvent();
	}

	/**
	 * Empty hook that onClick calls for the network-error and empty layouts; subclasses override
	 * it to fetch again.
	 */
	protected void reloadData() {

	}

	protected void initTitleView() {
		// A layout without base_title leaves mBaseTitle null, and all the styling below is
		// skipped.
		mBaseTitle = (BaseTitle) getView().findViewById(
				R.id.base_title);
		if (mBaseTitle != null) {
			mBaseTitle.setTitleColor(R.color.black);
			mBaseTitle.setSildeTextColor(R.color.white);
			mBaseTitle.setBgImage(R.drawable.blue_jianbian);
			mBaseTitle.setTitle(R.string.app_name);

			// Both title sides route to onClick, where tv_left leads to onBackPressed.
			mBaseTitle.setLeftOnClickListener(this);
			mBaseTitle.setRightOnClickListener(this);

		}
	}
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// tv_title and any other id do nothing here.
		if (id == R.id.tv_left) {
			onBackPressed();
		} else if (id == R.id.tv_title) {
		} else if (id == R.id.ll_network_error) {
			reloadData();

		} else if (id == R.id.ll_empty) {
			reloadData();
		}
	}

	@Override
	public boolean onBackPressed() {
		return false;
	}

	protected void post(int requestID, String url, Map<String, String> map) {
		// A null map is swapped for an empty one, so HttpManager always receives a parameter map.
		if (map == null) {
			map = new HashMap<String, String>();
		}
		String userAccessToken = SPHelper.getString(mContext, "token");// 登录状态下只需要這個token

		mHttpManager.doPOST(requestID, BaseFragment.this, url, map,
				userAccessToken);

	}

	/**
	 * Same as post, but also hands the file map to doPOST along with the form fields.
	 */
	protected void postImage(int requestID, String url, Map<String, String> map,
			Map<String, File> file) {
		if (map == null) {
			map = new HashMap<String, String>();
		}
		String userAccessToken = SPHelper.getString(mContext, "token");// 登录状态下只需要這個token

		mHttpManager.doPOST(requestID, BaseFragment.this, url, map, file, userAccessToken);
	}

	protected void get(int requestID, String url, Map<String, String> map) {
		if (map == null) {
			map = new HashMap<String, String>();
		}
		String userAccessToken = SPHelper.getString(mContext, "token");// 登录状态下只需要這個token

		mHttpManager.doGET(requestID, BaseFragment.this, url, map,
				userAccessToken);
	}

	@Override
	public void httpCallBack(int requestId, int responseCode, String returnStr,
							 String msg) {
		// Every reply closes the progress dialog first, whatever its outcome.
		cancelProgressDialog();
		// Response code 99 shows the returned text and calls backToLogin on MyApplication; other
		// codes are left to subclasses.
		if (responseCode == 99) {
			showToast(returnStr);
			MyApplication.getInstance().backToLogin();

		}
	}

	protected void showProgressDialog(String msg) {
		// Shows a cancelable dialog.
		showProgressDialog(msg, true, true);
	}

	/**
	 * Passing show as false only dismisses. It never creates a dialog.
	 */
	protected void cancelProgressDialog() {
		showProgressDialog("", false, true);
	}

	/**
	 * show chooses showing (true) or dismissing (false). cancelable is the value given to
	 * setCancelable.
	 */
	protected void showProgressDialog(String msg, boolean show,
			boolean cancelable) {

		if (show) {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(mContext);
			}
			mProgressDialog.setCancelable(cancelable);

			// A non-empty msg only switches on the stock waiting text; msg itself is not
			// displayed, and an empty msg leaves any earlier message as it was.
			if (!TextUtils.isEmpty(msg)) {
				mProgressDialog.setMessage(getString(R.string.waiting));
			}
			// A second call while the dialog is showing only updates cancelability and message.
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		} else {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog.cancel();
			}
		}

	}

	protected void showToast(String msg) {
		new BaseToast(mContext).showShortToast(msg);
	}

	protected void showToastLong(String msg) {
		new BaseToast(mContext).showLongToast(msg);
	}

	@Override
	public void onDestroy() {
		// Closes the dialog before teardown so it does not outlive the fragment.
		cancelProgressDialog();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
