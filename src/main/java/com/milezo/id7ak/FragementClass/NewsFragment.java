/*
 * Requests a JSON index through AQuery when its view is created and fills the news list when the
 * answer arrives. AQuery reports the result by calling the method named jsonCallNews on this
 * fragment, so that method must stay public with its (String, JSONObject, AjaxStatus) signature.
 * Only the length of the "url" array is used, and each image URL is built from a number. listImg
 * and adapter are static and are replaced on every onCreateView.
 */
package com.milezo.id7ak.FragementClass;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.milezo.id7ak.ActivityClass.AcceuilActivity;
import com.milezo.id7ak.AdapterClass.NewsAdapter;
import com.milezo.id7ak.R;
import com.milezo.id7ak.objetClass.imgNews;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment {



    RecyclerView recyclerView;
     LinearLayoutManager manager;
    AcceuilActivity _activity;

    /**
     * The adapter holds this same list object, so items added later show up after
     * notifyDataSetChanged.
     */
    public static  ArrayList<imgNews> listImg;
    public static NewsAdapter adapter;
    AQuery aq;
    int count=0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_news, container, false);
        listImg=new ArrayList<>();
        aq=new AQuery(getContext());
        recyclerView=(RecyclerView)view.findViewById(R.id.RecyListNews);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter=new NewsAdapter(getContext(),listImg);
        recyclerView.setAdapter(adapter);

        aq.ajax("https://app-host.example/idhak/ImageJson.json", JSONObject.class,this,"jsonCallNews");



        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the adapter is cleared, and listImg keeps its items until the next onCreateView
        // replaces it.
        adapter=null;
    }

    void chargeJson(){



    }


    public void jsonCallNews( String url, JSONObject json, AjaxStatus status) {
        // json is null when the request failed; the view is gone when the answer comes after onDestroyView
        if (json == null || getView() == null) {
            return;
        }
        try {

            //array for url
            JSONArray arURL = json.getJSONArray("url");

            // The loop counts down from the array length, and the entries' contents are ignored,
            // so 3 entries give ad, image 3, ad, image 2, ad, image 1.
            for (int i=arURL.length();i>=1;i--){
                listImg.add(new imgNews(-1));
                listImg.add(new imgNews(i,"https://app-host.example/idhak/images/idhak_img"+i+ ".jpg"));
                count++;
                // The adapter is refreshed after each ad and image pair, then once more after the
                // loop.
                adapter.notifyDataSetChanged();
            }
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // A missing or non-array "url" key throws before anything is added, so the list stays
            // empty.
            e.printStackTrace();
        }
    }
}
