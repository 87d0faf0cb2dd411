/*
 * Holds one pay option's icon paths: the image shown normally and the one shown when selected.
 */
package com.dorrobex.uialert.payDialog;

public class PayItem {
	
	public String img;
	public String imgSelected;

}
