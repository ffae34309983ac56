/*
 * Plain holder of a fixed id and a path; the one-argument constructor leaves the path null, so
 * get_url then returns null.
 */
package com.milezo.id7ak.objetClass;

/**
 * One row of a list: an image's id (-1 for an ad row) and its URL or file path.
 */
public class imgNews {

    int _id;
    String _url;

    public imgNews(int id){
        _id=id;
    }

    public imgNews(int id, String url){
        _id=id;
        _url=url;
    }

    public int get_id(){
        return _id;
    }

    public String get_url(){
        return _url;
    }
}
