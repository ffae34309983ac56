/*
 * Lists the image files in the idhak_img folder on external storage in a RecyclerView. charge()
 * reads the folder afresh and installs a new FavorieAdapter on each call. The view, context and
 * adapter sit in static fields: onCreateView fills them and calls charge(), and onDestroyView
 * clears them.
 */
package com.milezo.id7ak.FragementClass;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milezo.id7ak.AdapterClass.FavorieAdapter;
import com.milezo.id7ak.R;
import com.milezo.id7ak.objetClass.imgNews;

import java.io.File;
import java.util.ArrayList;

public class FavorieFragment extends Fragment {

    /**
     * These are static so charge() can be called without an instance. It only works after
     * onCreateView has set recyclerView and ctx, and does nothing once onDestroyView has released them.
     */
    public static RecyclerView recyclerView;
    public static ArrayList<imgNews> listimg=new ArrayList<>();
    public static FavorieAdapter myadapter;
    public static Context ctx;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       final View v = inflater.inflate(R.layout.fragment_favorie, container, false);
        recyclerView=(RecyclerView)v.findViewById(R.id.recyFav);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        ctx=getContext();
        charge();

        return v;
    }
    public static  void charge(){
        if(recyclerView==null) return;

        // A new list on each call keeps entries from earlier loads from piling up, and the adapter
        // is detached before the folder is read.
        listimg=new ArrayList<>();
        recyclerView.setAdapter(null);
        File path=new File(Environment.getExternalStorageDirectory() + "/idhak_img");
        if(path.exists()){
            String fileNames [] =path.list();
            // list() returns null when the folder cannot be read
            if(fileNames!=null){
                // The files are walked in reverse of File.list order, with the array index as the
                // id, so files [a, b, c] give rows c(2), b(1), a(0).
                for(int i=fileNames.length-1;i>=0;i--){
                    listimg.add(new imgNews(i,Environment.getExternalStorageDirectory() + "/idhak_img/" + fileNames[i]));

                }
            }
        }

        // The adapter takes ctx captured in onCreateView and later starts ImagFullActivity with
        // it.
        myadapter=new FavorieAdapter(ctx,listimg);
        recyclerView.setAdapter(myadapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these fields cleared, charge() returns at once until the view is created again.
        recyclerView=null;
        myadapter=null;
        ctx=null;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
