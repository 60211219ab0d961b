/*
 * Fragment base that gets a listener of a given type from the target fragment, parent fragment or
 * activity when it attaches, and keeps it in mListener for subclasses to use.
 */
package com.jalmevel.android.ui.fragments;

import android.annotation.SuppressLint;

import org.holoeverywhere.app.Activity;

public abstract class BaseListenerFragment<LT> extends BaseFragment {
	
	private Class<LT> mListenerCls;
	
	protected LT mListener;
	
	@SuppressLint("ValidFragment")
	public BaseListenerFragment(Class<LT> cls) {
		super();
		
		setListenerType(cls);
	}
	
	
	protected void setListenerType(Class<LT> cls) {
		mListenerCls = cls;
	}
	
	public void setListener(LT listener) {
		mListener = listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		
		// The type check comes before super.onAttach, so a missing type fails fast. The listener
		// found afterwards replaces any value set earlier, and it may be null.
		if(mListenerCls == null) {
			throw new IllegalStateException("Call setListenerType() before onAttach or use the parameterised constructor!");
		}
		
		super.onAttach(activity);
		
		LT listener = getListener(mListenerCls, this);
		setListener(listener);		
	}
}
