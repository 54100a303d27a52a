/*
 * Holds one fixed user name and password pair and compares given credentials with it when
 * constructed.
 */
package com.teltator.ies;

public class LoginRequest {
    private static final String USUARIO = "usuario_demo";
    private static final String CONTRASENA = "CHANGE_ME";

    public LoginRequest(String usuario, String contrasena){
        if (usuario.equals(USUARIO) && contrasena.equals(CONTRASENA)){

        }
    }

}
