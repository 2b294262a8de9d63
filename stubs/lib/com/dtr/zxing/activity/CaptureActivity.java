// Stand-in for the zxing camera scanner's CaptureActivity: there is no camera, so the scanned code
// is typed into a text field and confirmed. Like a scanner it only reads the code: it hands back
// RESULT_OK with the code's text under "data", which the sample screen looks up (SaoMaQuery).
package com.dtr.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    private EditText codeEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        codeEt = new EditText(this);
        codeEt.setId(android.R.id.edit);
        codeEt.setHint("请输入条码");
        codeEt.setSingleLine(true);
        layout.addView(codeEt);
        Button confirmBtn = new Button(this);
        confirmBtn.setId(android.R.id.button1);
        confirmBtn.setText("确定");
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("data", codeEt.getText().toString());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        layout.addView(confirmBtn);
        setContentView(layout);
    }
}
