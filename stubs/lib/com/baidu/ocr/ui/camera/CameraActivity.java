// Stand-in for Baidu OCR's CameraActivity (com.baidu.ocr.ui.camera): no camera here. The user types what the card shows;
// a picture of it is saved to the output path, and the typed words beside it in "<path>.words" for the OCR stand-in.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";

    private final Properties words = new Properties();
    private LinearLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText first = null, second = null;
        if (CONTENT_TYPE_ID_CARD_FRONT.equals(type)) {
            words.setProperty("side", "front");
            first = field("姓名");
            second = field("身份证号");
        } else if (CONTENT_TYPE_ID_CARD_BACK.equals(type)) {
            words.setProperty("side", "back");
        } else {
            words.setProperty("side", "bankCard");
            first = field("银行卡号");
            second = field("开户银行");
        }
        String[] keys = "front".equals(words.getProperty("side")) ? new String[]{"name", "idNumber"} : new String[]{"bankCardNumber", "bankName"};
        EditText[] fields = {first, second};
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(v -> {
            for (int i = 0; i < 2; i++) {
                if (fields[i] != null) words.setProperty(keys[i], fields[i].getText().toString().trim());
            }
            try {
                save(getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH));
                setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, type));
                finish();
            } catch (IOException e) {
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(take);
        setContentView(root);
    }

    private EditText field(String hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        root.addView(editText);
        return editText;
    }

    /** A card-sized picture with the typed words on it, and the words file beside it. */
    private void save(String path) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(220, 230, 240));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(40);
        int y = 100;
        for (String key : words.stringPropertyNames()) {
            canvas.drawText(words.getProperty(key), 60, y, paint);
            y += 70;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(path + ".words"), StandardCharsets.UTF_8)) {
            words.store(out, null);
        }
    }
}
