/*
 * Checks the face-liveness screen and the face-comparison request it depends on. photo writes a
 * solid-color 64×80 JPEG to the app's files directory. score sends two such files through
 * APIService.faceCompare and reads result.score from the JSON the listener gets back. The test
 * first lets the screen time out with no face, then scores matching and differing colors, then
 * hands the screen a completed pass directly.
 */
package com.obradex.alliance.card;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.google.gson.JsonParser;
import com.obradex.alliance.Phone;
import com.obradex.alliance.activity.LiveBodyActivity;
import com.obradex.alliance.exception.FaceException;
import com.obradex.alliance.listener.OnResultListener;
import com.obradex.alliance.model.ResponseResult;
import com.obradex.alliance.utils.http.APIService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face liveness: without a face the check times out; each frame is compared with the ID photo by the server. */
@RunWith(RobolectricTestRunner.class)
public class LiveBodyTest {

    @After
    public void settle() {
        Phone.settle();
    }

    private static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static double score(File idPhoto, File frame) {
        // A one-slot array lets the anonymous listener write a result that a plain local could
        // not, since captured locals must be effectively final. The slot holds a String on success
        // and a FaceException on error, and in the error case the String cast below throws.
        final Object[] answer = {null};
        APIService.getInstance().faceCompare(new OnResultListener<ResponseResult>() {
            public void onResult(ResponseResult result) {
                answer[0] = result.getJsonRes();
            }

            public void onError(FaceException e) {
                answer[0] = e;
            }
        }, idPhoto, frame);
        Phone.until(() -> answer[0] != null);
        return new JsonParser().parse((String) answer[0]).getAsJsonObject().getAsJsonObject("result").get("score").getAsDouble();
    }

    @Test
    public void withoutAFaceTheCheckTimesOutAndFramesAreScoredAgainstTheIdPhoto() throws Exception {
        Cards.start("13800000001");
        File idPhoto = photo("id.jpg", Color.rgb(210, 170, 140));
        LiveBodyActivity live = Phone.open(new Intent(RuntimeEnvironment.getApplication(), LiveBodyActivity.class)
                .putExtra("photoPath0", idPhoto.getPath()));
        // Fifteen seconds of main-looper time pass with no face frames, long enough for the
        // screen's collection timeout to fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("检测结果活体检测采集超时", Phone.toast());

        // The same color scores 100 within a delta of 1, and a clearly different color must score
        // under 80.
        assertEquals(100, score(idPhoto, photo("same.jpg", Color.rgb(210, 170, 140))), 1);
        assertTrue(score(idPhoto, photo("other.jpg", Color.rgb(40, 60, 200))) < 80);

        // a pass whose frames all match the ID photo authenticates the user
        HashMap<String, String> frames = new HashMap<>();
        // Frames reach onLivenessCompletion as Base64 strings in a map, here under the key
        // "bestImage0". With FaceStatusEnum.OK and a frame matching photoPath0, the screen
        // finishes with RESULT_OK.
        frames.put("bestImage0", Base64.encodeToString(Files.readAllBytes(photo("frame.jpg", Color.rgb(210, 170, 140)).toPath()), Base64.DEFAULT));
        live.onLivenessCompletion(FaceStatusEnum.OK, "", frames);
        Phone.until(live::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
    }
}
