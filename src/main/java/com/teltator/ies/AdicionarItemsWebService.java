/*
 * Holds a table name plus fourteen string values named parametro1 to parametro14, all public and
 * all set together by one constructor. The class has no behaviour of its own. Whatever code
 * creates it reads the fields directly.
 */
package com.teltator.ies;

public class AdicionarItemsWebService {
    public String nombreTabla;
    public String parametro1;
    public String parametro2;
    public String parametro3;
    public String parametro4;
    public String parametro5;
    public String parametro6;
    public String parametro7;
    public String parametro8;
    public String parametro9;
    public String parametro10;
    public String parametro11;
    public String parametro12;
    public String parametro13;
    public String parametro14;

    // Constructor
    public AdicionarItemsWebService(String nombreTabla, String parametro1, String parametro2,
                                String parametro3, String parametro4, String parametro5, String parametro6,
                                String parametro7,String parametro8,String parametro9,String parametro10,
                                    String parametro11,String parametro12,String parametro13,String parametro14){
        // Each argument is copied into the field with the same name, in order. Nulls are stored as
        // given, and nothing is checked or converted.
        this.nombreTabla=nombreTabla;
        this.parametro1=parametro1;
        this.parametro2=parametro2;
        this.parametro3=parametro3;
        this.parametro4=parametro4;
        this.parametro5=parametro5;
        this.parametro6=parametro6;
        this.parametro7=parametro7;
        this.parametro8=parametro8;
        this.parametro9=parametro9;
        this.parametro10=parametro10;
        this.parametro11=parametro11;
        this.parametro12=parametro12;
        this.parametro13=parametro13;
        this.parametro14=parametro14;
    }
}
