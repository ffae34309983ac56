/*
 * Displays one image full screen with pinch-zoom. The caller fills in static fields before
 * starting the activity: the drawable, its URL, and whether a download is offered. When a download
 * is offered, tapping the photo shows or hides the download button, and the button saves the image
 * at urlImg through saveImage. An interstitial ad is requested in onCreate and shown in onStop,
 * but only if it has finished loading by then.
 */
package com.milezo.id7ak.ActivityClass;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.milezo.id7ak.R;
import com.milezo.id7ak.objetClass.saveImage;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagFullActivity extends AppCompatActivity {

    /**
     * These static fields are the activity's only input and keep their last values between
     * launches, so every caller sets all the ones it relies on before startActivity.
     */
    public static  Drawable imgDraw;
    public  static boolean showDownload=false;
            public static String urlImg;
    AQuery aq;
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imag_full);
        ImageView img=(ImageView)findViewById(R.id.fullImg);
        final Button btn=(Button) findViewById(R.id.btnTelechargerFul);
        img.setImageDrawable(imgDraw);
        // PhotoViewAttacher adds zoom and pan to the ImageView, and update() is called after the
        // drawable is set so the attacher works from the new image.
        PhotoViewAttacher photo=new PhotoViewAttacher(img);
        photo.update();
        // showDownload is false when the image comes from the saved-images list, so that screen shows
        // no download button.
        if(showDownload==false){
            btn.setVisibility(View.GONE);
        }else{
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The file name is "img" plus the image's number, the character before ".jpg".
                    new saveImage(urlImg,"img"+urlImg.charAt(urlImg.length()-5),ImagFullActivity.this).save();
                }
            });
            // This listener is attached only when a download is offered, and each tap flips the
            // button between GONE and VISIBLE.
            photo.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if(btn.getVisibility()==View.GONE){
                        btn.setVisibility(View.VISIBLE);
                    }else{
                        btn.setVisibility(View.GONE);
                    }
                }

                public void onOutsidePhotoTap() {

                }
            });
        }

        //adMob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // The ad loads asynchronously, so onCreate returns before it is ready.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


    }

    @Override
    protected void onStop() {
        super.onStop();
        // If the load has not finished or has failed, leaving the screen shows no ad.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
