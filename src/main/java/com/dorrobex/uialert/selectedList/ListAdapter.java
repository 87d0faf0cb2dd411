/*
 * Supplies the rows of the selection list. Each row shows one text from the list data, styled from
 * SelectedConfig, with its own divider and an icon that appears only on the row whose position
 * equals SelectedListDialog.curSelectedIndex. The ListView recycles rows, so getView restyles
 * every part of a row on each call.
 */
package com.dorrobex.uialert.selectedList;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> datas;
    private SelectedConfig mConfig;
    public ListAdapter(Context context, ArrayList<String> datas, SelectedConfig config){
        this.mContext = context;
        this.datas = datas;
        this.mConfig = config;
    }
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids run from 0 to count minus one.
        return i;
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; everything below is set again because it still holds the
        // previous row's text, size and icon.
        if( view == null ){
            view = View.inflate(mContext, R.layout.selected_list_item_layout,null);
        }
        view.setBackgroundColor( UZUtility.parseCssColor(mConfig.itemBg) );
        // Fresh list-level params each time fix the row height at itemH pixels across the full
        // width.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mConfig.itemH);
        view.setLayoutParams( layoutParams );
        TextView textView = view.findViewById(R.id.itemText);
        textView.setText( datas.get(index) );
        textView.setTextColor( UZUtility.parseCssColor(mConfig.itemTextColor) );
        textView.setTextSize( mConfig.itemTextSize );
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)textView.getLayoutParams();
        params.leftMargin = mConfig.itemTextMarginL;
        ImageView icon = view.findViewById(R.id.icon);
        params = (RelativeLayout.LayoutParams)icon.getLayoutParams();
        params.width = mConfig.itemIconSize;
        params.height = mConfig.itemIconSize;
        params.rightMargin = mConfig.itemIconMarginR;
        // only the selected row shows the icon
        if( SelectedListDialog.curSelectedIndex == index ){
            // The icon path is resolved and the bitmap loaded again each time the selected row is
            // drawn.
            String realPath = mConfig.uzContext.makeRealPath( mConfig.itemIconPath );
            icon.setBackgroundDrawable( new BitmapDrawable( UZUtility.getLocalImage(realPath) ) );
        }else{
            // Clearing the icon matters: without it, a recycled row that was once selected would
            // keep showing the icon.
            icon.setBackgroundDrawable( null );
        }
        View divider = view.findViewById(R.id.divider);
        // Each row draws its own divider, with a height in raw pixels.
        divider.getLayoutParams().height = mConfig.dividerSize;
        divider.setBackgroundColor( UZUtility.parseCssColor( mConfig.dividerColor ) );
        return view;
    }
}
