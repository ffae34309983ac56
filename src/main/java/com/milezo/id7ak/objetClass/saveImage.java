/*
 * Keeps the URL, file name and context given at construction. save() makes sure the idhak_img
 * folder exists, lets AQuery download into it, and reloads the saved page through
 * FavorieFragment.charge once a file arrives.
 */
package com.milezo.id7ak.objetClass;

import android.content.Context;
import android.os.Environment;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.milezo.id7ak.FragementClass.FavorieFragment;

import java.io.File;

/**
 * Downloads an image into <external storage>/idhak_img/<name>, then refreshes the saved page.
 */
public class saveImage {

    String _url;
    String _name;
    Context _ctx;

    public saveImage(String url, String name, Context ctx){
        _url=url;
        _name=name;
        _ctx=ctx;
    }

    public void save(){
        File path=new File(Environment.getExternalStorageDirectory() + "/idhak_img");
        path.mkdirs();
        new AQuery(_ctx).download(_url, new File(path, _name), new AjaxCallback<File>() {
            @Override
            public void callback(String url, File file, AjaxStatus status) {
                // A null file means nothing was stored, so the saved page is left unchanged.
                if(file!=null){
                    FavorieFragment.charge();
                }
            }
        });
    }
}
