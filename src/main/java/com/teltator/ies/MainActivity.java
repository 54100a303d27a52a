/*
 * Handles sign-in. An existing session goes straight to SimulacroEvento; otherwise the form sends
 * the user and password to the Login service, each Base64-encoded and URL-escaped, as query
 * parameters of a GET. IniciarSesion makes the request on a background thread and parses the JSON
 * reply into UsuarioLogin with Gson. On the main thread it either saves the session with a
 * timestamp and moves on, or shows a toast chosen from the HTTP code. The button stays disabled
 * while a request is pending.
 */
package com.teltator.ies;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.teltator.ies.sessionsManager.SessionManager;

import org.apache.commons.codec.binary.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pantalla de inicio de sesión. Con una sesión activa pasa directo a SimulacroEvento; si no, pide
 * usuario y contraseña y los valida contra el servicio Login del servidor.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The server base comes from the edebog.servidor system property, with a default host
     * otherwise; the encoded user is appended right after this prefix.
     */
    private static final String API_REST_LOGIN = System.getProperty("edebog.servidor", "https://app1.example") + "/EDEBOG/Login?usuario=";

    EditText usuario, contrasena;
    Button ingresar;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new SessionManager(getApplicationContext());

        // This returns before setContentView, so no form views are bound on this path;
        // irSimulacroEvento also finishes this activity.
        if (session.isLoggedIn()) {
            irSimulacroEvento();
            return;
        }

        setContentView(R.layout.activity_main);
        usuario = (EditText) findViewById(R.id.usuario);
        contrasena = (EditText) findViewById(R.id.contrasena);
        ingresar = (Button) findViewById(R.id.btn_ingresar);
        ingresar.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String usuario_ = usuario.getText().toString().trim();
        // Only the user name is trimmed; spaces in the password are sent as typed.
        String contrasena_ = contrasena.getText().toString();

        if (TextUtils.isEmpty(usuario_) || TextUtils.isEmpty(contrasena_)) {
            Toast.makeText(this, "Ingrese usuario y contraseña", Toast.LENGTH_SHORT).show();
        } else {
            // Turned back on in onPostExecute, which keeps a second request from being sent while
            // one is running.
            ingresar.setEnabled(false);
            new IniciarSesion().execute(usuario_, contrasena_);
        }
    }

    public void irSimulacroEvento() {
        Intent intent = new Intent(getApplicationContext(), SimulacroEvento.class);
        startActivity(intent);
        finish();
    }

    /**
     * Pide el usuario al servicio Login. Devuelve el usuario leído, o null si el servidor lo
     * rechaza, no responde o responde algo que no es un usuario; codigo guarda la respuesta HTTP
     * (0 sin conexión).
     */
    public class IniciarSesion extends AsyncTask<String, Integer, UsuarioLogin> {

        /**
         * Set on the background thread and read in onPostExecute.
         */
        int codigo = 0;

        @Override
        protected UsuarioLogin doInBackground(String... strings) {
            // Each value is Base64-encoded first, e.g. user "ana" is sent as "YW5h".
            String cadena = API_REST_LOGIN + stringEncoder(strings[0]) + "&contrasena=" + stringEncoder(strings[1]);
            try {
                URL url = new URL(cadena);
                HttpURLConnection urlConnect = (HttpURLConnection) url.openConnection();
                urlConnect.setRequestProperty("content-type", "application/json; charset=UTF-8");
                // Both limits are 15 seconds; a timeout throws an IOException, which ends with
                // codigo 0.
                urlConnect.setReadTimeout(15000);
                urlConnect.setConnectTimeout(15000);

                codigo = urlConnect.getResponseCode();
                Log.i("Respuesta petición", String.valueOf(codigo));

                // Any other code returns null with that code kept, which onPostExecute reports as
                // wrong credentials.
                if (codigo == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnect.getInputStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                    StringBuilder result = new StringBuilder();
                    String line;
                    // Lines are joined without separators, which leaves the JSON valid.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }
                    // Gson returns null for an empty body and throws on malformed JSON, which the
                    // second catch handles; both cases reach onPostExecute with codigo 200.
                    return new Gson().fromJson(result.toString(), UsuarioLogin.class);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Resets the code in case the failure came after a response code was read, e.g.
                // while reading the body.
                codigo = 0;
            } catch (Exception e) {
                // Respuesta que no se puede leer como usuario
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(UsuarioLogin usuarioLogin) {
            super.onPostExecute(usuarioLogin);
            ingresar.setEnabled(true);

            if (usuarioLogin != null) {
                // Login time in the device's default time zone, stored with the user's details.
                String fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                session.createLoginSession(usuarioLogin.getmFirstName(), usuarioLogin.getmSecondName(),
                        usuarioLogin.getmLastName1(), usuarioLogin.getmLastName2(),
                        usuarioLogin.getmDocumento(), usuarioLogin.getmCorreo(),
                        usuarioLogin.getmMovil(), fecha);
                irSimulacroEvento();
            } else if (codigo == 0) {
                Toast.makeText(getApplicationContext(), "No se pudo establecer conexión con el servidor", Toast.LENGTH_SHORT).show();
            } else if (codigo == HttpURLConnection.HTTP_OK) {
                Toast.makeText(getApplicationContext(), "Respuesta no válida del servidor", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Usuario o contraseña incorrectos", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Codifica en Base64 el texto y lo escapa para la URL, como SimulacroEvento.stringEncoder.
     */
    public String stringEncoder(String cadena) {
        // Stays null if encoding fails, and that null is what the caller puts in the URL.
        String cadenaCodificada = null;
        try {
            byte[] bytesEncoded = Base64.encodeBase64(cadena.getBytes());
            // Base64 output can contain '+', '/' and '=', which have to be escaped to be carried
            // in a query string.
            cadenaCodificada = URLEncoder.encode(new String(bytesEncoded), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cadenaCodificada;
    }
}
