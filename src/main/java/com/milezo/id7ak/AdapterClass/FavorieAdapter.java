/*
 * Binds image files stored on the device into a RecyclerView, using the same row layout as the
 * news list. On each bind, a row decodes its file path into a bitmap and hides the download
 * button. Tapping an image passes its current drawable to ImagFullActivity through static fields
 * and opens that activity. The list is kept by reference, so the count follows whatever the caller
 * puts in it.
 */
package com.milezo.id7ak.AdapterClass;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.milezo.id7ak.ActivityClass.ImagFullActivity;
import com.milezo.id7ak.R;
import com.milezo.id7ak.objetClass.imgNews;

import java.io.File;
import java.util.ArrayList;

public class FavorieAdapter extends RecyclerView.Adapter<FavorieAdapter.ViewHolder> {

    ArrayList<imgNews> _listImg;
    AQuery aq;
    Context _context;

    public  FavorieAdapter(Context context, ArrayList<imgNews> list){
        _context=context;
        _listImg=list;
        aq=new AQuery(_context);


    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_img_principale,null);
        // The view was inflated with a null parent, so the layout's root params are not applied
        // and full width is set here explicitly.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        return new FavorieAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // get_url holds an absolute file path here, built by FavorieFragment.charge, not a web
        // address.
        File f=new File(_listImg.get(position).get_url());
        // decodeFile returns null for a file it cannot decode, and the row's image is then left
        // blank.
        Bitmap myBitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        holder.img.setImageBitmap(myBitmap);

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen activity takes its image through static fields. showDownload false
                // hides its download button because this file is already stored locally.
                ImagFullActivity.imgDraw =holder.img.getDrawable();
                ImagFullActivity.showDownload=false;
                _context.startActivity(new Intent(_context,ImagFullActivity.class));
            }
        });

        // The row layout is shared with NewsAdapter, so its download button has to be hidden for
        // every row here.
        holder.btntelecharger.setVisibility(View.GONE);



    }

    @Override
    public int getItemCount() {
        // The count comes from the same list object passed to the constructor, not from a copy.
        return _listImg.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img;
        public Button btntelecharger;

        public ViewHolder(View itemView) {
            super(itemView);
            img=(ImageView)itemView.findViewById(R.id.imgPricipale);
            btntelecharger=(Button)itemView.findViewById(R.id.btnTelecharger);
        }
    }

}
