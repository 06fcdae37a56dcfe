/*
 * Shared base for the presenters: it holds a NetWorkListener and an IRetrofit service. getData
 * puts the token into a request map, and setListener builds a callback that relays success and
 * error to the listener. Subclasses call super.getData first, then enqueue their request with
 * setListener().
 */
package com.raltavo.youxuan.presenter;

import com.raltavo.youxuan.listener.NetWorkListener;
import com.raltavo.youxuan.net.IRetrofit;
import com.raltavo.youxuan.net.RetriftCallBack;
import com.raltavo.youxuan.net.RetriftUtils;
import com.raltavo.youxuan.utils.UserUtils;

import java.util.Map;

public class BasePresenter <T>{

	protected NetWorkListener listener;
	protected IRetrofit iRetrofit;



	public BasePresenter(NetWorkListener listener) {
		this.listener=listener;
		// With no service passed in, one is created from the RetriftUtils singleton.
		RetriftUtils retriftUtils=RetriftUtils.getInstance();
		iRetrofit=retriftUtils.create(IRetrofit.class);
	}
	
	public BasePresenter(NetWorkListener listener,IRetrofit iRetrofit) {
		this.listener=listener;
		this.iRetrofit=iRetrofit;
	}
	
	
	public  void getData(Map<String, Object> map){
		// 用户登录的 需要token 参数
		if(UserUtils.getInstance()!=null) {
			// The key is put in both branches, so after this call the map always holds a token
			// entry; a null map throws here.
			map.put("token", "" + UserUtils.getInstance().token);
		}else{
			map.put("token","");
		}
	};
	public RetriftCallBack setListener(){
		// Typed by T but returned raw, so subclasses can enqueue it on calls of any response type.
		final RetriftCallBack<T> retriftCallBack=new RetriftCallBack<T>() {
			@Override
			public void onSucess(T t) {
				listener.Sucess(t);
			}

			@Override
			public void onError(String message) {
				listener.Fail(""+message);
			}
		};
		return retriftCallBack;
	}


}
