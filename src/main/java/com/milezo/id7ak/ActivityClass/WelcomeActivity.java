/*
 * Shows the welcome layout, then a background thread waits half a second, opens AcceuilActivity
 * and finishes this screen.
 */
package com.milezo.id7ak.ActivityClass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.androidquery.AQuery;
import com.milezo.id7ak.R;

public class WelcomeActivity extends AppCompatActivity {

    AQuery aq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        new thredInternet().start();
    }

class thredInternet extends Thread{
    boolean go =false;
    public void run(){
        // go becomes true after one full pass, and if sleep or startActivity throws, go stays
        // false and the loop retries after another 500 ms.
        while(go==false){
            try {
                sleep(500);
                startActivity(new Intent(WelcomeActivity.this, AcceuilActivity.class));
                finish();
                go =true;
            }catch (Exception e){

            }

        }

    }
}
    }
