/*
 * Shows a rounded panel with a title and a single-choice list over a mask. It reports "show",
 * "itemClick" with the tapped index, and "mask" through the module context. initView styles the
 * panel and title, binds a ListAdapter over the config's texts, and sets the shared static
 * selection so the adapter marks the chosen row. Tapping a row moves that selection and redraws
 * the list before reporting it.
 */
package com.dorrobex.uialert.selectedList;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectedListDialog extends DialogBase {
    private SelectedConfig mConfig;
    // read by ListAdapter to decide which row shows the icon
    public static int curSelectedIndex;
    public SelectedListDialog(Context context, SelectedConfig config) {
        super(context);
        mConfig = config;
    }

    @Override
    public int getViewId() {
        return R.layout.selected_list_dialog;
    }
    @Override
    public void initView(View dialogView) {
        View dialogLayout = dialogView.findViewById(R.id.dialogLayout);
        dialogLayout.getLayoutParams().width = mConfig.w;
        dialogLayout.getLayoutParams().height = mConfig.h;
        // A GradientDrawable gives the panel its colour together with corners rounded by 8 dip.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor( UZUtility.parseCssColor( mConfig.bg ) );
        gradientDrawable.setCornerRadius( UZUtility.dipToPix(8) );
        dialogLayout.setBackgroundDrawable( gradientDrawable );

        TextView listTitle = (TextView) dialogView.findViewById(R.id.listTitle);
        listTitle.setTextSize( mConfig.titleSize );
        listTitle.setTextColor( UZUtility.parseCssColor(mConfig.titleColor) );
        listTitle.setText( mConfig.title );
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listTitle.getLayoutParams();
        params.topMargin = mConfig.titleMarginTop;
        params.bottomMargin = mConfig.titleMarginBottom;

        ListView listView = (ListView) dialogView.findViewById(R.id.list);
        // The ListView's own divider is removed because each row draws its own.
        listView.setDivider( null );
        final ListAdapter adapter = new ListAdapter(getContext(), mConfig.listData,mConfig);
        listView.setAdapter( adapter );
        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // The index is stored before notifying so the redrawn rows compare against the new
                // selection; tapping row 2 moves the icon there and sends
                // {"eventType":"itemClick","index":2}.
                curSelectedIndex = index;
                adapter.notifyDataSetChanged();
                callback(mConfig.uzContext,"itemClick",index);
            }
        });
        dialogView.setBackgroundColor( UZUtility.parseCssColor(mConfig.mask));
        // Set after the adapter is attached, then the adapter is notified so the rows are drawn
        // with the initial selection.
        curSelectedIndex = mConfig.selectedIndex;
        adapter.notifyDataSetChanged();
        // A clickable panel consumes taps inside it, so only taps on the surrounding mask reach
        // the "mask" listener below.
        dialogLayout.setClickable(true);
        callback(mConfig.uzContext,"show",-1);
        dialogView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(mConfig.uzContext,"mask",-1);
            }
        });
        dialogView.setBackgroundColor( UZUtility.parseCssColor(mConfig.mask));
    }
    public void callback(UZModuleContext uzContext,String eventType,int index ){
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType",eventType);
            // a negative index means the event has no item
            if( index >= 0 ){
                ret.put("index", index );
            }
            uzContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends "click" with no index; the index argument is not added to the result.
     */
    public void callback(UZModuleContext moduleContext, final int index){
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType","click");
            moduleContext.success(ret,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
