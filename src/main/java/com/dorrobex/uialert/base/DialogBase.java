/*
 * Base for the module's dialogs. onCreate themes the context, inflates the subclass's layout,
 * makes the window fill the screen and then hands the root view to initView, so a subclass only
 * supplies a layout id and the code that fills it.
 */
package com.dorrobex.uialert.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dorrobex.uialert.R;

public abstract class DialogBase extends Dialog {
	private View mContainerView;
    public DialogBase(Context context) {
        super(context);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before inflation so that the views inflated from getContext() pick up the dialogBox
        // style.
        setCustomTheme();
        mContainerView = View.inflate(getContext(), getViewId(), null);
        setContentView(mContainerView);
        matchParent();
        initView(mContainerView);
    }
    public void setCustomTheme(){
    	getContext().setTheme(R.style.dialogBox);
    }
    public void matchParent(){
    	WindowManager.LayoutParams lp =  getWindow().getAttributes();
    	lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    	lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    	getWindow().setAttributes(lp);
    }
    
    public abstract int getViewId();

	public abstract void initView(View mContainerView);
}
