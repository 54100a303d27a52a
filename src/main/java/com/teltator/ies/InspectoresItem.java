package com.teltator.ies;

/**
 * Un inspector de la lista de ComentariosActivity: icono, nombre (mText1) y descripción.
 */
public class InspectoresItem {

    private int mImageResource;
    private String mText1;
    private String mText2;

    public InspectoresItem(int imageResource, String text1, String text2) {
        mImageResource = imageResource;
        mText1 = text1;
        mText2 = text2;
    }

    public void changeText1(String text) {
        mText1 = text;
    }

    public int getmImageResource() {
        return mImageResource;
    }

    public String getmText1() {
        return mText1;
    }
}
