/*
 * Tests AppActivity's request for the Bluetooth connect permission through the AndPermission
 * library. A grant sets the voice engine up once. A denial with a rationale due shows the "Allow"
 * dialog and asks again. A lasting denial offers the app's settings page, and on Android 11
 * nothing is asked. Voice set-ups are counted from the GCloudVoiceEngine stub's log lines, and the
 * library's PermissionActivity is built by hand from the intent the activity started. Each test
 * therefore steps through request, dialog and answer in a fixed order.
 */
package com.weldelor.jp;

import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * A fixed first line followed by one permission-group name per line; here only the Bluetooth
     * group.
     */
    private static final String MESSAGE = "The game needs these permissions to run:\nNearby devices (Bluetooth)";

    private static AppActivity launch(boolean showRationale) {
        // Whether Android would show a rationale decides which path the library takes after a
        // denial, so it is set before launch.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(BLUETOOTH_CONNECT, showRationale);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Idling lets the work the launch queued on the main looper run before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Checks the dialog on screen and presses its button. */
    private static void pressDialog(String button) {
        // This is the androidx AlertDialog, so the title view's ID comes from appcompat, not the
        // platform.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission needed", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(MESSAGE, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(button, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Idling after the click lets the library act on it, for instance by starting the next
        // request.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the system's permission request that the library started. */
    private static void answer(AppActivity activity, int result) {
        // getNextStartedActivity consumes the intent, so each answer checks a fresh request.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), request.getComponent().getClassName());
        assertArrayEquals(new String[] {BLUETOOTH_CONNECT}, request.getStringArrayExtra("KEY_INPUT_PERMISSIONS"));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting through the shadow first makes the library's own check agree with the
            // result passed below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_CONNECT);
        }
        // The permission screen is built from the exact intent, so it reads the same permissions
        // extra.
        Robolectric.buildActivity(PermissionActivity.class, request).create().get()
                .onRequestPermissionsResult(1, new String[] {BLUETOOTH_CONNECT}, new int[] {result});
        // Advancing 300 ms of main-looper time lets delayed callbacks that follow the answer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static int voiceInits() {
        // The voice engine stub logs one line per init, so the count is the number of set-ups.
        return ShadowLog.getLogsForTag("GCloudVoiceEngine").size();
    }

    @Test
    public void grantSetsTheVoiceEngineUpOnce() {
        // Granted before launch, so the launch sets the engine up without any request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_CONNECT);
        AppActivity activity = launch(false);
        assertEquals(1, voiceInits());
        // A second request for a granted permission must not set the engine up again.
        activity.requestPermission(new String[] {BLUETOOTH_CONNECT});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, voiceInits());
    }

    @Test
    public void rationaleGoesOnAndPlainDenialAsksAgainForTheDeniedPermission() {
        AppActivity activity = launch(true);
        // With a rationale due, the first thing shown is the dialog, not the system request.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        pressDialog("Allow");
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(0, voiceInits());
        // After the denial the dialog returns, and because a rationale is still due, pressing
        // Allow brings it up once more before the next request starts.
        pressDialog("Allow");
        pressDialog("Allow");
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, voiceInits());
    }

    @Test
    public void lastingDenialOpensTheSettingsPage() {
        AppActivity activity = launch(false);
        // Denied with no rationale due, the denial is lasting, and the dialog's button offers
        // "Settings".
        answer(activity, PackageManager.PERMISSION_DENIED);
        pressDialog("Settings");
        // The settings page is started through the application, so it is read from the
        // application's shadow, not the activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is "package:" followed by the app's package name.
        assertEquals("package:com.ab.xp", settings.getDataString());
    }

    @Test
    public void androidElevenSetsTheVoiceEngineUpWithoutAskingForTheUnknownPermission() {
        int sdk = Build.VERSION.SDK_INT;
        // BLUETOOTH_CONNECT arrived with Android 12 (API 31), so on API 30 the activity must skip
        // the request and set the voice engine up directly.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        try {
            AppActivity activity = launch(false);
            assertNull(shadowOf(activity).peekNextStartedActivity());
            assertEquals(1, voiceInits());
        } finally {
            // SDK_INT is static and shared by later tests, so it is restored in finally.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void transformTextNamesEachGroupOnce() {
        AppActivity activity = launch(false);
        // Seven permissions fall into four names. The two calendar ones share a name, the unknown
        // one gives none, and BLUETOOTH_CONNECT and BLUETOOTH share one. Names keep their
        // first-seen order.
        List<String> names = activity.transformText(activity, Arrays.asList(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, "android.permission.UNKNOWN", Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH, Manifest.permission.SEND_SMS));
        assertEquals(Arrays.asList(activity.getString(com.yanzhenjie.permission.R.string.permission_name_calendar),
                activity.getString(com.yanzhenjie.permission.R.string.permission_name_camera),
                "Nearby devices (Bluetooth)", "SMS"), names);
        // An empty list in gives an empty list out.
        assertEquals(Collections.emptyList(), activity.transformText(activity, Collections.emptyList()));
    }
}
