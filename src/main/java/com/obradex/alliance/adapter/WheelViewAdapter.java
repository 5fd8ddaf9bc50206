package com.obradex.alliance.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Data source for a wheel view. getEmptyItem supplies a view in place of getItem, and both may get
 * a null cachedView. Registered observers are to be told when the data changes.
 */
public interface WheelViewAdapter {

	/**
	 * 获取显示的项目数量
	 * @return 项目数量
	 */
	int getItemsCount();

	/**
	 * 获取该位置的项
	 * @param index 项的索引
	 * @param cachedView 缓存view('recycled' view)， 可能为NULL
	 * @param parent 将要被作为父项的缓存项
	 * @return 该位置的项视图
	 */
	View getItem(int index, View cachedView, ViewGroup parent);
	
	/**
	 * 获取空项目({@link WheelViewAdapter#getItem} 替换
	 * @param cachedView 缓存view('recycled' view)， 可能为NULL
	 * @param parent 将要被作为父项的缓存项
	 * @return a empty item view 空项目视图
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);
	
	/**
	 * 注册一个dataSet observer 当data改变时 通知该对象
	 * @param observer 要注册的observer
	 */
	void registerDataSetObserver(DataSetObserver observer);
	
 	/**
 	 * 注销一个observer
 	 * @param observer 要被解除注册的observer
 	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
