/*
 * Holds one banner entry that can be filled from a JSONObject and passed on through Java
 * serialization.
 */
package com.android.chengcheng.user.bean;

import com.garvalio.baseframe.utils.JSONTools;

import java.io.Serializable;

import org.json.JSONObject;

public class Banner implements Serializable {

	private String id;
	private String title;
	private String pic;
	private String place;
	private String action;
	private String url;
	private String goods;
	private String category;
	private String pic_url;
	private String pic_title;
	private String shop;
	private String goodsStore;
	public String getPicTitle() {
		return pic_title;
	}

	public void setPicTitle(String pic_title) {
		this.pic_title = pic_title;
	}

	public String getPicUrl() {
		return pic_url;
	}

	public void setPicUrl(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getGoodsStore() {
		return goodsStore;
	}

	public void setGoodsStore(String goodsStore) {
		this.goodsStore = goodsStore;
	}

	public String getShop() {
		return shop;
	}

	public void setShop(String shop) {
		this.shop = shop;
	}



	public Banner() {
	}

	/**
	 * Fills the fields straight away; parse decides which keys are read.
	 */
	public Banner(JSONObject jsonObject) {
		parse(jsonObject);
	}

	public void parse(JSONObject jsonObject) {
		// A null object leaves every field untouched. Each value comes from JSONTools.getString
		// under its key. shop and goodsStore are never read here, so they stay null unless set
		// directly.
		if (jsonObject != null) {
			setId(JSONTools.getString(jsonObject, "id"));
			setTitle(JSONTools.getString(jsonObject, "title"));
			setPic(JSONTools.getString(jsonObject, "pic"));
			setPlace(JSONTools.getString(jsonObject, "place"));
			setAction(JSONTools.getString(jsonObject, "action"));
			setUrl(JSONTools.getString(jsonObject, "url"));
			setGoods(JSONTools.getString(jsonObject, "goods"));
			setCategory(JSONTools.getString(jsonObject, "category"));
			// pic_url and pic_title go to setPicUrl and setPicTitle, whose names differ from the
			// JSON keys.
			setPicUrl(JSONTools.getString(jsonObject, "pic_url"));
			setPicTitle(JSONTools.getString(jsonObject, "pic_title"));
		}
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGoods() {
		return goods;
	}

	public void setGoods(String goods) {
		this.goods = goods;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
}
