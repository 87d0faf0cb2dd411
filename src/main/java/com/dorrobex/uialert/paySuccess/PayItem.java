/*
 * Holds one pay item's normal and selected image paths, both null until set.
 */
package com.dorrobex.uialert.paySuccess;

public class PayItem {
	public String img=null;
	public String imgSelected=null;
}
