/*
 * Shows a dialog built from an inflated layout as soon as the activity is created, and leaves
 * through its OK button, which dismisses the dialog, starts MainActivity and finishes this
 * activity.
 */
package com.obrerio.cjrxfcapk.nearme.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogActivity extends Activity{

    private AlertDialog dialog;
    private Button button_ok;
    private TextView text1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder  builder = new AlertDialog.Builder(this);
        //将写好的布局文件转换成view对象
        View view = View.inflate(this, R.layout.dialog, null);
        button_ok = view.findViewById(R.id.button_ok);
        text1 = view.findViewById(R.id.textVie1);

        //将布局文件设置给对话框
        builder.setView(view);
        dialog = builder.create();

        //设置dialog不可取消
        dialog.setCancelable(false);
        dialog.show();
        // Because setCancelable(false) blocks back presses and outside taps, this listener is the
        // only way out of the dialog; finish() keeps the user from returning here with back from
        // MainActivity.
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(DialogActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
