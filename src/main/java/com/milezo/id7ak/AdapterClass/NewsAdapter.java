/*
 * Shows the remote image feed in a RecyclerView in which items with id -1 are ad slots and all
 * others are images. getItemViewType returns the item's id, so every ad slot shares view type -1
 * and gets a banner layout, while each image id is its own view type using the image row. Images
 * load from their URL through Picasso. Tapping an image opens ImagFullActivity with download
 * enabled, and the row's button saves the image through saveImage.
 */
package com.milezo.id7ak.AdapterClass;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.milezo.id7ak.ActivityClass.ImagFullActivity;
import com.milezo.id7ak.R;
import com.milezo.id7ak.objetClass.imgNews;
import com.milezo.id7ak.objetClass.saveImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    ArrayList<imgNews> _listImg;
    AQuery aq;
    Context context;
    /**
     * Only the banner of the most recently created ad row is kept, because each new ad row
     * overwrites it.
     */
    AdView mAdView;
    public NewsAdapter(Context _ctx, ArrayList<imgNews> listNews){
        _listImg=listNews;
        aq=new AQuery(_ctx);
        context=_ctx;

    }
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;

        switch (viewType){
            // Ad rows: the Mobile Ads library is initialized every time an ad row is created, and
            // the row's banner then requests its own ad.
            case -1:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_ads,null);
                //adMob
                MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
                mAdView = (AdView) view.findViewById(R.id.adView);
                mAdView.loadAd(new AdRequest.Builder().build());

                break;

            // Every id other than -1 lands here, and because each id is its own view type, an
            // image holder is only ever reused for the same id.
            default:
                view= LayoutInflater.from(parent.getContext()).inflate(R.layout.ticket_img_principale,null);
                break;
        }


        // The inflate used a null parent, so the width and height have to be set here.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));


        return new NewsAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With the ids NewsFragment builds for three URLs, the types run -1, 3, -1, 2, -1, 1.
        return _listImg.get(position).get_id();

    }

    @Override
    public void onBindViewHolder( final NewsAdapter.ViewHolder holder, final int position) {
        String urlpicture=_listImg.get(position).get_url();
        // Ad rows need no binding, because their banner was loaded when the holder was created.
        if(_listImg.get(position).get_id()!=-1){

            try{
                // A null or empty URL leaves the ImageView unchanged.
                if( urlpicture!=null && !urlpicture.isEmpty()){
                    Picasso.with(context.getApplicationContext())
                            .load(urlpicture)
                            .into(holder.img);

                }
            }catch (Exception e){
                Log.e("Error pictures : ", " Picasso Picasso Picasso Picasso Picasso Picasso Picasso Picasso Picasso Picasso ");
            }

            // position is captured as final, and the listeners read the list when the click
            // happens.
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These fields must be set before startActivity. showDownload true lets the
                    // full-screen view offer a download.
                    ImagFullActivity.urlImg=_listImg.get(position).get_url();
                    ImagFullActivity.imgDraw =holder.img.getDrawable();
                    ImagFullActivity.showDownload=true;
                    context.startActivity(new Intent(context,ImagFullActivity.class));

                }
            });
            holder.btnTelecharger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The saved file name uses the adapter position, so the item at position 3 is
                    // saved as "img3".
                    new saveImage(_listImg.get(position).get_url(),"img"+position, context).save();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Ad slots count as items, so n URLs give 2n rows.
        return _listImg.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView img;
        public Button btnTelecharger;

        public ViewHolder(View itemView) {
            super(itemView);
            img=(ImageView)itemView.findViewById(R.id.imgPricipale);

            btnTelecharger=(Button)itemView.findViewById(R.id.btnTelecharger);
        }

    }

}
