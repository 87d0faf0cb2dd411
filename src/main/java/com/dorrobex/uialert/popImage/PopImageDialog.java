/*
 * Shows a single image over a coloured mask and reports user events back through the module
 * context held in the config. initView sizes the image view, then loads the picture either as an
 * animated PNG (from packaged assets or from a file) or as plain bytes through Glide, and finally
 * wires the click handlers. Every event, starting with "show", is sent as {"eventType": ...}
 * through the same context, so one call receives several results.
 */
package com.dorrobex.uialert.popImage;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.dorrobex.uialert.R;
import com.dorrobex.uialert.base.DialogBase;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.github.penfeizhou.animation.loader.AssetStreamLoader;
import com.github.penfeizhou.animation.loader.FileLoader;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzkit.UZUtility;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PopImageDialog extends DialogBase {
    private PopImageConfig mConfig;
    public PopImageDialog(Context context, PopImageConfig config) {
        super(context);
        mConfig = config;
    }
    @Override
    public int getViewId() {
        return R.layout.popimage_dialog_layout;
    }
    @Override
    public void initView(View dialogView) {
        ImageView imageView = (ImageView)dialogView.findViewById(R.id.popImage);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        layoutParams.width = mConfig.imageW;
        layoutParams.height = mConfig.imageH;

         if( mConfig.showAPNG ){
             if (mConfig.rawPath.startsWith("widget")) {
                 // widget:// resources are packaged under the "widget/" assets folder
                 String path = mConfig.rawPath.replace("widget://", "widget/");
                 AssetStreamLoader streamLoader = new AssetStreamLoader(getContext(), path);
                 imageView.setImageDrawable(new APNGDrawable(streamLoader));
             } else {
                 FileLoader loader = new FileLoader(mConfig.imagePath);
                 imageView.setImageDrawable(new APNGDrawable(loader));
             }
        }else{
            try {
                // Non-animated images are read fully into memory and handed to Glide as a byte
                // array; on any failure the trace is printed and the dialog still shows, just
                // without an image.
                InputStream is = UZUtility.guessInputStream( mConfig.imagePath );
                byte[] bytes = new byte[ is.available() ];
                is.read(bytes);
                is.close();
                Glide.with( dialogView.getContext() )
                        .load( bytes )
                        .into( imageView );
            }catch (IOException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The image consumes its own taps, so they report "image" and do not reach the
        // background's "mask" listener.
        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(mConfig.uzContext,"image");
            }
        });
        dialogView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(mConfig.uzContext,"mask");
            }
        });
        // "show" is reported while the view is still being built, before the mask colour is
        // applied.
        callback(mConfig.uzContext,"show");
        dialogView.setBackgroundColor( UZUtility.parseCssColor( mConfig.mask));
    }
    /**
     * Sends one result per event, carrying only the event type.
     */
    public void callback(UZModuleContext uzContext,String eventType){
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType",eventType);
            uzContext.success(ret,false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
