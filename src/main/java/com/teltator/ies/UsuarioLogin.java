/*
 * Plain data holder for a user's two first names, two surnames, document number, email and mobile
 * number. Gson maps each field to the JSON key named in its @SerializedName annotation. Renaming a
 * Java field therefore leaves the JSON format unchanged, while changing an annotation value
 * changes which key is read or written.
 */
package com.teltator.ies;

import com.google.gson.annotations.SerializedName;

public class UsuarioLogin
{
    @SerializedName("nombre1")
    private String mFirstName;

    @SerializedName("nombre2")
    private String mSecondName;

    @SerializedName("apellido1")
    private String mLastName1;

    @SerializedName("apellido2")
    private String mLastName2;

    /**
     * Stored as an int, so the JSON value must be a number that fits in 32 bits; a document number
     * written with leading zeros comes back without them.
     */
    @SerializedName("numDocumento")
    private int mDocumento;

    @SerializedName("correo")
    private String mCorreo;

    @SerializedName("celular")
    private String mMovil;

    /**
     * All fields are set as given.
     */
    public UsuarioLogin(String mFirstName, String mSecondName, String mLastName1, String mLastName2,
                        int mDocumento, String mCorreo, String mMovil) {
        this.mFirstName = mFirstName;
        this.mSecondName = mSecondName;
        this.mLastName1 = mLastName1;
        this.mLastName2 = mLastName2;
        this.mDocumento = mDocumento;
        this.mCorreo = mCorreo;
        this.mMovil = mMovil;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getmSecondName() {
        return mSecondName;
    }

    public void setmSecondName(String mSecondName) {
        this.mSecondName = mSecondName;
    }

    public String getmLastName1() {
        return mLastName1;
    }

    public void setmLastName1(String mLastName1) {
        this.mLastName1 = mLastName1;
    }

    public String getmLastName2() {
        return mLastName2;
    }

    public void setmLastName2(String mLastName2) {
        this.mLastName2 = mLastName2;
    }

    public int getmDocumento() {
        return mDocumento;
    }

    public void setmDocumento(int mDocumento) {
        this.mDocumento = mDocumento;
    }

    public String getmCorreo() {
        return mCorreo;
    }

    public void setmCorreo(String mCorreo) {
        this.mCorreo = mCorreo;
    }

    public String getmMovil() {
        return mMovil;
    }

    public void setmMovil(String mMovil) {
        this.mMovil = mMovil;
    }
}
