/*
 * Exposes a set of pop-up dialogs to script: each jsmethod_ method builds a config object from the
 * call's UZModuleContext, passes it with the module's context() to a matching dialog class, stores
 * the dialog in one shared field and shows it. jsmethod_close dismisses whatever that field holds.
 * Config parsing, layout and event callbacks all live in the dialog and config classes, so this
 * class only creates, shows and closes.
 */
package com.dorrobex.uialert;

import android.app.Dialog;

import com.dorrobex.uialert.hint.HintConfig;
import com.dorrobex.uialert.hint.HintDialog;
import com.dorrobex.uialert.invite.Config;
import com.dorrobex.uialert.invite.InviteDialog;
import com.dorrobex.uialert.payDialog.PayDialog;
import com.dorrobex.uialert.payDialog.PayDialogConfig;
import com.dorrobex.uialert.payOptions.PayOptionsDialog;
import com.dorrobex.uialert.payOptions.PayOptionsDialogConfig;
import com.dorrobex.uialert.paySuccess.PaySuccessConfig;
import com.dorrobex.uialert.paySuccess.PaySuccessDialog;
import com.dorrobex.uialert.popImage.PopImageConfig;
import com.dorrobex.uialert.popImage.PopImageDialog;
import com.dorrobex.uialert.price.PriceConfig;
import com.dorrobex.uialert.price.PriceDialog;
import com.dorrobex.uialert.selectedList.SelectedConfig;
import com.dorrobex.uialert.selectedList.SelectedListDialog;
import com.dorrobex.uialert.showTips.ShowTipsConfig;
import com.dorrobex.uialert.showTips.ShowTipsDialog;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class UIAlertModule extends UZModule {
	/**
	 * Holds only the most recently shown dialog. Each show method overwrites it, so close acts on
	 * that latest one, and no record of earlier dialogs is kept.
	 */
	private Dialog dialog = null;
	public UIAlertModule(UZWebView webView) {
		super(webView);
	}
	/**
	 * 冒泡提示
	 */
	public void jsmethod_popImage(UZModuleContext uzContext){
		dialog = new PopImageDialog(context(), new PopImageConfig(uzContext));
		dialog.show();
	}
	/**
	 * 邀请弹框
	 */
	public void jsmethod_invite(UZModuleContext uzContext){
		// The invite Config only reads values from the context and keeps no reference to it, so
		// the dialog is handed the context as a separate argument.
		dialog = new InviteDialog(context(),new Config(uzContext),uzContext);
		dialog.show();
	}
	/**
	 * 下拉列表
	 */
	public void jsmethod_selectedList(UZModuleContext uzContext){
		dialog = new SelectedListDialog(context(), new SelectedConfig(uzContext));
		dialog.show();
	}

	public void jsmethod_showTips(UZModuleContext uzContext){
		dialog = new ShowTipsDialog(context(), new ShowTipsConfig(uzContext));
		dialog.show();
	}
	/**
	 * 支付样式1
	 */
	public void jsmethod_price(UZModuleContext uzContext){
		dialog = new PriceDialog(context(), new PriceConfig(uzContext));
		dialog.show();
	}
	
	/**
	 * 提示样式
	 */
	public void jsmethod_hint(UZModuleContext uzContext){
		dialog = new HintDialog(context(), new HintConfig(uzContext));
		dialog.show();
	}
	
	/**
	 * 支付样式2
	 */
	public void jsmethod_payDialog(UZModuleContext uzContext){
		dialog = new PayDialog(context(), new PayDialogConfig(uzContext));
		dialog.show();
	}
	
	/**
	 * 支付样式3
	 */
	public void jsmethod_paySuccess(UZModuleContext uzContext){
		dialog = new PaySuccessDialog(context(), new PaySuccessConfig(uzContext));
		dialog.show();
	}
	/**
	 * 支付框样式4
	 */
	public void jsmethod_payOptions(UZModuleContext uzContext){
		dialog = new PayOptionsDialog(context(), new PayOptionsDialogConfig(uzContext));
		dialog.show();
	}

	public void jsmethod_close(UZModuleContext uzContext){
		// The null check makes close do nothing when no dialog was shown or close already ran.
		// Clearing the field afterwards keeps a second close from dismissing the same dialog
		// again.
		if(dialog != null){
			dialog.dismiss();
			dialog = null;
		}
	}
}
