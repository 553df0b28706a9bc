package com.talraro.dayoubang.been.client;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pairs a queryDate with a data list, the same two keys DataLoadHandler reads from its response.
 */
public class MainListHeaderB implements Serializable {

	private ArrayList<MainListHeaderB$ItemLsitB> data;
	private String queryDate;
	
	public ArrayList<MainListHeaderB$ItemLsitB> getData() {
		return data;
	}
	public String getQueryDate() {
		return queryDate;
	}
	public void setData(ArrayList<MainListHeaderB$ItemLsitB> data) {
		this.data = data;
	}
	public void setQueryDate(String queryDate) {
		this.queryDate = queryDate;
	}
}
