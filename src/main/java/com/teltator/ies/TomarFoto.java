package com.teltator.ies;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Launches the camera to save a photo in the EDEBOG folder on external storage, then shows the
 * captured image.
 */
public class TomarFoto extends AppCompatActivity {

    private Button btn_hacerfoto;
    Date fecha;
    private static final String APP_DIRECTORY = "EDEBOG";
    File imagesFolder;
    String nombreFoto;
    private ImageView img;
    /**
     * Passed to requestPermissions. It must not clash with other request codes in this activity.
     */
    private static final int PERMS_REQUEST_CODE =123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tomar_foto);

        btn_hacerfoto=(Button)this.findViewById(R.id.btn_camara);
        img=(ImageView)this.findViewById(R.id.imgMostrar);
        // The camera may outlive this activity; the photo's name comes back with the saved state.
        if (savedInstanceState != null) {
            nombreFoto = savedInstanceState.getString("nombreFoto");
        }

        btn_hacerfoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera starts only once write permission is granted. Otherwise permission is
                // requested, and the user has to tap again afterwards.
                if (hasPermissions()) {

                    fecha=new Date();
                    // Storage rejects spaces and colons in a file name, so the name holds neither.
                    SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-ddHHmmss");
                    nombreFoto=df.format(fecha);
                    imagesFolder = makeFolder();
                    // onActivityResult rebuilds this path from nombreFoto, so both places must
                    // build the file name the same way.
                    File image = new File(imagesFolder,nombreFoto+"_foto.jpg");
                    Uri uriSavedImage = Uri.fromFile(image);
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriSavedImage);
                    // Request code 1 is the value onActivityResult checks for.
                    TomarFoto.this.startActivityForResult(cameraIntent, 1);
                }
                else
                {
                    requestPerms();
                }
            }
        });

        // para mostrar el actionbar con el botón ir atrás
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    /**
     * Returns true only when every permission in the list is granted. The first missing permission
     * ends the check.
     */
    private boolean hasPermissions(){
        int res = 0;
        //string q guárdará todos los permisos que necesitamos
        String[] permissions = new String[]{WRITE_EXTERNAL_STORAGE};

        for(String perms : permissions){
            //checkCallingOrSelfPermission: recibe el nombre del permiso y devuelve si está concedido
            res = checkCallingOrSelfPermission(perms);
            if(!(res== PackageManager.PERMISSION_GRANTED)){
                //si un permiso no está concedido, la comprobación falla
                return false;
            }
        }
        //si el permiso está garantizado
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("nombreFoto", nombreFoto);
    }

    /**
     * Reads back the file the camera wrote, using the path built from nombreFoto when the camera
     * was launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        //si la foto fue capturada, la cargamos en el imageview
        if(requestCode==1 && resultCode==RESULT_OK){
            //tomar la imagen de la ubicación y almacenarla en la variable bMap
            Bitmap bMap= BitmapFactory.decodeFile(Environment.getExternalStorageDirectory()+"/" +
                    APP_DIRECTORY +"/"+nombreFoto+"_foto.jpg");
            img.setImageBitmap(bMap);

        }
    }
    private void requestPerms(){
        String[] permissions = new String[]{WRITE_EXTERNAL_STORAGE};
        // Runtime permission requests exist only from API 23 (M). On older versions, permissions
        // are granted at install, so nothing is requested here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            //pidiendo los permisos. primero la cadena de permisos y segundo el código ingresado
            // PERMS_REQUEST_CODE: código único para extraer en la lógica si algo falló o algo salió mal.
            requestPermissions(permissions, PERMS_REQUEST_CODE);
        }
    }

    /**
     * Returns the EDEBOG folder under external storage and creates it if absent. mkdir creates
     * only the last level. The folder is returned even when creation fails, and a toast reports
     * either outcome.
     */
    private File makeFolder(){
        //1-get de path actual, 2- name of folder
        // Environment.getExternalStorageDirectory().getAbsolutePath(): la ruta del almacenamiento externo
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),APP_DIRECTORY);
        if(!file.exists()) {
            //hacer directorio
            Boolean ff=file.mkdir();

            if (ff==true) {

                Toast.makeText(this, "Carpeta EDEBOG creada correctamente", Toast.LENGTH_SHORT).show();

            } else {

                Toast.makeText(this, "No se pudo crear la carpeta EDEBOG", Toast.LENGTH_SHORT).show();

            }
        }
        return file;
    }

}
